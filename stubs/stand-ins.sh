#!/usr/bin/env bash
# Starts and stops the stand-ins for the outside services, on 127.0.0.1:
#   MongoDB (stubs.MongoStub), the word-segmentation web service (stubs.WordSegServer), and the
#   MQTT broker (Debian's mosquitto, started only when nothing answers on its port).
# Usage: stubs/stand-ins.sh start | stop | test   (test: start, mvn test, stop)
cd "$(dirname "$0")/.." || exit 1
RES=src/main/resources
RUN=stubs/target/run
MONGO_PORT=$(sed -n 's/^db_port=//p' $RES/mangodb.properties)
SEG_PORT=$(sed -n 's#^url=http://127.0.0.1:\([0-9]*\).*#\1#p' $RES/word_segmentation.properties)
MQTT_PORT=$(sed -n 's#^brokerUrl=tcp://127.0.0.1:##p' $RES/server.properties)

answers() { (exec 3<>/dev/tcp/127.0.0.1/"$1") 2>/dev/null; }

wait_for() {
	for _ in $(seq 120); do
		answers "$2" && return 0
		sleep 1
	done
	echo "$1 does not answer on port $2" >&2
	return 1
}

start() {
	mvn -B -q -f stubs/pom.xml compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt || return 1
	mkdir -p $RUN
	local cp="stubs/target/classes:$(cat stubs/target/classpath.txt)"
	if ! answers "$MONGO_PORT"; then
		java -cp "$cp" stubs.MongoStub "$MONGO_PORT" > $RUN/mongo.log 2>&1 &
		echo $! > $RUN/mongo.pid
	fi
	if ! answers "$SEG_PORT"; then
		java -Dfile.encoding=UTF-8 -cp "$cp" stubs.WordSegServer "$SEG_PORT" > $RUN/wordseg.log 2>&1 &
		echo $! > $RUN/wordseg.pid
	fi
	if ! answers "$MQTT_PORT"; then
		mosquitto -c stubs/mosquitto.conf > $RUN/mosquitto.log 2>&1 &
		echo $! > $RUN/mosquitto.pid
	fi
	wait_for MongoDB "$MONGO_PORT" && wait_for "word segmentation" "$SEG_PORT" && wait_for mosquitto "$MQTT_PORT"
}

stop() {
	for f in $RUN/*.pid; do
		[ -f "$f" ] && kill "$(cat "$f")" 2>/dev/null
		rm -f "$f"
	done
	return 0
}

case "$1" in
	start) start ;;
	stop) stop ;;
	test)
		start || { stop; exit 1; }
		mvn -B test
		rc=$?
		stop
		exit $rc ;;
	*) echo "usage: $0 start|stop|test" >&2; exit 2 ;;
esac
