#!/bin/bash
# Unpack each AAR: its classes (jetified where they still name the old support library) into one jar for the class path,
# its res/ into the resource table; aapt makes R and the resource apk (with the app's assets).
set -e
T=$1; B=$(cd $2 && pwd)
cd $T/aar
S=""; PK=""; rm -rf x classes; mkdir -p x classes
for a in *.aar; do
  n=${a%.aar}
  mkdir -p x/$n; unzip -q -o $a -d x/$n
  [ -f x/$n/classes.jar ] && python3 $(dirname $0)/jetify.py x/$n/classes.jar && (cd classes && unzip -q -o ../x/$n/classes.jar -x 'META-INF/*')
  if [ -d x/$n/res ] && [ -n "$(ls -A x/$n/res)" ]; then
    find x/$n/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S x/$n/res"
    PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/$n/AndroidManifest.xml | head -1)"
  fi
done
(cd classes && jar cf $T/classes.jar .)
mkdir -p $T/generated-sources/r $T/robo/com/android/tools
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M $B/src/main/AndroidManifest.xml -S $B/src/main/res -A $B/src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${PK#:}:com.king.frame.mvvmframe:me.jessyan.autosize -F $T/robo/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$B/src/main/AndroidManifest.xml" "$T/robo/resources.ap_" "com.elrodex.youliao" > $T/robo/com/android/tools/test_config.properties
