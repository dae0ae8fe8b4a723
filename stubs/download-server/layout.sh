#!/usr/bin/env bash
# Lays out a folder that a static HTTP server (python3 -m http.server) can serve as the launcher's
# download server: run.jnlp plus every jar named <name>__V<version>.jar, as the launcher requests them.
# The main jar is the one in 001_ch/target, the other jars are those of 001_ch/target/lib, so run
# `mvn package` first. Usage: layout.sh [folder] [version] [args]   (default: stubs/download-server/www, and the
# version of version.properties; a given version is written into run.jnlp and names the main jar; args, the
# settings the launcher passes on to ExpoVit, one space apart, go into run.jnlp as its command-line-args)
set -euo pipefail

root=$(cd "$(dirname "$0")/../.." && pwd)
out=${1:-$root/stubs/download-server/www}

version=1.0.0
props=$root/001_ch/src/main/resources/ch/bellevo/edec/service/config/version.properties
if [ -f "$props" ]; then
    version=$(sed -n 's/^[[:space:]]*version[[:space:]]*[=:][[:space:]]*//p' "$props" | head -n 1 | tr -d '\r')
fi
version=${2:-$version}
args=${3:-}

main_jar=$(find "$root/001_ch/target" -maxdepth 1 -name '*.jar' | head -n 1)
if [ -z "$main_jar" ] || [ ! -d "$root/001_ch/target/lib" ]; then
    echo "no jar in 001_ch/target or no 001_ch/target/lib: run mvn package first" >&2
    exit 1
fi

mkdir -p "$out"
rm -f "$out"/*.jar "$out"/run.jnlp

# Prints one <jar> line and copies the jar as <name>__V<version>.jar.
# "miglayout-swing-11.4.2.jar" gives name miglayout-swing and version 11.4.2; a file name without a
# trailing version gets the project version.
add_jar() {
    local file=$1 attributes=$2 base name jar_version
    base=$(basename "$file" .jar)
    if [[ $base =~ ^(.+)-([0-9][A-Za-z0-9._-]*)$ ]]; then
        name=${BASH_REMATCH[1]}
        jar_version=${BASH_REMATCH[2]}
    else
        name=$base
        jar_version=$version
    fi
    if [ "$attributes" = main ]; then
        jar_version=$version
        attributes=' main="true"'
    fi
    cp "$file" "$out/${name}__V${jar_version}.jar"
    echo "    <jar href=\"$name.jar\" version=\"$jar_version\"$attributes/>"
}

{
    echo '<?xml version="1.0" encoding="UTF-8"?>'
    echo "<jnlp spec=\"1.0+\" version=\"$version\">"
    echo '  <resources>'
    if [ -n "$args" ]; then
        echo "    <!-- launcher-jre-version=17; command-line-args=$args; -->"
    else
        echo '    <!-- launcher-jre-version=17 -->'
    fi
    for jar in "$root"/001_ch/target/lib/*.jar; do
        add_jar "$jar" ""
    done
    add_jar "$main_jar" main
    echo '  </resources>'
    echo '</jnlp>'
} > "$out/run.jnlp"

echo "laid out $out (version $version)"
