#!/bin/bash
# Unzips each AAR in aar/ into aar/<name>/ and its classes (classes.jar and libs/*.jar) into classes/.
set -e
mkdir -p classes
for f in aar/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
done
exit 0
