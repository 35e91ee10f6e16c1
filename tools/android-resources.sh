#!/usr/bin/env bash
# generate-sources: Android libraries -> target/classes, aapt v1 -> resources.ap_ + library R classes,
# Robolectric's test_config.properties. Args: mvn, local repository.
set -euo pipefail
L=tools/android-libs.txt M=src/main/AndroidManifest.xml R=src/main/java/com/velnenor/janus/app/R.java A=target/android
# 1. fetch (no transitives) and unpack the libraries when the list changed
if ! cmp -s $L $A/libs.txt; then
  rm -rf $A && mkdir -p $A/aar $A/classes
  x='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>0</version><dependencies>'
    sed -E "s#^([^:]+):([^:]+):([^:]+):([a-z]+).*#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>\4</type>$x</dependency>#" $L
    echo '</dependencies></project>'; } > $A/pom.xml
  "$1" -B -q -Dmaven.repo.local="$2" -f $A/pom.xml -Dmdep.prependGroupId \
    org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -DoutputDirectory=lib
  for f in $A/lib/*; do
    j=$f d=$A/aar/$(basename $f .aar)
    if [[ $f = *.aar ]]; then
      unzip -qo $f classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d $d 2>/dev/null || [ $? = 11 ]
      j=$(ls $d/classes.jar $d/libs/*.jar 2>/dev/null || true)
    fi
    for j in $j; do unzip -qo $j -x META-INF/MANIFEST.MF module-info.class -d $A/classes 2>/dev/null || [ $? = 11 ]; done
  done
  # aapt v1 knows API 29 only, and no aapt2 <id name=".."/>
  find $A/aar/*/res -maxdepth 1 -name '*-v[3-9][0-9]' -exec rm -r {} +
  find $A/aar/*/res -path '*/values*/*.xml' -exec sed -i '/name="android:lStar"/d; s#<id name=#<item type="id" name=#' {} +
  cp $L $A/libs.txt
fi
# rebuilt every build: no stale app classes for kapt, and javac pass 2 (Dagger) always runs
rm -rf target/classes && cp -r $A/classes target/classes
# 2. aapt when an input changed; public.xml keeps R.java's ids for the resources that exist
if [ ! -f $A/resources.ap_ ] || [ -n "$(find src/main/res $M $R -newer $A/resources.ap_)" ]; then
  rm -rf $A/res $A/r-src $A/r-classes && cp -r src/main/res $A/res && mkdir $A/r-src $A/r-classes
  names=$(grep -rhoE '<[a-z]+ name="[^"]+"' src/main/res/values* | sed -E 's/<([a-z]+) name="(.*)"/\1 \2/'
    for f in src/main/res/*/*; do t=${f%/*} n=${f##*/}; t=${t##*/}; echo "${t%%-*} ${n%%.*}"; done)
  { echo '<resources>'
    awk -v names="$names" 'BEGIN { n = split(names, l, "\n"); for (i = 1; i <= n; i++) { split(l[i], p, " "); k = p[1] " " p[2]; gsub(/[.-]/, "_", k); real[k] = p[2] } }
      / class [a-z]+ / { t = $5 }
      / int [A-Za-z0-9_]+ = [0-9]+;/ { if ((t " " $4) in real) printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", t, real[t " " $4], $6 }' $R
    echo '</resources>'; } > $A/res/values/public.xml
  # R classes for the libraries with a non-empty R.txt; none for the app (R.java is checked in)
  pk=$(grep -l . $A/aar/*/R.txt | sed 's#R.txt$#AndroidManifest.xml#' | xargs grep -ho ' package="[^"]*"' | cut -d'"' -f2 | sort -u)
  res=(-S $A/res) && for d in $A/aar/*/res; do res+=(-S $d); done
  sed 's#</application>#<activity android:name="androidx.activity.ComponentActivity" android:exported="true"/></application>#' $M > $A/AndroidManifest.xml
  aapt package -f -m --auto-add-overlay --non-constant-id -M $A/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" -J $A/r-src --custom-package ${pk%%$'\n'*} --extra-packages $(echo "$pk" | tail -n +2 | paste -sd:) -F $A/ap.tmp
  javac -nowarn -d $A/r-classes $(find $A/r-src -name R.java) && mv $A/ap.tmp $A/resources.ap_
fi
cp -r $A/r-classes/. target/classes/
# 3. Robolectric: binary resources
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.velnenor.janus.app\n' \
  $PWD/$A/resources.ap_ $PWD/$A/AndroidManifest.xml > target/test-classes/com/android/tools/test_config.properties
