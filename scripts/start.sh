#!/usr/bin/env bash
# Starts the app: the replacement server (stubs/server) on loopback, then the app under Robolectric from the
# manifest's launcher activity (src/start/java/start/AppStart.java). PNGs of the screens reached: target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-android-build-deps.sh >/dev/null
mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
