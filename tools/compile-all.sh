#!/usr/bin/env bash
# For development: compiles every source (src/main/java, stubs/java, the generated R) with javac into a
# scratch folder, whatever the pom leaves out, and writes javac's errors to the file given (default
# /tmp/compile-all.err). With path prefixes after it, prints the error count of each file under them.
# Usage: tools/compile-all.sh [ERRFILE] [PREFIX ...]
set -uo pipefail
cd "$(dirname "$0")/.."
err=${1:-/tmp/compile-all.err}; shift || true
bash tools/prepare-android.sh >/dev/null || exit 1
[ -f .gen/classpath ] && [ .gen/classpath -nt pom.xml ] || mvn -q dependency:build-classpath -Dmdep.outputFile=.gen/classpath >/dev/null
out=$(mktemp -d); list=$(mktemp); kt=$(mktemp -d)
mvn -q -B process-sources -DbuildDir=$kt > $kt.log 2>&1 || { grep ERROR $kt.log | head -20; }
find .gen/r src/main/java stubs/java -name '*.java' 2>/dev/null > $list
javac -nowarn -Xmaxerrs 1000000 -proc:none -encoding UTF-8 -d $out -cp "$(cat .gen/classpath):$kt/classes" @$list > "$err" 2>&1
rm -rf $out $list $kt $kt.log
echo "$(grep -c ': error:' "$err") errors in all; written to $err"
for p in "$@"; do grep -oE "^$p[^:]*\.java:[0-9]+: error" "$err" | cut -d: -f1 | sort | uniq -c | sort -rn; done
