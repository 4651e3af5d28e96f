#!/bin/sh
# Unpacks the AAR dependencies into target/classes and makes R and the resources apk with aapt.
set -e
t=$PWD/target
mkdir -p $t/classes $t/gen $t/test-classes/com/android/tools
res=""
packages="f.c.a"
for aar in $t/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf $dir && mkdir $dir && (cd $dir && jar xf $aar)
    [ -f $dir/classes.jar ] && (cd $t/classes && jar xf $dir/classes.jar)
    [ -d $dir/res ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -S stubs/res \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/resources.ap_ --extra-packages $packages
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zentevex.psn_man
END
