# Unpacks the AARs and apklibs, then makes R (for the app and each library package) and the resource APK with Debian's aapt.
set -e
out=${1:-target}
root=$PWD
cd "$out/aar"
unzip -q -o support-v4.aar classes.jar libs/* -d support-v4
unzip -q -o pulltorefresh.apklib -d pulltorefresh
unzip -q -o viewpagerindicator.apklib -d viewpagerindicator
# Android 9 made LinearLayout.hasDividerBeforeChildAt protected; the library's private one no longer compiles
sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' viewpagerindicator/src/com/viewpagerindicator/IcsLinearLayout.java
unzip -q -o menudrawer.aar -d menudrawer
unzip -q -o monitor.aar classes.jar -d monitor
mkdir -p ../classes && (cd ../classes && unzip -q -o ../aar/support-v4/classes.jar && unzip -q -o ../aar/support-v4/libs/internal_impl-23.2.1.jar -x 'META-INF/*' && unzip -q -o ../aar/menudrawer/classes.jar)
cd "$root"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  --extra-packages com.handmark.pulltorefresh.library:com.viewpagerindicator:net.simonvt.menudrawer \
  -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$out/aar/pulltorefresh/res" -S "$out/aar/viewpagerindicator/res" -S "$out/aar/menudrawer/res" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lanlelio.android.sixcity\n' "$root/src/main/AndroidManifest.xml" "$out/resources.ap_" > "$out/test-classes/com/android/tools/test_config.properties"
