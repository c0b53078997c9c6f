#!/bin/sh
# Packs the resources with R.java's ids pinned into target/app.apk, then runs the tests under Robolectric.
set -e
mkdir -p target
awk '/class [a-z]+ \{/ { t = $5 } / = 0x/ { print "com.lannemex.app:" t "/" $5 " = " substr($7, 1, 10) }' src/main/java/com/lannemex/app/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
unzip -o -q target/monitor-1.8.0.aar classes.jar -d target
mvn test
