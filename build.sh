#!/usr/bin/env bash
# The README's commands. "test" builds and runs every test; "start" starts the app in Robolectric;
# "server [port]" runs the stand-in server alone.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get install -y aapt android-framework-res || { apt-get update && apt-get install -y aapt android-framework-res; }
fi
mvn -q -f support/pom.xml install
case "${1:-test}" in
  test) mvn test ;;
  start) mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false ;;
  server) mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
    java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" stubserver.StubServer "${2:-0}" ;;
esac
