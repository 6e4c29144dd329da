#!/usr/bin/env bash
# Starts stubs/server on 127.0.0.1:8080, then the app under Robolectric (see README).
# bash start.sh [activity class] [key=value extras ...]; CLICKS="id,id=text,id#n,..." (taps, typing, list rows) and SECONDS_RUN=n are optional.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/classes:$(cat target/cp.txt)" server.StubServer 8080 stubs/server/data.json &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/8080 && printf 'HEAD / HTTP/1.0\r\n\r\n' >&3 && cat <&3) >/dev/null 2>&1 && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapp.server=http://127.0.0.1:8080 -Dzalrerex.api.url=http://127.0.0.1:8080 -Dzalrerex.log.url=http://127.0.0.1:8080 -Dactivity="${1:-}" -Dextras="${*:2}" -Dclicks="${CLICKS:-}" -Dseconds="${SECONDS_RUN:-6}"
