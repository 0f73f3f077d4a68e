#!/usr/bin/env bash
# Called by the pom (antrun, generate-sources): puts the AARs' classes on the class path, compiles the
# resources of the AARs and of src/main/res with aapt2, and writes R and Robolectric's test config.
# Usage: android.sh TARGET_DIR AAR...
set -euo pipefail
T=$1; shift
mkdir -p "$T/aar" "$T/classes" "$T/res" "$T/generated-sources/r" "$T/framework" "$T/test-classes/com/android/tools"
pkgs=()
links=()
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$T/res/$name.zip"
    fi
    touch "$d/.done"
  fi
  if [ -f "$T/res/$name.zip" ] || [ -f "$d/R.txt" -a -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -f "$T/res/$name.zip" ] && links+=("$T/res/$name.zip")
done
fw="$T/framework/framework-res.apk"
if [ ! -f "$fw" ]; then
  tmp=$(mktemp -d)
  unzip -qo "$T/framework/android-all-13.jar" resources.arsc AndroidManifest.xml -d "$tmp"
  (cd "$tmp" && zip -q -0 "$fw" resources.arsc AndroidManifest.xml)
  rm -rf "$tmp"
fi
rm -f "$T/res/app.zip"
app=()
if [ -d src/main/res ]; then aapt2 compile --dir src/main/res -o "$T/res/app.zip"; app=(-R "$T/res/app.zip"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'jp.nornevik.slo' | paste -sd: -)
stable=()
[ -f build/stable-ids.txt ] && stable=(--stable-ids build/stable-ids.txt)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link --auto-add-overlay -I "$fw" --manifest src/main/AndroidManifest.xml \
  -o "$T/resources.ap_" --java "$T/generated-sources/r" --extra-packages "$extra" \
  "${stable[@]}" "${assets[@]}" -R "${links[@]}" "${app[@]}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=jp.nornevik.slo
CFG
