#!/usr/bin/env bash
# Build step run by Maven (generate-sources), from the project root:
#  1. stages src/main/java and stubs into target/staged-src, less the files named in excluded-sources.txt;
#  2. expands the classes of the AAR dependencies into target/classes (test-only AARs into target/test-classes);
#  3. builds R (package com.zhiliaoapp.musically.tg) and the resource package with Debian's aapt,
#     from src/main/res and the AARs' res, plus an R for each AAR package whose code reads its own R;
#  4. tells Robolectric where the resource package is (com/android/tools/test_config.properties);
#  5. gives each native library the code loads an empty placeholder (target/native).
set -euo pipefail
T=target
APP_PKG=com.zhiliaoapp.musically.tg
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/classes" "$T/test-classes" "$T/staged-src" "$T/generated-sources/r" "$T/aar-x"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-x"

# 1. sources: target/staged-src/main (src/main/java) and target/staged-src/stubs (stubs)
mkdir -p "$T/staged-src"
cp -r src/main/java "$T/staged-src/main"
cp -r stubs "$T/staged-src/stubs"
if [ -f excluded-sources.txt ]; then
  sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e '/^#/d' \
      -e 's#^src/main/java/#main/#' -e 's#^stubs/#stubs/#' excluded-sources.txt |
    (cd "$T/staged-src" && xargs -r -d '\n' rm -f --)
fi
# pieces named A.2.java, A.3.kt ... are not compiled as they are
find "$T/staged-src" -regextype posix-extended -regex '.*\.[0-9]+\.(java|kt)$' -delete

# 2. AAR classes
expand_jar() { # jar dest
  unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
    'META-INF/versions/*' 'module-info.class' 2>/dev/null || [ $? -eq 11 ]
}
RES_DIRS=()
LIB_PKGS=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    # the test folder holds the main AARs too
    [ "$scope" = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
    x="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$x"
    unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && expand_jar "$x/classes.jar" "$dest"
    for j in "$x"/libs/*.jar; do [ -e "$j" ] && expand_jar "$j" "$dest"; done
    if [ "$scope" = main ] && [ -d "$x/res" ]; then
      bash build/fix-aar-res.sh "$x/res"
      RES_DIRS+=(-S "$x/res")
      LIB_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done

# 3. resources
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_DIRS[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
R="$T/generated-sources/r/${APP_PKG//.//}/R.java"
sed -i 's/public static final class/public static class/' "$R"
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$R")
for pkg in $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  d="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$d"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > "$d/R.java"
done

# 4. Robolectric
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF

# 5. native libraries: the app loads its own (System.loadLibrary and its library loader), which live in the APK's
#    lib/ folder, not in this project; each name the code loads gets an empty placeholder in target/native, on the
#    tests' java.library.path, so loading succeeds (a native method still fails if it is called)
rm -rf "$T/native" && mkdir -p "$T/native"
grep -rhoE '(loadLibrary|FeatureSwitch\.[a-zA-Z]+)\("[^"]+"' "$T/staged-src" | sed 's/.*("//; s/"$//' | sort -u |
  while read -r lib; do gcc -shared -o "$T/native/lib$lib.so" -x c /dev/null; done
