#!/bin/bash
# Does what the Android build does before javac: unpacks the AARs that Maven copied to
# target/aars, puts their classes on the class path, and has Debian's aapt make R and the
# resource package (target/resources.ap_) that Robolectric reads.
# Usage: scripts/android-resources.sh <framework-res.apk>   (run from the project root by Maven)
set -euo pipefail
framework=$1
target=target
unpacked=$target/aars/unpacked
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

# unpack <aar> <classes dir>: -u keeps a project class that is newer than the library's copy
unpack() {
    local dir=$unpacked/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        unzip -q -o "$1" -d "$dir"
        # aapt v1 does not know the <id name="x"/> shorthand of newer AARs
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -u -o "$jar" -x 'META-INF/*' -d "$2" || true
    done
}

res_args=()
packages=(com.applovin.sdk)
for aar in "$target"/aars/main/*.aar; do
    unpack "$aar" "$target/classes"
    dir=$unpacked/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

# Robolectric reads the resources in its default (binary) mode from this file
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.dalvelia.august.photo.DPmaker.photoeditor
PROPS
