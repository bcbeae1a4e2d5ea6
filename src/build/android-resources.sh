#!/usr/bin/env bash
# Android "app build" steps that Gradle would normally do, for a plain Maven build.
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#   $1 = ${project.build.directory}   $2 = platform resources for aapt -I (framework-res.apk)
# Inputs : target/aars-main.txt / target/aars-test.txt (written by dependency:build-classpath,
#          ':'-separated .aar paths in Maven resolution order), src/main/AndroidManifest.xml,
#          src/main/res, stubs/res (resources of the stand-ins), src/main/assets
# Outputs: target/aars/NNN-name/      unpacked AARs
#          target/classes/            classes.jar (+ libs/*.jar) of every compile-scope AAR
#          target/test-classes/       classes.jar of every test-scope AAR (androidx.test:monitor...)
#          target/generated-sources/r R.java for the app package, the in-house library packages
#                                     and every AAR package
#          target/resources.ap_       compiled resources (resources.arsc + binary XML + manifest + assets)
set -euo pipefail

target=$1
framework=$2
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-resources: $tool not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-resources: $framework missing (apt-get install -y android-framework-res)" >&2; exit 1; }
basedir=$(pwd)
aars=$target/aars
gen=$target/generated-sources/r

rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"

res_args=()
# the in-house libraries and stand-ins whose R the code imports share the app's resource table
packages=(com.dralabex.baselib com.dralabex.baselibrary com.dralabex.managerlibrary com.dralabex.uikit com.sobot.chat)
n=0

# unpack one list of AARs; $1 = list file, $2 = where their classes go, $3 = use resources (yes/no)
unpack() {
  local list=$1 classes=$2 use_res=$3 aar dir jar pkg
  [ -s "$list" ] || return 0
  local IFS=:
  for aar in $(cat "$list"); do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    dir=$aars/$(printf %03d $n)-$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # an empty classes.jar (bugly keeps its classes in libs/) has nothing to unpack
      if [ -f "$jar" ] && unzip -Z1 "$jar" >/dev/null 2>&1; then unzip -qo "$jar" -d "$classes"; fi
    done
    rm -f "$classes/META-INF/MANIFEST.MF"
    [ "$use_res" = yes ] || continue
    if [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ]; then
      res_args+=(-A "$dir/assets")
    fi
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  done
}

unpack "$target/aars-main.txt" "$target/classes" yes
unpack "$target/aars-test.txt" "$target/test-classes" no

app_res=(-S "$basedir/src/main/res")
[ -d "$basedir/stubs/res" ] && app_res+=(-S "$basedir/stubs/res")
app_assets=()
[ -d "$basedir/src/main/assets" ] && app_assets=(-A "$basedir/src/main/assets")

# One aapt run links app + stand-in + all library resources into one table (package 0x7f) and writes
# R.java for the app package plus an identical R for every library package (--extra-packages).
# -S order = precedence: app first, then the stand-ins, then AARs in Maven resolution order.
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m \
  --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${app_res[@]}" \
  ${res_args[@]+"${res_args[@]}"} \
  ${app_assets[@]+"${app_assets[@]}"} \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

echo "android-resources: $n AARs, R for $(echo "$extra" | tr ':' '\n' | wc -l) library packages -> $gen, resources -> $target/resources.ap_"
