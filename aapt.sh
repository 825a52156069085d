#!/usr/bin/env bash
# Puts the support library's AAR classes on the class path (androidx.test's on the tests'),
# then one aapt run makes R for the app and the support packages, and the resource APK Robolectric loads.
set -euo pipefail
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=com.brilaro.messivsronaldo
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  case "$d" in */androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out"; fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/messivsronaldo.ap_ --extra-packages "$pkgs"
