#!/bin/bash
# Sources, Android resources and AAR classes for a plain Maven build (no Gradle, no SDK).
# Maven runs this from the project base dir in generate-sources, after
#   dependency:copy-dependencies  put every AAR into target/aar-files/.
# Steps:
#  0. target/app-src: links to every file of src/main/java except those that README.md lists under
#     "Files outside the build" (the pom compiles target/app-src, stubs/java and the generated R)
#  1. unpack each AAR into target/aars/<group.artifact-version>/ and rewrite what aapt v1 rejects
#  2. extract the AARs' classes.jar (and libs/*.jar) into target/classes, so they are on the
#     compile and test class path of kotlinc, javac and surefire
#  3. aapt v1: app res + every AAR's res -> target/resources.ap_ (for Robolectric) and R.java for
#     the app package, for each AAR package with a non-empty R.txt and for the own packages below
#     whose code names an R of its own (target/generated-sources/r)
set -euo pipefail
T=target
GEN=$T/generated-sources/r
mkdir -p "$T/aars" "$T/classes"

# 0: the source links (made anew each time, so a file taken off the list comes back in)
rm -rf "$T/app-src" && mkdir -p "$T/app-src"
sed -n '/^## Files outside the build/,/^## [^F]/p' README.md | sed -n 's#^- `src/main/java/\([^`]*\)`.*#\1#p' | sort -u > "$T/excluded.txt"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
  | comm -23 - "$T/excluded.txt" | while read -r f; do
    mkdir -p "$T/app-src/$(dirname "$f")" && ln -s "$PWD/src/main/java/$f" "$T/app-src/$f"
  done

# Framework resources to link against (-I): Debian's framework-res.apk (API 29); aapt v1 can't read the
# android-all jars. Resources of AARs that need API 30+ framework symbols are dropped (see sanitize_res).
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk} FW_API=${ANDROID_FRAMEWORK_API:-29}
FW_ATTRS=$T/framework-attrs-$FW_API.txt
[ -s "$FW_ATTRS" ] || aapt dump resources "$FW" 2>/dev/null \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$FW_ATTRS"

# aapt v1 rejects a few things that AARs built for aapt2 contain; rewrite them in the unpacked copy:
#  - <id name="x"/>                        -> <item type="id" name="x"/>
#  - <macro name="m">v</macro>, @macro/m   -> macro dropped, v put in place of @macro/m
#  - <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>
#  - <attr format=".." name="android:x"/>  -> <attr name="android:x"/> (no redefining framework attrs)
#  - "@id/x" in layouts                    -> "@+id/x" (aapt v1 wants an id declared before use)
#  - res/*-vNN dirs with NN > API of the framework res (they name framework symbols aapt can't see)
#  - <attr name="android:x"/> in a declare-styleable when the framework res has no attr x; if the
#    styleable also has the app attr x (androidx.core: lStar), R.S_android_x is later aliased to R.S_x
sanitize_res() {
  local res=$1 macros a
  find "$res" -mindepth 1 -maxdepth 1 -type d | while read -r dir; do
    v=$(basename "$dir" | grep -oE -- '-v[0-9]+' | tail -n1 | tr -d -- '-v' || true)
    if [ -n "$v" ] && [ "$v" -gt "$FW_API" ]; then rm -rf "$dir"; fi
  done
  macros=$(mktemp -p "$T")
  { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" || true; } \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s%@macro/\1([^A-Za-z0-9_])%\2\\1%g#' > "$macros"
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e '/<macro name="[^"]+">[^<]*<\/macro>/d' \
    -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  if [ -s "$macros" ]; then
    for _ in 1 2; do  # twice: a macro may name another macro
      { grep -rlE '@macro/' "$res" --include='*.xml' || true; } | xargs -r sed -i -E -f "$macros"
    done
  fi
  rm -f "$macros"
  find "$res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  for a in $( { grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$res" || true; } | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u); do
    if ! grep -qx "$a" "$FW_ATTRS"; then
      echo "prepare-android: framework res (API $FW_API) lacks android:attr/$a, dropped from $res" >&2
      echo "$a" >> "$T/dropped-framework-attrs.txt"
      find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E "/<attr name=\"android:$a\"[[:space:]]*\/>/d"
    fi
  done
}

# 1 + 2: unpack AARs (again only when the .aar is newer than its folder, or the framework API changed)
if [ "$(cat "$T/aars/.framework-api" 2>/dev/null)" != "$FW_API" ]; then
  rm -rf "$T/aars" "$T/dropped-framework-attrs.txt" && mkdir -p "$T/aars" && echo "$FW_API" > "$T/aars/.framework-api"
fi
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && sanitize_res "$d/res"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
    done
    touch "$d"
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
# JiaoZi 6.x still names the old support library's AppCompat: point it at androidx's, as Jetifier would
{ grep -rlZ --include='*.class' 'android/support/v7/' "$T/classes" || true; } | xargs -0 -r python3 scripts/jetify.py

# 3: aapt, unless its output is newer than all its inputs (keeps R.java, so javac need not
# recompile them). -S order = precedence: the app's res first, then the AARs.
if [ -f "$T/resources.ap_" ] && [ -d "$GEN" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml \
     "$T"/aar-files "$FW" "$0" -newer "$T/resources.ap_" 2>/dev/null | head -n1)" ]; then
  echo "prepare-android: resources up to date"; exit 0
fi
rm -rf "$GEN" && mkdir -p "$GEN"
res=(-S src/main/res)
pkgs=()
# optional hooks (used only for the old-support-library experiment, see README):
#   DEDUPE=tools/dedupe_support_attrs.py  rewrites attr definitions of com.android.support AARs
#   RES_LAST='<egrep regex of target/aars/ dirs>'  gives those AARs the lowest res precedence
if [ -n "${DEDUPE:-}" ]; then python3 "$DEDUPE" "$T/aars"; fi
for d in $(ls -d "$T"/aars/*/ | grep -vE "${RES_LAST:-^$}"; ls -d "$T"/aars/*/ | grep -E "${RES_LAST:-^$}" || true); do
  d=${d%/}
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
# own packages whose code names an R of its own, and the stand-in libraries' packages in stubs/
pkgs+=(app app.binding app.binding2 app.core com.media.app com.zxt.dlna com.qq.e com.hyphenate.easeui choose.lm.com.fileselector)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"

# alias R.styleable.S_android_x to R.styleable.S_x for framework attrs dropped above
if [ -s "$T/dropped-framework-attrs.txt" ]; then
  for a in $(sort -u "$T/dropped-framework-attrs.txt"); do
    find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
      "s#^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_$a = ([0-9]+);#&\n\1public static final int \2_android_$a = \3;#"
  done
fi
echo "prepare-android: linked against API $FW_API ($FW); $((${#res[@]}/2)) res dirs; R.java for the app + ${#pkgs[@]} AAR packages"
