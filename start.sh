#!/usr/bin/env bash
# Starts the program: the stand-in server on 127.0.0.1:8089, then Robolectric builds HomeActivity
# with the JVM's proxy setting pointing the app at that server, and prints what the screen shows.
set -eu
cd "$(dirname "$0")"
java stubs/server/StandInServer.java 8089 &
server=$!
trap 'kill $server' EXIT
mvn -B test -Dtest=StartProgram -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089
