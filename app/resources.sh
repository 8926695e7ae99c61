#!/bin/bash
# The resource step: aapt2 compiles each library's res/ and ../src/main/res, links them against Debian's
# framework-res into target/resources.ap_ (what Robolectric reads) and writes the R classes.
set -e
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=../libs/target/aar
OUT=target
MANIFEST=$(cd ../src/main && pwd)/AndroidManifest.xml
mkdir -p $OUT/res-compiled $OUT/generated-sources/r $OUT/assets $OUT/test-classes/com/android/tools
libs=() packages=()
for d in $AARS/*/; do
  name=$(basename "$d")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  [ -d "$d/assets" ] && cp -r "$d/assets/." $OUT/assets/
  [ -d "$d/res" ] || continue
  zip=$OUT/res-compiled/$name.zip
  [ -f "$zip" ] || aapt2 compile --dir "$d/res" -o "$zip"
  libs+=(-R "$zip")
done
rm -f $OUT/res-compiled/app.zip
aapt2 compile --dir ../src/main/res -o $OUT/res-compiled/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $FRAMEWORK --manifest "$MANIFEST" "${libs[@]}" $OUT/res-compiled/app.zip \
  --auto-add-overlay --extra-packages "$extra" -A $OUT/assets \
  --java $OUT/generated-sources/r -o $OUT/resources.ap_
cat > $OUT/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$OUT/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=ir.pridevia.app
PROPS
