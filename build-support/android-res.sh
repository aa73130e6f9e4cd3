#!/bin/bash
# Build step (run by Maven in generate-sources): puts the classes of every unpacked AAR on the
# class path (target/classes), makes their res folders readable to Debian's aapt v1, and runs aapt
# once to write R.java for this app and each library package, plus the resource apk Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-res $T/test-classes/com/android/tools
pkgs=""
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d $T/aars/$n ] || { mkdir -p $T/aars/$n && unzip -qo "$f" -d $T/aars/$n; }
done
resargs=""
for d in $T/aars/*/; do
  n=$(basename "$d")
  if [ ! -f $T/aar-res/$n.stamp ]; then
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || true; done
    rm -rf $T/aar-res/$n
    # support-compat (old support library, for ARouter) and pictureselector (one tool class used)
    # only lend classes: their resources clash with androidx's and no screen uses them.
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && [[ $n != support-compat-* && $n != pictureselector-* ]]; then
      cp -r "$d/res" $T/aar-res/$n
      find $T/aar-res/$n -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find $T/aar-res/$n -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch $T/aar-res/$n.stamp
  fi
  if [ -d $T/aar-res/$n ]; then
    resargs="$resargs -S $T/aar-res/$n"
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$pkg"
  fi
done
pkgs="com.obmebex.base:com.obmebex.library:com.hk.torrilix:com.hk.valrebex:com.king.modulehome$pkgs"
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $resargs $assets \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --extra-packages "$pkgs" \
  -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.ixneno.app
PROPS
