#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts each AAR's classes (copied to target/aars) on the class
# path in target/classes and links the app's and the libraries' resources with Debian's aapt2:
# the R classes go to target/generated-sources/r and the resources APK, which Robolectric
# reads, to target/res.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aar-x $t/flat $t/classes $t/test-classes/com/android/tools
packages=()
libs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # androidx.core declares android:lStar and Material names the dynamic system colours (API 31),
    # which the API-29 framework-res lacks: the attribute goes, the colours become a plain grey
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i \
      -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' -e 's/@android:color\/system_[a-z0-9_]*/#ff808080/g' {} +
    [ -d "$dir/res" ] && python3 build/expand-macros.py "$dir/res"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $t/flat/$name.zip ] || $aapt2 compile --dir "$dir/res" -o $t/flat/$name.zip
    libs+=(-R $t/flat/$name.zip)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f $t/flat/app.zip
$aapt2 compile --dir src/main/res -o $t/flat/app.zip
rm -rf $t/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
$aapt2 link -I $framework --manifest src/main/AndroidManifest.xml --java $t/generated-sources/r \
  --auto-add-overlay --non-final-ids --stable-ids src/main/stable-ids.txt \
  "${libs[@]}" -R $t/flat/app.zip --extra-packages "$extra" -o $t/res.apk
# androidx.core's colour-state-list code reads this index, which the older framework lacks
core_r=$t/generated-sources/r/androidx/core/R.java
if [ -f $core_r ]; then
  index=$(sed -n 's/.*public static int ColorStateListItem_lStar=\([0-9]*\);.*/\1/p' $core_r)
  sed -i "s/public static int ColorStateListItem_lStar=$index;/&\n    public static int ColorStateListItem_android_lStar=$index;/" $core_r
fi
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.britelio
PROPS
