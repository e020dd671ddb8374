#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the pom copied to target/aar and
# puts their classes on the class path (target/classes), links the app's resources and the AARs'
# with Debian's aapt into R.java and the resource APK that Robolectric loads, and lays out the
# sources to compile: src/main/java less the files listed in build/excluded.txt.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # the old support library is there for its classes (hellocharts calls them); AndroidX's core holds its resources
    case "$dir" in */support-compat-*) rm -rf "$dir/res";; esac
    # aapt v1 wants <item type="id" .../> where newer AARs write <id .../>
    if [ -d "$dir/res" ]; then
      grep -rlE '<id name=' "$dir/res" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
      # Kotlin finds an AAR's top-level functions (e.g. lifecycleScope) through its .kotlin_module
      unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
    fi
    touch "$dir"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/test-aar/*.aar; do unzip -qo "$aar" classes.jar -d "$target/test-aar"; done

# Packages besides the app's whose R the code names
packages+=(com.ralrarix.mtvideo com.ralrarix.motorfans.ugc com.ralrarix.motorfans.ui com.zenderen.base
  com.zenderen.android com.fenrovio.libvideosdk com.fenrovio.libttad com.fenrovio.huapush
  com.fenrovio.libcustomerservice com.tencent.liteav.demo.videoediter)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ralrarix.motorfans
PROPS

# The sources to compile
rm -rf "$target/app-sources"
cp -a "$base/src/main/java" "$target/app-sources"
{ grep -vE '^\s*(#|$)' "$base/build/excluded.txt" || true; } | while read -r f; do rm -f "$target/app-sources/$f"; done
