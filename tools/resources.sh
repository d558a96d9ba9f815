#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the classes of the AARs that Maven copied where
# javac and surefire see them, compiles the app's res and assets with the AARs' res through Debian's
# aapt into R and target/resources.ap_, and tells Robolectric where the manifest and resources are.
set -euo pipefail
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for scope in main test; do
    dest=$t/classes
    [ $scope = test ] && dest=$t/test-classes
    for aar in $t/aar-$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e $t/aar-main/$name.aar ] && continue
        unzip -qo "$aar" -d $t/aar/$name
        for jar in $t/aar/$name/classes.jar $t/aar/$name/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -d $dest
        done
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res -S $t/aar/appcompat/res -S $t/aar/coordinatorlayout/res -S $t/aar/core/res \
    -A src/main/assets -J $t/generated-sources/r \
    --extra-packages androidx.appcompat:androidx.coordinatorlayout:androidx.core -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
