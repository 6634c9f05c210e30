#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs and the apklib that Maven copied to
# target/aar, puts their classes on the class paths, and runs Debian's aapt on the app's and their
# resources: R for every package, and the .ap_ that Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
packages=()
for f in "$target"/aar/*.aar "$target"/aar/*.apklib; do
    name=$(basename "$f")
    dir=$unpacked/$name
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$f" -d "$dir"; }
    case $name in
        *.apklib) rm -rf "$target/apklib"; ln -s "$dir" "$target/apklib" ;;
        monitor-*|espresso-*) unzip -qo "$dir/classes.jar" -d "$target/test-classes" ;;
        *) [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$target/classes" ;;
    esac
    case $name in monitor-*|espresso-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.drasazo.endlessfilters
PROPS
