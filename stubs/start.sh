#!/usr/bin/env bash
# The program's start: builds the app, starts the backend replacement (stubs/data/backend.json) on 127.0.0.1,
# then runs the app under Robolectric from the manifest's launcher activity, reading one action a line from
# standard input (see README: views, tap, longtap, type, back, wait, screen, wifi, push, pushclick, quit).
set -e
cd "$(dirname "$0")/.."
mvn -B -q test-compile >&2
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
log=$(mktemp)
java -cp "$CP" cn.com.milalix.prpen.server.BackendServer > "$log" 2>&1 &
server=$!
until [ -s "$log" ]; do sleep 0.2; done
url=$(head -1 "$log")
echo "backend: $url" >&2
tail -n +2 -f "$log" >&2 &
tailer=$!
trap 'kill $server $tailer 2>/dev/null; rm -f "$log"' EXIT
java -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Dprpen.baseUrl="$url" -Dprpen.cooee="$(echo "$url" | sed 's|^http://||; s|/$||')" -cp "$CP" cn.com.milalix.prpen.start.AppDriver
