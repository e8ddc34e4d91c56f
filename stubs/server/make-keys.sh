#!/usr/bin/env bash
# Makes the backend stand-in's key pair, with a certificate that names each host in stubs/server/hosts,
# and a trust store holding that certificate, which the tests and the start give to the JVM.
set -euo pipefail
cd "$(dirname "$0")"
out=${1:-../../.gen/server}
[ -f $out/truststore.jks ] && [ $out/truststore.jks -nt hosts ] && exit 0
rm -rf $out && mkdir -p $out
san=$(awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (i > 2 ? "," : ""), $i}' hosts)
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=app.example \
  -ext "SAN=$san" -keystore $out/standin.jks -storepass changeit -keypass changeit -storetype JKS 2>/dev/null
keytool -exportcert -alias standin -keystore $out/standin.jks -storepass changeit -file $out/standin.crt 2>/dev/null
keytool -importcert -noprompt -alias standin -file $out/standin.crt -keystore $out/truststore.jks \
  -storepass changeit -storetype JKS 2>/dev/null
