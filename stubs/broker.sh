#!/usr/bin/env bash
# Stand-in for the exchange's RabbitMQ broker: starts Debian's rabbitmq-server on 127.0.0.1:5672 and
# provisions it for the exchange stand-in (stubs/exchange) and the client:
#   vhost comtrader; backend user STANDIN/standin (administrator, all permissions);
#   one broker user per exchange user of stubs/exchange/standin.properties (user.<LOGIN>.password=...),
#   named in upper case, with that password and all permissions on the vhost.
# Usage: bash stubs/broker.sh start      (idempotent; fast when already running and provisioned)
set -euo pipefail

CONFIG=${STANDIN_CONFIG:-"$(cd "$(dirname "$0")" && pwd)/exchange/standin.properties"}
VHOST=comtrader
BACKEND_USER=STANDIN
BACKEND_PASSWORD=standin
MARKER=/var/lib/rabbitmq/.standin-provisioned

log() { echo "broker.sh: $*" >&2; }

port_open() { (exec 3<>/dev/tcp/127.0.0.1/5672) 2>/dev/null; }

# Exchange users from the stand-in config: lines "LOGIN PASSWORD", login upper-cased.
config_users() {
    sed -n 's/^[[:space:]]*user\.\([A-Za-z0-9_]*\)\.password[[:space:]]*=[[:space:]]*\(.*[^[:space:]]\)[[:space:]]*$/\1 \2/p' "$CONFIG" |
        while read -r login password; do echo "${login^^} $password"; done
}

start_broker() {
    if port_open; then
        return
    fi
    log "starting rabbitmq-server on 127.0.0.1:5672"
    export RABBITMQ_NODE_IP_ADDRESS=127.0.0.1 RABBITMQ_NODE_PORT=5672
    rabbitmq-server -detached >/dev/null 2>&1 || true
    if ! timeout 120 rabbitmqctl -q await_startup >/dev/null 2>&1; then
        # -detached may return before the node can be reached; wait for the port as well.
        for _ in $(seq 1 60); do port_open && break; sleep 1; done
        timeout 60 rabbitmqctl -q await_startup >/dev/null
    fi
    port_open || { log "rabbitmq-server did not start (see /var/log/rabbitmq)"; exit 1; }
}

provision() {
    local users fingerprint listed missing=0 login password
    users=$(config_users)
    [ -n "$users" ] || { log "no users found in $CONFIG"; exit 1; }
    fingerprint=$(printf '%s\n%s %s\n%s\n' "$VHOST" "$BACKEND_USER" "$BACKEND_PASSWORD" "$users" | sha256sum | cut -d' ' -f1)

    # Fast path: the vhost exists, every user has permissions on it and the passwords were set from this config.
    if [ -f "$MARKER" ] && [ "$(cat "$MARKER")" = "$fingerprint" ] &&
        listed=$(rabbitmqctl -s list_permissions -p "$VHOST" 2>/dev/null </dev/null | awk '{print $1}'); then
        for login in $BACKEND_USER $(echo "$users" | awk '{print $1}'); do
            grep -qx "$login" <<<"$listed" || missing=1
        done
        [ $missing = 0 ] && return
    fi

    log "provisioning vhost $VHOST and users"
    rabbitmqctl -s list_vhosts </dev/null | grep -qx "$VHOST" || rabbitmqctl -q add_vhost "$VHOST" </dev/null
    listed=$(rabbitmqctl -s list_users </dev/null | awk '{print $1}')
    ensure_user "$BACKEND_USER" "$BACKEND_PASSWORD" administrator
    while read -r login password; do
        ensure_user "$login" "$password" ""
    done <<<"$users"
    echo "$fingerprint" > "$MARKER"
}

ensure_user() {
    local login=$1 password=$2 tags=$3
    if grep -qx "$login" <<<"$listed"; then
        rabbitmqctl -q change_password "$login" "$password" >/dev/null </dev/null
    else
        rabbitmqctl -q add_user "$login" "$password" >/dev/null </dev/null
    fi
    rabbitmqctl -q set_user_tags "$login" $tags >/dev/null </dev/null
    rabbitmqctl -q set_permissions -p "$VHOST" "$login" '.*' '.*' '.*' >/dev/null </dev/null
}

case "${1:-}" in
    start)
        [ -f "$CONFIG" ] || { log "config $CONFIG not found"; exit 1; }
        start_broker
        provision
        ;;
    *)
        echo "usage: $0 start" >&2
        exit 2
        ;;
esac
