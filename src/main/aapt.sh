#!/usr/bin/env bash
# Unpacks every AAR (its classes.jar into target/classes), makes R for the app and for every AAR's package, and packs the resources for Robolectric.
# Usage: aapt.sh AAR_FOLDER TARGET_FOLDER (called by the pom in generate-sources).
set -euo pipefail
aars=$1 target=$2
res=(-S src/main/res) pkgs=()
while IFS= read -r aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
done < <(find "$aars" -name '*.aar')
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done < <(find "$aars" -name AndroidManifest.xml | sort)
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.telvetor.multy.oneconnect
PROPS
