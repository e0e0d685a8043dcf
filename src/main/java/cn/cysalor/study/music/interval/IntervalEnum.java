/*
 * Names each interval from P1 to P8 by two numbers, a count of letter steps and a count of
 * semitones, and finds the interval between two NoteEnum values. It subtracts their matching
 * numbers and then scans the constants for that pair. NoteEnum uses the same two numbers to step
 * upward from a note.
 */
package cn.cysalor.study.music.interval;

import cn.cysalor.study.music.note.NoteEnum;

public enum IntervalEnum {
	/**
	 * Every (sinningNameValue, levelNameValue) pair is distinct, so the scan below matches at most
	 * one constant; e.g. M3 is 2 letter steps and 4 semitones.
	 */
	P1("P1", "Perfect unison", 0, 0), A1("A1", "Augmented unison", 0, 1), d2("d2", "Diminished second", 1, 0), m2("m2", "Minor second", 1, 1), M2(
			"M2", "Major second", 1, 2), A2("A2", "Augmented second", 1, 3), d3("d3", "Diminished third", 2, 2), m3("m3", "Minor third", 2, 3), M3(
			"M3", "Major third", 2, 4), P4("P4", "Perfect fourth", 3, 5), A4("A4", "Augmented fourth", 3, 6), d5("d5", "Diminished fifth", 4, 6), P5(
			"P5", "Perfect fifth", 4, 7), A5("A5", "Augmented fifth", 4, 8), m6("m6", "Minor sixth", 5, 8), M6("M6", "Major sixth", 5, 9), d7(
			"d7", "Diminished seventh", 6, 9), m7("m7", "Minor seventh", 6, 10), M7("M7", "Major seventh", 6, 11), P8("P8",
			"Perfect octave", 7, 12);
	private final String name;
	private final String intervalfullName;
	private final int sinningNameValue;
	private final int levelNameValue;

	private IntervalEnum(String name, String IntervalfullName, int sinningNameValue, int levelNameValue) {
		this.name = name;
		this.intervalfullName = IntervalfullName;
		this.sinningNameValue = sinningNameValue;
		this.levelNameValue = levelNameValue;
	}

	/**
	 * get interval Name by Note1 and Note2 (isInc = true: measured upward
	 * from baseNote to topNote, otherwise downward)
	 * 
	 * @param baseNote
	 *            base note
	 * @param topNote
	 *            other note
	 */
	public static IntervalEnum GetIntervalByNotes(NoteEnum baseNote, NoteEnum topNote, boolean isInc) {
		int SVD, LVD;
		if (isInc) {
			SVD = topNote.getSinningNameValue() - baseNote.getSinningNameValue();
			LVD = topNote.getLevelValue() - baseNote.getLevelValue();
			// If either difference is negative, both wrap by an octave together; e.g. upward from
			// G (7,11) to C (3,4) gives -4,-7, then 3,5, which is P4.
			if (SVD < 0 || LVD < 0) {
				SVD += 7;
				LVD += 12;
			}
		} else {
			SVD = baseNote.getSinningNameValue() - topNote.getSinningNameValue();
			LVD = (baseNote.getLevelValue() - topNote.getLevelValue());
			if (SVD < 0 || LVD < 0) {
				SVD += 7;
				LVD += 12;
			}
		}
		// A semitone difference of exactly 12 is looked up as 0.
		if (LVD == 12) {
			LVD = 0;
		}
		// Prints both differences to standard output on every call.
		System.out.println("SVD=" + SVD + ";LVD=" + LVD);
		for (IntervalEnum ie : IntervalEnum.values()) {
			if (ie.sinningNameValue == SVD && ie.levelNameValue == LVD) {
				return ie;
			}
		}
		// Null when no constant has that pair of numbers.
		return null;
	}

	/**
	 * get interval Name by Note1 and Note2 (measured upward)
	 * 
	 * @param baseNote
	 *            lower note
	 * @param topNote
	 *            higher note
	 */
	public static IntervalEnum GetIntervalByNotes(NoteEnum baseNote, NoteEnum topNote) {
		return GetIntervalByNotes(baseNote, topNote, true);
	}

	public String getName() {
		return name;
	}

	public String getIntervalfullName() {
		return intervalfullName;
	}

	public int getSinningNameValue() {
		return sinningNameValue;
	}

	public int getLevelNameValue() {
		return levelNameValue;
	}

}
