#!/usr/bin/env bash
# generate-sources step, after maven-dependency-plugin copied every AAR to target/aar/<scope>/.
# Unpacks each AAR; its classes.jar (+ libs/*.jar) goes to target/classes (test-scoped AARs: target/test-classes).
# aapt compiles app + AAR resources: R.java for the app and every library package, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { echo "missing tools: apt-get install -y aapt android-framework-res unzip (see README)" >&2; exit 1; }
T=target
trap 'rm -rf $T/aar' EXIT   # next build re-copies, so AARs of old versions never linger
rm -rf $T/aar-x $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/classes $T/test-classes
res=() pkgs=()
for aar in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")") d=$T/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ "$scope" = test ] && continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
