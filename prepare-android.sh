#!/bin/bash
# Build step run by Maven in generate-sources: unpacks the support library's AARs onto the class
# path, then compiles the app's resources with Debian's aapt into R (for the app and each library
# package) and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
res=()
pkgs=()
rm -rf target/aar
mkdir -p target/aar target/classes target/test-classes/com/android/tools target/generated-sources/r
for aar in target/aars/*.aar target/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir=target/aar/$(basename "$aar" .aar)
    case $aar in target/test-aars/*) out=target/test-classes ;; *) out=target/classes ;; esac
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$top/$aar")
    for lib in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$lib" ] && (cd "$out" && jar xf "$top/$lib")
    done
    if [ "$out" = target/classes ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F target/paintmyplace.apk
echo "android_resource_apk=$top/target/paintmyplace.apk" > target/test-classes/com/android/tools/test_config.properties
