#!/bin/bash
# Run by the build: puts the AARs' classes on the class path, and makes every R and the
# resource APK with Debian's aapt2, then tells Robolectric where they are.
set -e
cd target
rm -rf aar flat r && mkdir -p aar flat r classes test-classes/com/android/tools
libs=() packages=com.lorvetor.softposintent
for a in aars/*.aar; do
  b=$(basename "$a" .aar) n=aar/$b
  unzip -qo "$a" -d "$n"
  if [ -f "$n/classes.jar" ]; then unzip -qo "$n/classes.jar" -d classes; fi
  if [ -d "$n/res" ]; then aapt2 compile --dir "$n/res" -o "flat/$b.zip"; libs+=(-R "flat/$b.zip"); fi
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml")
done
aapt2 compile --dir ../src/main/res -o flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[@]}" -R flat/app.zip --java r --extra-packages "$packages" -o app.apk
javac -d classes $(find r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lorvetor.softposintent\n' \
  "$PWD/../src/main/AndroidManifest.xml" "$PWD/app.apk" > test-classes/com/android/tools/test_config.properties
