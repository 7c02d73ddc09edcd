#!/usr/bin/env bash
# Compiles every source, the exclusion list aside, to list what is missing (shared/GUIDE.md, "Finding the gaps").
# Run from the project root after `mvn -q -B test-compile` (which builds R and expands the AAR classes):
#   bash build/full-compile.sh OUT   -> OUT/javac.log, OUT/kotlinc.log, OUT/both.log; then ../shared/gaps OUT/both.log PREFIX
set -uo pipefail
OUT=${1:-/tmp/full}
KOTLIN=1.9.24
mkdir -p "$OUT"
rm -rf "$OUT/java" "$OUT/kt"
mvn -q -B dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" -DincludeScope=compile >/dev/null
# the AAR classes, without the classes compiled from the tree
rm -rf "$OUT/aar-classes"; mkdir -p "$OUT/aar-classes"
for j in target/aar-x/*/classes.jar target/aar-x/*/libs/*.jar; do
  [ -e "$j" ] && unzip -qo "$j" -d "$OUT/aar-classes" -x 'META-INF/versions/*' 'module-info.class' 2>/dev/null
done
CP="$(cat "$OUT/cp.txt"):$OUT/aar-classes"
M2=$HOME/.m2/repository/org/jetbrains
KOTLINC_CP=$M2/kotlin/kotlin-compiler-embeddable/$KOTLIN/kotlin-compiler-embeddable-$KOTLIN.jar:$M2/kotlin/kotlin-stdlib/$KOTLIN/kotlin-stdlib-$KOTLIN.jar:$M2/kotlin/kotlin-script-runtime/$KOTLIN/kotlin-script-runtime-$KOTLIN.jar:$M2/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M2/kotlin/kotlin-daemon-embeddable/$KOTLIN/kotlin-daemon-embeddable-$KOTLIN.jar:$M2/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/annotations/13.0/annotations-13.0.jar
[ -e "${KOTLINC_CP%%:*}" ] || mvn -q -B dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:$KOTLIN >/dev/null
find src/main/java stubs target/generated-sources/r -name '*.java' | grep -vE '\.[0-9]+\.java$' > "$OUT/files"
javac -J-Xmx12g -Xmaxerrs 1000000 -proc:none -nowarn -encoding UTF-8 -cp "$CP" -d "$OUT/java" @"$OUT/files" > "$OUT/javac.log" 2>&1 &
java -Xmx10g -cp "$KOTLINC_CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -Xnullability-annotations=@android.annotation:ignore \
  -Xplugin=$M2/kotlin/kotlin-parcelize-compiler/$KOTLIN/kotlin-parcelize-compiler-$KOTLIN.jar \
  -cp "$CP" -d "$OUT/kt" src/main/java stubs target/generated-sources/r > "$OUT/kotlinc.log" 2>&1
wait
cat "$OUT/javac.log" "$OUT/kotlinc.log" > "$OUT/both.log"
grep -c 'error:' "$OUT/javac.log"; grep -c '^e: ' "$OUT/kotlinc.log"
