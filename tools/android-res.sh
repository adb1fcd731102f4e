#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR dependency to target/aar/main/ (compile + runtime scope) and target/aar/test/ (test-only)
# as <groupId>.<artifactId>-<version>.aar.
#  1. unzips each AAR next to itself and its classes.jar (and libs/*.jar) into target/classes or
#     target/test-classes, which Maven already puts on the class paths;
#  2. runs Debian's aapt (v1) once over the app's res/, stubs/res (resources of the stand-ins) and
#     every AAR's res/: R.java for the app package and, through --extra-packages, for the other
#     packages the code imports R from and each AAR that has resources (same ids in all), plus
#     target/android/resources.ap_, the resource apk Robolectric loads.
# Usage: sh android-res.sh <basedir> <build directory> <framework-res.apk> <extra packages, colon separated>
set -eu
BASEDIR=$1
TARGET=$2
FRAMEWORK_RES=$3
EXTRA=$4

command -v aapt >/dev/null 2>&1 || { echo "aapt not found: apt-get install aapt" >&2; exit 1; }
command -v unzip >/dev/null 2>&1 || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

# 1. AARs: unzip, classes onto the class path
for scope in main test; do
  if [ "$scope" = main ]; then dest=$TARGET/classes; else dest=$TARGET/test-classes; fi
  mkdir -p "$dest"
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
  done
done

# 2. aapt. The first -S wins on a name clash: the app's res/ first, then the stand-ins', then each AAR's.
set -- -S "$BASEDIR/src/main/res"
[ -d "$BASEDIR/stubs/res" ] && set -- "$@" -S "$BASEDIR/stubs/res"
for manifest in "$TARGET/aar/main"/*/AndroidManifest.xml; do
  [ -f "$manifest" ] || continue
  dir=${manifest%/AndroidManifest.xml}
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue   # only AARs with resources
  set -- "$@" -S "$dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  EXTRA="${EXTRA:+$EXTRA:}$pkg"
done
[ -d "$BASEDIR/src/main/assets" ] && set -- "$@" -A "$BASEDIR/src/main/assets"
[ -n "$EXTRA" ] && set -- "$@" --extra-packages "$EXTRA"

rm -rf "$TARGET/generated-sources/r"
mkdir -p "$TARGET/generated-sources/r" "$TARGET/android"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -J "$TARGET/generated-sources/r" \
  -F "$TARGET/android/resources.ap_" \
  "$@"
