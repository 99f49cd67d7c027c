#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (so they are on
# the compile and test class paths), their res/ to aapt, which makes R for the app and for each AAR.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -q -o "$a" -d "$t/aar/$n"
  [ -f "$t/aar/$n/classes.jar" ] && unzip -q -o "$t/aar/$n/classes.jar" -d "$t/classes"
  if [ -d "$t/aar/$n/res" ] && [ -n "$(ls -A "$t/aar/$n/res")" ]; then
    res+=(-S "$t/aar/$n/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
{
  echo "android_resource_apk=$t/resources.ap_"
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_custom_package=com.brivezo.mobile"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets"; fi
} > "$t/test-classes/com/android/tools/test_config.properties"
