#!/bin/bash
# Unpacks the aar dependencies and makes R and the resource apk with Debian's aapt.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=() PKGS=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
	[ -f "$aar" ] || continue
	d=$T/aar-x/$(basename "$aar" .aar)
	mkdir -p "$d" && unzip -qo "$aar" -d "$d"
	case "$aar" in $T/aar-test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
	[ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
	if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
		RES+=(-S "$d/res")
		PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
	fi
done
EXTRA=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
	-S src/main/res "${RES[@]}" "${EXTRA[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.xm.cxl.wheat
PROPS
