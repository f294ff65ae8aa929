# Puts the support libraries' AARs on the class path and links all resources into R and target/resources.ap_.
set -e
rm -rf target/classes target/test-classes target/aar
mkdir -p target/classes target/aar/gen
res="-S src/main/res"; pkgs=""; n=0
for aar in "$@"; do
  n=$((n + 1)); d=target/aar/$n
  unzip -qo "$aar" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes -x 'META-INF/*'
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/aar/gen -F target/resources.ap_
javac -nowarn -d target/classes $(find target/aar/gen -name R.java)
