#!/usr/bin/env bash
# Refreshes build/excluded.txt: compiles the checkout in the current directory and adds every
# source file that fails to build/excluded.txt, again and again until the build compiles.
# Usage: build/exclude-loop.sh [maven args]   (from the checkout; Maven offline, -o)
set -uo pipefail
root=$(pwd)
touch build/excluded.txt
for round in $(seq 1 40); do
  mvn -B -o compile "$@" > target-loop.log 2>&1
  if grep -q 'BUILD SUCCESS' target-loop.log; then echo "round $round: compiles"; rm -f target-loop.log; exit 0; fi
  new=$( { grep -oE "^\[ERROR\] $root/target/app-sources/[^:\[]+\.(kt|java)" target-loop.log | sed -E "s#^\[ERROR\] $root/target/app-sources/##";
           grep -oE "^e: (file://)?$root/target/app-sources/[^:\[]+\.(kt|java)" target-loop.log | sed -E "s#^e: (file://)?$root/target/app-sources/##"; } | sort -u)
  if [ -z "$new" ]; then echo "round $round: failed outside the listed sources:"; grep -E '^\[ERROR\]' target-loop.log | head -30; exit 1; fi
  echo "round $round: excluding $(echo "$new" | wc -l) files"
  { cat build/excluded.txt; echo "$new"; } | grep -v '^$' | sort -u > build/excluded.tmp && mv build/excluded.tmp build/excluded.txt
done
