set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target
C=node_modules/@capacitor/android/capacitor/src/main
for a in target/*.aar; do
  unzip -qo $a -d $a.d && unzip -qo $a.d/classes.jar -d target/classes
  [ ! -d $a.d/res ] || aapt2 compile --dir $a.d/res -o $a.zip
  P=$P:$(grep -Po 'package="\K[^"]*' $a.d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o target/c.zip
aapt2 compile --dir src/main/res -o target/app.flata
awk '/class/{t=$5} /static int/{sub(";","",$6); if(t=="style")gsub("_",".",$4); print "com.ixvetix.app:"t"/"$4" = "$6}' src/main/java/com/ixvetix/app/R.java >target/ids
aapt2 link -o target/app.apk -I target/android-all-*.jar --manifest src/main/AndroidManifest.xml target/*.zip -R target/app.flata --auto-add-overlay -A src/main/assets -A $C/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} --stable-ids target/ids
javac -d target/classes -cp "target/classes:target/*" $(find $C/java target/gen -name '*.java')
mvn -B -ntp test
