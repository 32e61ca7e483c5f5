#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs that Maven lists into the class
# folders, makes R and the resource apk with Debian's aapt, and writes Robolectric's
# test_config.properties. Needs the Debian packages aapt, android-framework-res and unzip.
set -euo pipefail
cd "$(dirname "$0")/.."
base="$PWD"
target="$base/target"
manifest="$base/src/main/AndroidManifest.xml"
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()

# unpack LIST CLASSES: each AAR of the colon-separated LIST into target/aars, its jars into CLASSES;
# the main AARs' resources go to aapt too.
unpack() {
    local list="$1" classes="$2" aar dir jar
    mkdir -p "$classes"
    [ -s "$list" ] || return 0
    IFS=: read -r -a aars < "$list" || true
    for aar in "${aars[@]}"; do
        [ -n "$aar" ] || continue
        dir="$target/aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)"
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        if [ "$classes" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}

unpack "$target/main-aars.txt" "$target/classes"
unpack "$target/test-aars.txt" "$target/test-classes"
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

mkdir -p "$target/generated-sources/r"
extra=()
if [ ${#packages[@]} -gt 0 ]; then
    extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" "${extra[@]}" -F "$target/app.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/app.ap_
android_custom_package=com.bravitra.capinz.LinMTransformDrawSimul
PROPS
