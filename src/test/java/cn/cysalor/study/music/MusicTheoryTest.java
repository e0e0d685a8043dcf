/*
 * Checks the notes a Key prints for its scale and IntervalEnum lookups from note pairs.
 */
package cn.cysalor.study.music;

import static org.junit.Assert.assertEquals;

import cn.cysalor.study.music.interval.IntervalEnum;
import cn.cysalor.study.music.key.Key;
import cn.cysalor.study.music.key.KeyEnum;
import cn.cysalor.study.music.note.NoteEnum;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MusicTheoryTest {

	/**
	 * Captures what printKeyNoteName writes to System.out and returns its second line, the scale
	 * notes joined by "->".
	 */
	private static String keyNotes(KeyEnum type, NoteEnum note) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			new Key(type, note).printKeyNoteName();
		} finally {
			System.setOut(out);
		}
		// \R matches any line break, so CRLF output splits the same as LF.
		return buf.toString().split("\\R")[1];
	}

	@Test
	public void keysListTheirNotes() {
		// A major has three sharps: C#, F# and G#.
		assertEquals("A->B->C#->D->E->F#->G#", keyNotes(KeyEnum.Major, NoteEnum.A));
		// C minor has three flats: Eb, Ab and Bb.
		assertEquals("C->D->Eb->F->G->Ab->Bb", keyNotes(KeyEnum.Minor, NoteEnum.C));
	}

	@Test
	public void intervalsAcrossTheOctave() {
		// G up to C crosses the octave: G A B C spans four letters and five semitones, a perfect
		// fourth.
		assertEquals(IntervalEnum.P4, IntervalEnum.GetIntervalByNotes(NoteEnum.G, NoteEnum.C));
		assertEquals(IntervalEnum.m3, IntervalEnum.GetIntervalByNotes(NoteEnum.C, NoteEnum.A, false));
		// B up to A-flat spans seven letters, B through A, but only nine semitones, a diminished
		// seventh.
		assertEquals(IntervalEnum.d7, IntervalEnum.GetIntervalByNotes(NoteEnum.B, NoteEnum.A_Flat));
	}

}
