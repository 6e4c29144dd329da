#!/usr/bin/env bash
# Starts stubs/server on 127.0.0.1:8080, then the app under Robolectric (see README).
# bash start.sh [activity class] [key=value extras ...]; CLICKS="id,id" and SECONDS_RUN=n are optional.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/classes:$(cat target/cp.txt)" server.StubServer 8080 stubs/server/data.json &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/8080) 2>/dev/null && break; sleep 0.2; done
mvn -B -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dactivity="${1:-}" -Dextras="${*:2}" -Dclicks="${CLICKS:-}" -Dseconds="${SECONDS_RUN:-6}"
