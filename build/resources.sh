#!/usr/bin/env bash
# The resource step of the build (pom.xml, generate-sources): aapt2 compiles src/main/res and the
# AARs' res, links them against the framework's resources, and writes R and the resource table.
# Every id keeps its value: the first commit's R files and build/stable-ids.txt give them.
# Usage: resources.sh <target dir> <framework-res.apk>
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=$1 framework=$2
aars=$target/aar flat=$target/res-flat out=$target/res gen=$target/generated-sources/r
rdir=$top/src/main/java/com/obtetor/chatui
rm -rf "$flat" "$gen" && mkdir -p "$flat" "$out/com/android/tools" "$gen" "$target/classes" "$target/test-classes"

# the AARs: each unpacked in a folder of its own; their classes go beside the compiled code, the
# test monitor's beside the tests
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  case "$(basename "$dir")" in *.monitor) dest=$target/test-classes ;; *) dest=$target/classes ;; esac
  [ -f "$dir/classes.jar" ] && (cd "$dest" && jar xf "$dir/classes.jar" && rm -rf META-INF)
done

# stable ids: R.java's inner classes give the type, R$id.java is id, R$style.java is style
ids=$target/stable-ids.txt
field='match($0, /static final int +[A-Za-z0-9_]+ *= *[0-9a-fx]+/) {
         split(substr($0, RSTART, RLENGTH), p, /[ =]+/); name = p[4]; val = p[5]
         if (val !~ /^0x/) val = sprintf("0x%08x", val); print "com.obtetor.chatui:" type "/" name " = " val }'
{
  awk '/static final class [a-z]+ *\{/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) } '"$field" "$rdir/R.java"
  for t in id style; do awk -v type=$t "$field" "$rdir/R\$$t.java"; done
  grep -v '^#' "$top/build/stable-ids.txt" | grep . || true
} > "$ids"

# compile: the app's res and each AAR's res
aapt2 compile --dir "$top/src/main/res" -o "$flat/app.zip"
libs=()
packages=com.obtetor.applib
for res in "$aars"/*/res; do
  [ -d "$res" ] || continue
  name=$(basename "$(dirname "$res")")
  aapt2 compile --dir "$res" -o "$flat/$name.zip"
  libs+=(-R "$flat/$name.zip")
  # the library's package, so that its R class exists
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars/$name/AndroidManifest.xml" | head -1)
done

aapt2 link -I "$framework" --manifest "$top/src/main/AndroidManifest.xml" \
  --stable-ids "$ids" --auto-add-overlay "${libs[@]}" "$flat/app.zip" \
  --java "$gen" --custom-package com.obtetor.chatui --extra-packages "$packages" \
  -o "$out/resources.ap_"
# The first commit's R.java stands at the same relative path and is left out of the compile by
# that path (pom.xml); the generated one moves aside so that the pattern doesn't catch it too.
mkdir -p "$gen/com/obtetor/chatui/generated"
mv "$gen/com/obtetor/chatui/R.java" "$gen/com/obtetor/chatui/generated/R.java"

cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.obtetor.chatui
PROPS
