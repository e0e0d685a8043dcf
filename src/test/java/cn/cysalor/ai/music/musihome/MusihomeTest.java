/*
 * Exercises Musihome against the point_event collection, which clearEvents drops before each test
 * through the shared events field. One test reads events back via LoadEventList, one runs Musihome
 * as a separate JVM and checks that an event's start runs its module script once and its end stops
 * it, and one checks that main reports an empty collection on stderr.
 */
package cn.cysalor.ai.music.musihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cysalor.db.mangodb.MongoDb;

import com.mongodb.client.MongoCollection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.List;

import org.bson.Document;
import org.junit.Before;
import org.junit.Test;

/**
 * Needs the MongoDB stand-in (stubs/stand-ins.sh start).
 */
public class MusihomeTest {

	private MongoCollection<Document> events;

	@Before
	public void clearEvents() {
		events = MongoDb.getInstance().getMongoDatabase().getCollection("point_event");
		// Dropping the collection leaves only this test's inserts, so list positions below follow
		// insertion order.
		events.drop();
	}

	/**
	 * Writes one event with the six fields LoadEventList reads; times carry hour and minute only.
	 */
	private void insertEvent(String name, String module, int startHour, int startMin, int endHour, int endMin) {
		events.insertOne(new Document("event_name", name).append("event_module", module).append("start_hour", startHour)
				.append("start_min", startMin).append("end_hour", endHour).append("end_min", endMin));
	}

	@Test
	public void loadEventListReadsTheEvents() {
		insertEvent("morning", "music-play", 7, 30, 8, 0);
		// An event with no time fields, expected back with -1 as its start hour.
		events.insertOne(new Document("event_name", "untimed").append("event_module", "music-play"));

		List<PointEvent> list = Musihome.LoadEventList();
		assertEquals(2, list.size());
		PointEvent morning = list.get(0);
		assertEquals("morning", morning.getEventName());
		assertEquals("music-play", morning.getEventModule());
		assertEquals(7, morning.getStartHour());
		assertEquals(30, morning.getStartMin());
		assertEquals(8, morning.getEndHour());
		assertEquals(0, morning.getEndMin());
		assertEquals(-1, list.get(1).getStartHour());
	}

	@Test
	public void anEventStartsItsModuleOnceAndItsEndStopsIt() throws Exception {
		// Waits for second 40 to 50 so the event minute is already running and the end minute
		// comes within about 20 seconds; e.g. at 12:00:45 the event spans 12:00 to 12:01.
		while (LocalTime.now().getSecond() < 40 || LocalTime.now().getSecond() > 50) {
			Thread.sleep(1000);
		}
		LocalTime now = LocalTime.now();
		// plusMinutes wraps at midnight, so a start at 23:59 ends at 00:00, and the minute-only
		// loop below still works.
		LocalTime end = now.plusMinutes(1);
		insertEvent("now", "once", now.getHour(), now.getMinute(), end.getHour(), end.getMinute());

		File dir = new File("target/musihome");
		dir.mkdirs();
		File script = new File(dir, "once.sh");
		// The script named after the module appends its PID to runs.txt, then exec replaces the
		// shell with sleep, so that PID is the process that must be stopped.
		Files.writeString(script.toPath(), "#!/bin/sh\necho $$ >> runs.txt\nexec sleep 300\n");
		script.setExecutable(true);
		File runs = new File(dir, "runs.txt");
		// Removing runs.txt leaves only PIDs written during this run.
		runs.delete();

		// Musihome runs in its own JVM with this test's classpath, dir as its working directory,
		// and all output in out.txt.
		Process musihome = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				Musihome.class.getName()).directory(dir).redirectErrorStream(true)
				.redirectOutput(new File(dir, "out.txt")).start();
		try {
			// Polls until the clock reaches the end minute, then gives Musihome three seconds to
			// act on it.
			while (LocalTime.now().getMinute() != end.getMinute()) {
				Thread.sleep(500);
			}
			Thread.sleep(3000);
		} finally {
			// destroy sits in finally so the child JVM does not outlive a failed or interrupted
			// wait.
			musihome.destroy();
		}
		List<String> pids = Files.readAllLines(runs.toPath());
		// One PID shows the start fired once even though Musihome kept running through the start
		// minute; a dead PID shows the end stopped the script.
		assertEquals(1, pids.size());
		assertFalse(ProcessHandle.of(Long.parseLong(pids.get(0))).map(ProcessHandle::isAlive).orElse(false));
	}

	@Test
	public void anEmptyCollectionIsReported() {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			// With the collection dropped, main finds no events and must print ERR_NOEVENTLIST to
			// stderr, which is captured in out.
			Musihome.main(new String[0]);
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString(), out.toString().contains(MusihomeConstants.ERR_NOEVENTLIST));
	}

}
