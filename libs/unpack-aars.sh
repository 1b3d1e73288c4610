#!/usr/bin/env bash
# Unpacks every AAR in $1/aars: classes (and libs/*.jar) into $1/classes, resources into
# $1/aar/<name>/res with the fixes Debian's aapt v1 needs, and the package names into
# $1/aar-packages.txt. Runs again only when the AAR list changes.
set -euo pipefail
t=$1
stamp="$t/aar/.stamp"
list=$(ls "$t/aars")
[ -f "$stamp" ] && [ "$(cat "$stamp")" = "$list" ] && exit 0
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes"
: > "$t/aar-packages.txt"
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d="$t/aar/$n"
  unzip -q -o "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/aar-packages.txt"
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
echo "$list" > "$stamp"
