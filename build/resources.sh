#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin fetched (their classes onto the class path, their res/ for aapt)
# and runs Debian's aapt to make R.java and the resource package that Robolectric reads.
set -e
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/test-aar-classes" "$T/test-classes/com/android/tools"
RES=() PKGS=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar) d="$T/aar/$n"
  if [ ! -d "$d" ]; then
    unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null; done
    if [ -d "$d/res" ]; then
      cp -r "$d/res" "$T/aar-res/$n"
      # aapt 10 rejects <id name="..."/> in values files
      find "$T/aar-res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      # nor forward @id references in layouts, nor constraintlayout 2 attributes that 1.1.3 lacks
      find "$T/aar-res/$n" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g; s#app:barrierMargin="[^"]*"##g' {} +
      # nor android:lStar (API 31), which androidx.core 1.7 and later name
      find "$T/aar-res/$n" -name '*.xml' -exec sed -i -E '/android:lStar/d' {} +
    fi
  fi
  if [ -d "$T/aar-res/$n" ] && [ -n "$(ls "$T/aar-res/$n")" ]; then
    RES+=(-S "$T/aar-res/$n")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
for a in "$T"/test-aars/*.aar; do
  [ -f "$a" ] && unzip -q -o -p "$a" classes.jar > "$T/test-aar.jar" && unzip -q -o "$T/test-aar.jar" -d "$T/test-aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' >/dev/null
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/app.ap_
android_custom_package=com.android.app
PROPS
