#!/usr/bin/env bash
# Starts the client with what it needs from stubs/: the broker (stubs/broker.sh), the exchange stand-in
# (stubs/exchange, ExchangeStandIn) and the profile/log/pages stand-in (RemoteStandIn) when they are not
# running yet, then the client itself. The stand-ins keep running after the client exits; `stop` ends them.
# Usage: bash stubs/start.sh          broker + stand-ins + one client
#        bash stubs/start.sh client   one more client (e.g. for a second user)
#        bash stubs/start.sh stop     stop the stand-ins started here
set -euo pipefail
cd "$(dirname "$0")/.."
RUN=target/stubs-run
mkdir -p "$RUN"

if [ "${1:-}" = stop ]; then
    for p in "$RUN"/*.pid; do [ -f "$p" ] && kill "$(cat "$p")" 2>/dev/null; rm -f "$p"; done
    exit 0
fi

if [ ! -f target/classes/exchange.xml ] || [ ! -f "$RUN/test.cp" ] || [ pom.xml -nt "$RUN/test.cp" ]; then
    mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$RUN/test.cp"
    mvn -B -q dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile="$RUN/runtime.cp"
else
    mvn -B -q test-compile
fi
JAVA_OPENS="--add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED"

port_open() { (exec 3<>/dev/tcp/127.0.0.1/"$1") 2>/dev/null; }
alive() { [ -f "$RUN/$1.pid" ] && kill -0 "$(cat "$RUN/$1.pid")" 2>/dev/null; }

if [ "${1:-}" != client ]; then
    bash stubs/broker.sh start
    STANDIN_CP="target/test-classes:target/classes:$(cat "$RUN/test.cp")"
    if ! alive exchange; then
        java -cp "$STANDIN_CP" com.dortenex.comxerv.standin.ExchangeStandIn > "$RUN/exchange.log" 2>&1 &
        echo $! > "$RUN/exchange.pid"
        until grep -q 'stand-in ready' "$RUN/exchange.log"; do
            kill -0 "$(cat "$RUN/exchange.pid")" 2>/dev/null || { cat "$RUN/exchange.log"; exit 1; }
            sleep 1
        done
    fi
    if ! alive remote; then
        java -cp "$STANDIN_CP" com.dortenex.comxerv.standin.remote.RemoteStandIn > "$RUN/remote.log" 2>&1 &
        echo $! > "$RUN/remote.pid"
        until port_open 18080; do
            kill -0 "$(cat "$RUN/remote.pid")" 2>/dev/null || { cat "$RUN/remote.log"; exit 1; }
            sleep 1
        done
    fi
fi

exec java $JAVA_OPENS -cp "target/classes:$(cat "$RUN/runtime.cp")" com.dortenex.comxerv.comtrader.jfx.ComTrader
