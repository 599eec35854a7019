#!/bin/sh
# Run by Maven in generate-sources, after the AARs are copied to target/aar/<scope>/: unpacks each
# AAR, puts its classes.jar on the main or test class path, and runs Debian's aapt over the app's
# resources and the AARs' ones, writing the R classes and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/app.ap_"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES="" PACKAGES=""
for aar in "$T"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ "$scope" = test ]; then out="$T/test-classes"; else out="$T/classes"; fi
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar")
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        # aapt 1 knows neither android:lStar nor <id name="x"/>.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
            -e '/android:lStar/d' -e 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' {} +
        RES="$RES -S $dir/res"
        PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${PACKAGES#:}" \
    -M src/main/AndroidManifest.xml -S src/main/res $RES -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/app.ap_"
# aapt exits 0 even when it could not write the apk.
[ -f "$T/app.ap_" ]
