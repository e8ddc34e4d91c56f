#!/usr/bin/env bash
# Prepares what Maven can't do for an Android app: copies the AARs that tools/android-libs.xml names,
# merges their classes.jar into .gen/android-libs.jar (on the pom's compile and test class paths),
# links their res/ with src/main/res through Debian's aapt into R.java (.gen/r) and the resources
# file that Robolectric reads (.gen/resources.ap_), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
gen=$top/.gen
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $gen
exec 9>$gen/.lock; flock 9
command -v aapt >/dev/null && [ -f $fw ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. the AARs, once
if [ ! -f $gen/libs.stamp ] || [ tools/android-libs.xml -nt $gen/libs.stamp ] || [ tools/Jetify.java -nt $gen/libs.stamp ]; then
  rm -rf $gen/aar $gen/lib && mkdir -p $gen/aar $gen/lib/classes $gen/lib/res
  mvn -q -f tools/android-libs.xml dependency:copy-dependencies -DoutputDirectory=$gen/aar
  : > $gen/lib/packages
  for a in $gen/aar/*.aar; do
    n=$(basename "$a" .aar); d=$gen/lib/x/$n
    mkdir -p $d && unzip -q -o "$a" -d $d
    [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $gen/lib/classes
    if [ -d $d/res ] && [ -n "$(find $d/res -type f | head -1)" ]; then
      # aapt 10 fix-ups on library res: id items, re-declared android attrs, @id in layouts
      find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:([^"]+)"#<attr name="android:\1"#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
      find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      mv $d/res $gen/lib/res/$n
      sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1 >> $gen/lib/packages
    fi
  done
  rm -rf $gen/lib/x
  java tools/Jetify.java $gen/lib/classes/org/lucasr/twowayview
  (cd $gen/lib/classes && jar cf $gen/android-libs.jar .)
  touch $gen/libs.stamp
fi

# 2. the backend stand-in's certificate and the trust store that the tests and the start use
bash stubs/server/make-keys.sh $gen/server

# 3. the app's resources with the libraries': R.java for every package, and resources.ap_
if [ -n "$(find src/main/res src/main/AndroidManifest.xml tools/prepare-android.sh -newer $gen/res.stamp 2>/dev/null | head -1)" ] \
   || [ ! -f $gen/res.stamp ] || [ $gen/libs.stamp -nt $gen/res.stamp ]; then
  rm -rf $gen/r.new && mkdir -p $gen/r.new
  # the first commit holds R.java of these packages: their ids stay as they are
  keep='androidx.lifecycle.ktx|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.ktx|androidx.lifecycle.viewmodel.savedstate|androidx.savedstate.ktx'
  extra=$( (cat $gen/lib/packages; echo com.talvotix.kms) | grep -vxE "$keep" | sort -u | paste -sd: )
  libres=(); for r in $gen/lib/res/*; do libres+=(-S "$r"); done
  aapt package -f -m -J $gen/r.new -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
    -I $fw --auto-add-overlay --extra-packages "$extra" -F $gen/resources.ap_
  rm -rf $gen/r && mv $gen/r.new $gen/r
  mkdir -p $gen/test-config/com/android/tools
  cat > $gen/test-config/com/android/tools/test_config.properties <<EOF
android_resource_apk=$gen/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=zenvario.spcl.mobileapp
EOF
  touch $gen/res.stamp
fi
