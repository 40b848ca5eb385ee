#!/bin/sh -e
mvn -q test-compile
m=~/.m2/repository
mkdir -p target/res/values
awk 'BEGIN{print "<resources>"}/class/{t=$5}/int/{n=$4;sub(/^Base_/,"Base.",n);sub(/Theme_/,"Theme.",n);print "<public type=\""t"\" name=\""n"\" id=\""$6+0"\"/>";if(t=="id")print "<item type=\"id\" name=\""n"\"/>"}END{print "</resources>"}' src/main/java/*/*/*/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar -F target/app.ap_
(cd target/test-classes && unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar | jar x)
mvn test
