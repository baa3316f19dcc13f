#!/usr/bin/env bash
# Compiles the app's and the libraries' resources: R.java for each package, and the resource apk for Robolectric.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/generated-sources/r
res=(-S src/main/res); pk=()
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d" $T/classes
  (cd "$d" && jar xf "../$(basename "$f")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && jar xf "../../$j"); done
done
mkdir -p $T/test-classes
for f in $T/aar-test/*.aar; do [ -f "$f" ] && unzip -p "$f" classes.jar > $T/t.jar && (cd $T/test-classes && jar xf ../t.jar); done; rm -f $T/t.jar
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
pk+=(com.baoyz.widget)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenletro.ddf.pian
android_merged_assets=$PWD/src/main/assets
P
# Kotlin 1.7 reads no Kotlin metadata of 1.9, which android-all carries: it compiles against a copy without it
aa=$(find ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2 -name 'android-all-*.jar' | head -1)
if [ ! -f $T/android-all-kt.jar ]; then cp "$aa" $T/android-all-kt.jar && zip -q -d $T/android-all-kt.jar 'META-INF/*.kotlin_module' 'kotlin/*' >/dev/null; fi
