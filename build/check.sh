# Whole-tree compile of src/main/java and stubs/, with every error shown (none excluded): bash build/check.sh [outdir]
# Needs one `mvn initialize` first (unpacked libraries, class path). Errors go to $out/errors.txt.
set -e
out=${1:-/tmp/sixcity-check}; rm -rf "$out"; mkdir -p "$out/r" "$out/classes"
[ -f target/cp.txt ] || mvn -q -o -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
aapt package -f -m --auto-add-overlay --extra-packages com.handmark.pulltorefresh.library:com.viewpagerindicator:net.simonvt.menudrawer \
  -J "$out/r" -M src/main/AndroidManifest.xml -S src/main/res -S target/aar/pulltorefresh/res -S target/aar/viewpagerindicator/res \
  -S target/aar/menudrawer/res -I /usr/share/android-framework-res/framework-res.apk > "$out/aapt.txt" 2>&1 || { cat "$out/aapt.txt"; exit 1; }
find src/main/java stubs "$out/r" target/aar/pulltorefresh/src target/aar/viewpagerindicator/src -name '*.java' ! -name 'R$*.java' > "$out/files.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" @"$out/files.txt" > "$out/errors.txt" 2>&1 || true
grep -c ': error:' "$out/errors.txt" || true
grep ': error:' "$out/errors.txt" | cut -d: -f1 | sort | uniq -c | sort -rn > "$out/by-file.txt"
