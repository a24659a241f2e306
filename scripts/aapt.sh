#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (target/aar/main: the app's, target/aar/all:
# those and the tests'), puts their classes.jar on the class path and makes R with aapt v1.
# Usage: scripts/aapt.sh <framework-res.apk>
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/unpacked/$name"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$target/aar/main/$name.aar" ]; then
        classes="$target/classes"
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt v1 does not take <id name=".."/> in values files
            find "$dir/res" -path '*/values*' -name '*.xml' \
                -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
            res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    else
        classes="$target/test-classes"
    fi
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && unzip -q -o "$OLDPWD/$dir/classes.jar")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/lockgame.ap_" \
    --extra-packages "$extra"
