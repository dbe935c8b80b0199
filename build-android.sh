#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpacks each AAR that the build copied, puts its classes
# beside the project's, and (for "main") makes every R.java and the resources APK with aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
if [ "$1" = main ]; then aars=aars; classes=classes; else aars=test-aars; classes=test-classes; fi
mkdir -p "$classes"
res=() packages=()
for aar in $(find "$aars" -name '*.aar' 2>/dev/null | sort); do
  dir="$aar-unpacked"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x "META-INF/*" > /dev/null 2>&1 || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
[ "$1" = main ] || exit 0
mkdir -p generated-sources/r
extra=()
[ ${#packages[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I "$2" "${extra[@]}" -J generated-sources/r -F resources.ap_
