#!/bin/sh
# Android build steps that Maven cannot do (run by exec-maven-plugin in generate-sources, cwd = ${basedir}).
# In : target/aar-main.txt, target/aar-test.txt  (':'-separated AAR paths from dependency:build-classpath)
# Out: AAR classes.jar (+ libs/*.jar) unpacked into target/classes (main) or target/test-classes (test-only AARs);
#      R.java for the app and every AAR package in target/generated-sources/r;
#      target/app.ap_ (binary resources + manifest + assets) and com/android/tools/test_config.properties.
set -eu
B=$(pwd); T=$B/target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/tmp" "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=""; PKGS=""; i=0
unpack() { # $1 = AAR list file, $2 = class output dir, $3 = collect res (yes/no)
  [ -s "$1" ] || return 0
  for aar in $(tr ':' ' ' < "$1"); do
    i=$((i+1)); d=$T/aar/$i-$(basename "$aar" .aar)      # numbered: two AARs are named runtime-1.1.1
    mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
    done
    if [ "$3" = yes ]; then
      if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
    fi
  done
}
unpack "$T/aar-main.txt" "$T/classes" yes
unpack "$T/aar-test.txt" "$T/test-classes" no
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -A src/main/assets \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$(echo "${PKGS#:}" | tr ':' '\n' | sort -u | paste -sd: -)"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
