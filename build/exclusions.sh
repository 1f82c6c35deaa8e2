# Prints the exclusion list for pom.xml: the sources that don't compile yet, found by compiling the tree,
# leaving out each file with an error, and compiling again until what is left compiles. Run after build/check.sh.
set -e
out=${1:-/tmp/sixcity-excl}; rm -rf "$out"; mkdir -p "$out/classes"
bash build/check.sh "$out/full" >/dev/null
cp "$out/full/files.txt" "$out/files.txt"; : > "$out/excluded.txt"
while true; do
  javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -implicit:none -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" @"$out/files.txt" > "$out/errors.txt" 2>&1 && break
  grep ': error:' "$out/errors.txt" | cut -d: -f1 | sort -u > "$out/bad.txt"
  [ -s "$out/bad.txt" ] || { cat "$out/errors.txt"; exit 1; }
  cat "$out/bad.txt" >> "$out/excluded.txt"
  grep -vxF -f "$out/bad.txt" "$out/files.txt" > "$out/next.txt"; mv "$out/next.txt" "$out/files.txt"
done
grep -E '^(src/main/java|stubs)/' "$out/excluded.txt" | sed -E 's#^(src/main/java|stubs)/##' | sort | sed 's#.*#            <exclude>&</exclude>#'
