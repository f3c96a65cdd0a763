#!/usr/bin/env bash
# The Android part of the Maven build (what the Android Gradle plugin would do):
# unpacks the AAR libraries onto the class path, compiles the app's and the libraries' resources
# with Debian's aapt into the R classes and a resource package, and tells Robolectric where it is.
# Usage: android-build.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aars
unpacked=$out/aar-unpacked
gen=$out/generated-sources/r
mkdir -p "$unpacked" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

res_args=()
libraries=()
for aar in "$aars"/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects some newer resource syntax: rewrite it to equivalent forms.
      grep -rlZ '<id name=' "$dir/res" | xargs -0r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
      grep -rlZ 'name="android:' "$dir/res" --include=*.xml | xargs -0r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' || true
      if [ -d "$dir/res/layout" ]; then
        sed -i -E 's#"@id/#"@+id/#g' "$dir"/res/layout*/*.xml
      fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    touch "$dir/.done"
  fi
  [ -s "$dir/R.txt" ] && libraries+=("$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -A "$root/src/main/assets" \
  -I "$framework" \
  -J "$gen" \
  -F "$out/stc.ap_"
python3 "$root/tools/library_r.py" "$gen/com/lornelio/stc/R.java" "$gen" "${libraries[@]}"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/stc.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lornelio.stc
EOF
