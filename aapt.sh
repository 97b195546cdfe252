#!/usr/bin/env bash
# Run by Maven before compiling: unzips the AARs that target/aar holds, puts their classes on the
# class path, and has Debian's aapt make R for the app and every library, and the resource apk
# that Robolectric reads.
set -eu
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  classes=target/classes
  case "$aar" in */monitor-*|*/espresso-*) classes=target/test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$classes"
  done
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J target/generated-sources/r -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
