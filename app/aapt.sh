#!/usr/bin/env bash
# Makes R (for the app's manifest package, every package the code imports R from, and every
# library package) and the resource package target/app.ap_ with Debian's aapt v1.
set -euo pipefail
root=$1; t=$2; fw=$3
libs="$root/libs/target"
# Packages the code imports R from, besides the manifest's.
own="etalon.sports.ru.player etalon.sports.ru.match etalon.sports.ru.more etalon.sports.ru.feed etalon.sports.ru.chat
etalon.sports.ru.user.ui etalon.sports.ru.news etalon.sports.ru.experimental etalon.sports.ru.base etalon.sports.ru.devmode etalon.sports.ru.betting
etalon.sports.ru.complaint etalon.sports.ru.content etalon.sports.ru.ads etalon.sports.ru.worker etalon.sports.ru.standing
etalon.sports.ru.blogs etalon.sports.ru.tags etalon.sports.ru.bans.feature etalon.sports.ru.auth resources core common com.tribuna.dortmund base
etalon.sports.ru.splash etalon.sports.ru.user etalon.sports.ru.auth.ui etalon.sports.ru.team etalon.sports.ru.notification
uikit k4 design theme network chat etalon.sports.ru.main designsystem"
pkgs=$(printf '%s\n' $own $(cat "$libs/aar-packages.txt") | sort -u | paste -sd: -)
args=()
for r in "$libs"/aar/*/res; do args+=(-S "$r"); done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" -A "$root/src/main/assets" -I "$fw" -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" -F "$t/app.ap_"
