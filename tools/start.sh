#!/usr/bin/env bash
# Starts the app under Robolectric for a person (README, "Start"): builds, then runs start.AppDriver,
# which reads actions from standard input and prints the screen after each.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile dependency:build-classpath \
  -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Xmx2g -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" start.AppDriverKt
