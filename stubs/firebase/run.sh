#!/bin/bash
# Runs a command with the Firebase stand-in (server.js: firebase-server and the worker) started on
# localhost, and stops the server after. Installs the npm packages when they are missing.
#   stubs/firebase/run.sh <data.json|-> <command> [args...]
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
[ -d "$here/node_modules/firebase-server" ] || (cd "$here" && npm ci --no-audit --no-fund >/dev/null)
data="$1"; shift
log="$(mktemp)"
node "$here/server.js" "$data" >"$log" &
server=$!
trap 'kill $server 2>/dev/null; wait $server 2>/dev/null; rm -f "$log"' EXIT
until grep -q listening "$log"; do
  kill -0 $server 2>/dev/null || { cat "$log" >&2; echo "the Firebase stand-in did not start" >&2; exit 1; }
  sleep 0.1
done
"$@"
