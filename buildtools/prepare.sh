#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the listed parts of src/main/java into
# target/build-src, unpacks the AARs Maven copied to target/aar (classes to target/classes, res
# for aapt), links all resources with Debian's aapt into target/app.ap_, writes R.java for the app
# and every package whose R the code or the AARs use, and tells Robolectric where all that is.
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
cd "$here"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r $T/test-classes/com/android/tools

# 1. the sources in the build
rm -rf $T/build-src && mkdir -p $T/build-src
for p in $1; do
  case $p in
    !*) rm -rf "$T/build-src/${p#!}" ;;
    *) [ -e "src/main/java/$p" ] || { echo "build.sources: no $p yet" >&2; continue; }
       mkdir -p "$T/build-src/$(dirname "$p")"; cp -rsf "$here/src/main/java/$p" "$T/build-src/$(dirname "$p")/" ;;
  esac
done
# the first commit's R pieces give way to the generated R (their ids are kept by public.xml)
find $T/build-src \( -name 'R.java' -o -name 'R$*.java' -o -name 'R.[0-9]*.java' \) -delete

# 2. the AARs: classes on the class path, res fixed for this aapt (API 29)
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  [ -f "$d/.unpacked" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # META-INF keeps the kotlin_module files through which kotlinc finds top-level functions
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  [ -d "$d/res" ] && python3 buildtools/fixres.py "$d/res"
  touch "$d/.unpacked"
done

# 3. resources
resdirs=(-S src/main/res)
for aar in $T/aar/*.aar; do d=$T/aar-unpacked/$(basename "$aar" .aar); [ -d "$d/res" ] && resdirs+=(-S "$d/res"); done
pkgs=$(python3 buildtools/rpackages.py src/main/java stubs $T/aar-unpacked)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
link() {
  rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "$@" "${resdirs[@]}" \
    "${assets[@]}" -I $FW -F $T/app.ap_ -J $T/generated-sources/r --extra-packages "$pkgs" --output-text-symbols $T
}
stamp=$( (cat src/main/AndroidManifest.xml; find src/main/res src/main/assets $T/aar -type f 2>/dev/null | sort | xargs -r stat -c '%n %Y %s'; echo "$pkgs") | md5sum)
if [ "$stamp" != "$(cat $T/res.stamp 2>/dev/null)" ]; then
  link
  mkdir -p $T/res-public/values
  python3 buildtools/publicxml.py src/main/java $T/R.txt > $T/res-public/values/public.xml
  link -S $T/res-public
  python3 buildtools/lstar.py $T/generated-sources/r
  # R is compiled here once, not with every build
  rm -rf $T/r-classes && mkdir -p $T/r-classes
  find $T/generated-sources/r -name '*.java' > $T/r-sources.txt
  javac -nowarn -encoding UTF-8 --release 17 -d $T/r-classes @$T/r-sources.txt
  # javac inlines R's ids: what was compiled against the old R is compiled again
  for src in $T/build-src stubs; do
    (cd $src && find -L . -name '*.java') | sed 's#^\./##; s#\.java$##' | while read -r c; do
      rm -f "$T/classes/$c.class" "$T/classes/$c"\$*.class
    done
  done
  echo "$stamp" > $T/res.stamp
fi

cp -r $T/r-classes/. $T/classes/

# 4. the stand-in native library hs_photo (JNI of CyriLia and com.valrinor.nativeinterface)
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
if [ stubs/native/hs_photo.c -nt $T/native/libhs_photo.so ]; then
  mkdir -p $T/native
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o $T/native/libhs_photo.so stubs/native/hs_photo.c
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$T/app.ap_
android_merged_assets=$here/src/main/assets
android_custom_package=com.valrinor.hshomepage
P
