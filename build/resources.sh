#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aar: their classes go into target/classes,
# their resources are linked with the app's own by aapt2 into target/resources.ap_ and the R classes
# of the app and of every library package (target/generated-sources/r).
# Then links the sources named in build/sources/*.txt (files or folders, one a line) into target/src/main,
# and those in build/late.txt (they name classes that javac's annotation processing generates) into
# target/src/late.
set -euo pipefail
T=target; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/flat $T/generated-sources/r $T/src; mkdir -p $T/flat $T/generated-sources/r $T/classes $T/src/main $T/src/late
link() {
  while read -r p; do
    [ -z "$p" ] || [ "${p:0:1}" = "#" ] && continue
    find "$p" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
      r=${f#src/main/java/}; mkdir -p "$2/$(dirname "$r")"; ln -sf "$PWD/$f" "$2/$r"
    done
  done < "$1"
}
for l in build/sources/*.txt; do link "$l" $T/src/main; done
link build/late.txt $T/src/late
extra=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x META-INF/MANIFEST.MF
  if [ -d "$d/res" ]; then
    sed -i '/android:lStar/d' "$d"/res/values/values.xml 2>/dev/null || true   # API 31 attr, unknown to framework-res 29
    aapt2 compile --dir "$d/res" -o "$T/flat/$(basename "$d").zip"
    extra+=(--extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
libs=(); for z in $T/flat/*.zip; do [ "$z" = $T/flat/app.zip ] || libs+=(-R "$z"); done
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" $T/flat/app.zip --java $T/generated-sources/r "${extra[@]}"
