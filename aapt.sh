#!/usr/bin/env bash
# Packages src/main/res into target/app.ap_, each resource under the id that R.java gives it.
# Usage: bash aapt.sh ANDROID_JAR
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/ids/values
awk 'BEGIN { print "<resources>" }
  /final class/ { type = $5 }
  /public static int/ {
    split($4, field, /[=;]/); name = field[1]
    if (type == "style") gsub("_", ".", name)
    printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, name, field[2]
  }
  END { print "</resources>" }' src/main/java/dev/ralvirex/blueprint/app/R.java > target/ids/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/ids -I "$1" -F target/app.ap_
