#!/bin/bash
# Build step run by Maven (pom.xml, generate-sources): unpacks the AARs that Maven copied into
# target/aars (their classes into target/classes, the test monitor's into target/test-classes, as
# Maven puts no AAR on a class path), then links the app's and the widget libraries' resources with
# Debian's aapt into R.java (constant ids) and target/resources.ap_.
set -e
target=$1
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for f in "$target"/aars/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; unzip -q -o "$f" -d "$d"; fi
  # androidx.test:monitor (brought by Robolectric) belongs to the tests only
  out="$target/classes"; [ "$(basename "$d")" = monitor ] && out="$target/test-classes"
  [ -f "$d/classes.jar" ] && unzip -q -n "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$target/aars/datetimepicker/res" -S "$target/aars/tokenautocomplete/res" -S "$target/aars/android-crop/res" \
  --auto-add-overlay --extra-packages com.fourmob.datetimepicker:com.tokenautocomplete:com.soundcloud.android.crop \
  -A src/main/assets -I "$fw" -J "$target/generated-sources/r" -F "$target/resources.ap_"
