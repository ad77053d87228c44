#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) and runs Debian's aapt over the app's and the libraries' resources:
# library classes go to target/classes (androidx.test:monitor to target/test-classes), R.java for the app and
# every library package to target/generated-sources/aapt, the resource apk that Robolectric loads to
# target/resources.ap_. Called by the pom (generate-sources) with the AAR paths, separated by ':'.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
gen=target/generated-sources/aapt
mkdir -p "$out" "$gen" target/classes target/test-classes
res_args=()
packages=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    classes=target/classes
    case "$aar" in */androidx/test/*) classes=target/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    # aapt v1 rejects two aapt2-only forms (../shared/BUILD-NOTES.md)
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  case "$aar" in */androidx/test/*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F target/resources.ap_ --extra-packages "$extra"
