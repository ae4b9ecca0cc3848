#!/bin/bash
# Runs a command with the Firebase stand-in (server.js: firebase-server and the worker) started on
# localhost, and stops the server after. Installs the npm packages when they are missing.
#   stubs/firebase/run.sh <data.json|-> <command> [args...]
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
[ -d "$here/node_modules/firebase-server" ] || (cd "$here" && npm ci --no-audit --no-fund >/dev/null)
data="$1"; shift
port="$(node "$here/server.js" --port)"
node "$here/server.js" "$data" &
server=$!
trap 'kill $server 2>/dev/null; wait $server 2>/dev/null || true' EXIT
for _ in $(seq 100); do
  (echo >"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  kill -0 $server 2>/dev/null || { echo "Firebase stand-in did not start" >&2; exit 1; }
  sleep 0.1
done
"$@"
