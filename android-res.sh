#!/bin/bash
# Called by the pom (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has listed every AAR dependency (compile + test scope, transitive) in target/aars.txt.
#   0. copies the sources that build to target/src-main (less build-excludes.txt)
#   1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#      so the classes are on the compile (javac + kotlinc) and test class path
#   2. runs Debian's aapt on src/main/res + every AAR's res/: R.java for the app package, the
#      app's own extra packages and every AAR package that has res/; the resource apk target/resources.ap_
#   3. copies R.java to R2.java (ButterKnife) for the packages listed in R2_PACKAGES
# usage: android-res.sh APP_PACKAGE OWN_PACKAGES(colon-separated) R2_PACKAGES(space-separated)
set -euo pipefail
cd "$(dirname "$0")"
APP_PKG=$1 OWN_PKGS=$2 R2_PKGS=$3
FW=/usr/share/android-framework-res/framework-res.apk
T=target AAR=target/aar GEN=target/generated-sources/aapt

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
  $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

# Newer AARs are built with aapt2; three rewrites of their res/values*/ let Debian's aapt (v1) + API 29 framework read them
# (the first two change nothing at run time; with the third, android:lStar is ignored and core falls back to app:lStar):
#  <id name="x"/> -> <item type="id" name="x"/>   (lifecycle >= 2.3, savedstate >= 1.1: "Found tag id where item is expected")
#  format= on an android: attr ref is dropped     (constraintlayout 2.1.x: "Attribute android:translationX has already been defined")
#  android:lStar (API 31) -> local attr android_lStar, so R.styleable.ColorStateListItem_android_lStar still exists
#                                                (core >= 1.7: "unable to find attribute android:lStar")
fix_res_for_aapt1() {
  set -- "$1"/values*/*.xml
  [ -f "$1" ] || return 0
  sed -i -E -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#' "$@"
  { grep -l 'name="android:lStar"' "$@" || true; } | xargs -r sed -i -e 's#<attr name="android:lStar" */>#<attr name="android_lStar"/>#' \
    -e '0,/<resources>/s##<resources><attr name="android_lStar" format="float"/>#'
}

# 0. the sources that build: src/main/java less the paths (files or folders) listed in build-excludes.txt
rm -rf $T/src-main && cp -r src/main/java $T/src-main
grep -v '^#' build-excludes.txt | while read -r x; do [ -z "$x" ] || rm -rf "$T/src-main/$x"; done

rm -rf $AAR && mkdir -p $AAR $T/classes $GEN
RES=(-S src/main/res) PKGS=$OWN_PKGS
IFS=: read -r -a AARS < $T/aars.txt || true
for a in "${AARS[@]}"; do
  d=$AAR/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    fix_res_for_aapt1 "$d/res"
    RES+=(-S "$d/res")
    PKGS+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I $FW \
  -J $GEN -F $T/resources.ap_ --custom-package "$APP_PKG" --extra-packages "${PKGS#:}"

for p in $R2_PKGS; do
  d=$GEN/${p//.//}
  sed 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done
