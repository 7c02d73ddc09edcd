#!/usr/bin/env bash
# Makes an AAR's res folder readable for Debian's aapt v1 with the API 29 framework (called by prepare.sh).
set -euo pipefail
res=$1
rm -rf "$res"/*-v3[0-9] "$res"/*-v3[0-9]-*
find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[A-Za-z]+")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
  -e 's#android:lStar#lStar#g'
find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g' -e 's#android:lStar#lStar#g'
