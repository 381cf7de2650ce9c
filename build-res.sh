#!/bin/sh
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = project basedir, $2 = build dir (target)
# In : $2/aar-main.txt, $2/aar-test.txt  (':'-separated AAR paths from dependency:build-classpath)
# Out: $2/classes       <- classes.jar (+ libs/*.jar) of every main AAR
#      $2/test-classes  <- classes.jar of every test AAR (androidx.test:monitor, ...)
#      $2/generated-sources/r  <- R.java for com.qao.sheng + every AAR package (identical ids)
#      $2/res/resources.ap_    <- compiled resources (resources.arsc, res/, binary manifest)
#      $2/test-classes/com/android/tools/test_config.properties  <- tells Robolectric where they are
set -eu
BASE=$1
OUT=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
rm -rf "$OUT/aar" "$OUT/generated-sources/r"
mkdir -p "$OUT/aar" "$OUT/generated-sources/r" "$OUT/res" "$OUT/classes" "$OUT/test-classes/com/android/tools"

RES=""   # extra -S args, in Maven resolution order (aapt v1: left-most -S wins)
PKGS=""  # AAR manifest packages -> --extra-packages
unpack() { # $1 = AAR list file, $2 = where the classes go, $3 = main|test
  for aar in $(tr ':' ' ' < "$1"); do
    d=$OUT/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ "$3" = main ]; then
      # AGP writes <id name="x"/> (aapt2 syntax); aapt v1 only knows <item type="id" name="x"/>
      find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
      if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RES="$RES -S $d/res"; fi
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
  done
}
unpack "$OUT/aar-main.txt" "$OUT/classes" main
unpack "$OUT/aar-test.txt" "$OUT/test-classes" test

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" $RES -A "$BASE/src/main/assets" \
  -I "$FW" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/res/resources.ap_" \
  --extra-packages "${PKGS#:}"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/res/resources.ap_
android_custom_package=com.qao.sheng
PROPS
