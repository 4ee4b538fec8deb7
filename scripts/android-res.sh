#!/usr/bin/env bash
# Builds the Android side that Maven can't: unpacks the AARs, links every resource with Debian's
# aapt into target/resources.ap_, writes the library R classes, and puts the AARs' classes on the
# class path. The app's own R is the given src/main/java/.../R.java, pinned by res/values/public.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$T/aars/$name"
  [ -f "$T/aars/$name/classes.jar" ] && unzip -qo "$T/aars/$name/classes.jar" -d "$T/classes"
  for jar in "$T/aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
done

# Three rewrites that let API 29's aapt read these libraries' resources.
find "$T/aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$T/aars" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

resargs=(-S src/main/res)
packages=()
for dir in "$T"/aars/*/; do
  [ -d "$dir/res" ] || continue
  resargs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra" "${resargs[@]}"
# The app's R is the given one.
rm -f "$T/generated-sources/r/com/ralroren/pdftoslideshow/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralroren.pdftoslideshow
PROPS
