#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root. Unpacks the AARs that maven-dependency-plugin
# copied to target/aar-files, puts their classes on the class paths (main AARs into target/classes,
# test-only AARs into target/test-classes), and compiles src/main/res with every AAR's res/ through
# Debian's aapt into R classes (the app's and each library's package) and target/resources.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # aar, class output dir
  local aar=$1 out=$2 dir
  dir="$T/aars/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'; done
  return 0
}
res_args=() pkgs=()
for a in "$T"/aar-files/main/*.aar; do
  unpack "$a" "$T/classes"
  dir="$T/aars/$(basename "$a" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
for a in "$T"/aar-files/test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done
assets=src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res_args[@]}" -A "$assets" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.taltafen.lhcz.rongzhuangw
EOF
