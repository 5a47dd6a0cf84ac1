#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AndroidX/Material AARs that maven-dependency-plugin
# copied into target/aars, links all resources with Debian's aapt, writes the R classes and the
# Robolectric test configuration.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r" "$t/res-fix" "$t/symbols"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" \
  "$t/res-fix/values" "$t/symbols" "$t/assets"

resargs=(-S "$base/src/main/res")
for f in "$t"/aars/main/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    # aapt v1 wants <item type="id"> and no format on android: attributes inside declare-styleable.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    resargs+=(-S "$d/res")
  fi
done

# Library layouts refer forward to ids by @id/: declare every id named in the AARs' R.txt.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  cat "$t"/aar/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print "  <item type=\"id\" name=\"" $3 "\"/>"}' | sort -u
  echo '</resources>'
} > "$t/res-fix/values/ids.xml"
resargs+=(-S "$t/res-fix")

aapt package -f -m --auto-add-overlay "${resargs[@]}" -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" -J "$t/generated-sources/r" --output-text-symbols "$t/symbols" -F "$t/resources.ap_"

# One R class per AAR package, holding that AAR's names with the final ids.
for d in "$t"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  out=$t/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      if ($1 == "int[]") line = "public static final int[] " $3 " = " substr($0, index($0, "{")) ";"
      else line = "public static final int " $3 " = " $4 ";"
      body[$2] = body[$2] "    " line "\n"
    }
    END {
      print "package " pkg ";"
      print "public final class R {"
      for (k in body) { print "  public static final class " k " {"; printf "%s", body[k]; print "  }" }
      print "}"
    }' "$d/R.txt" "$t/symbols/R.txt" > "$out/R.java"
done

# Test-only AARs (androidx.test) go on the test class path.
for f in "$t"/aars/test/*.aar; do
  [ -e "$t/aars/main/$(basename "$f")" ] && continue
  d=$(mktemp -d)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$t/test-classes"
  rm -rf "$d"
done

rm -rf "$t/classes/META-INF" "$t/test-classes/META-INF"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$t/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.fennofen.zhizhushou
PROPS
