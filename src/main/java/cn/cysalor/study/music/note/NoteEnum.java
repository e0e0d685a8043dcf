/*
 * Lists notes with a letter number from 1 (A) to 7 (G) and a semitone number. It finds the note an
 * interval above another by adding the interval's two numbers and wrapping them back into range.
 */
package cn.cysalor.study.music.note;

import cn.cysalor.study.music.interval.IntervalEnum;

import java.util.Random;

public enum NoteEnum {
	/**
	 * Sharps and flats share semitone numbers across letters (A# and Bb are both 2); A_Flat uses 0
	 * while G_Sharp uses 12.
	 */
	A("A", 1, 1), A_Sharp("A#", 1, 2), B("B", 2, 3), C("C", 3, 4), C_Sharp("C#", 3, 5), D("D", 4, 6), D_Sharp("D#", 4, 7), E(
			"E", 5, 8), F("F", 6, 9), F_Sharp("F#", 6, 10), G("G", 7, 11), G_Sharp("G#", 7, 12), G_Flat("Gb", 7, 10), E_Flat(
			"Eb", 5, 7), D_Flat("Db", 4, 5), A_Flat("Ab", 1, 0), B_Flat("Bb", 2, 2);
	private final String noteName;
	private final int sinningNameValue;
	private final int levelValue;

	private NoteEnum(String noteName, int singingNameValue, int levelValue) {
		this.noteName = noteName;
		this.sinningNameValue = singingNameValue;
		this.levelValue = levelValue;
	}

	public String getNoteName() {
		return noteName;
	}

	public int getSinningNameValue() {
		return sinningNameValue;
	}

	public int getLevelValue() {
		return levelValue;
	}

	/**
	 * get rand Note(random)
	 */
	public static NoteEnum getRandomNote() {
		// Picks uniformly among all 17 constants, flats included.
		int r = (new Random()).nextInt(NoteEnum.values().length);
		return NoteEnum.values()[r];
	}

	/**
	 * get note by this note and a interval
	 */
	public NoteEnum FindNoteByIntervalInc(IntervalEnum iterval) {
		// E.g. G (7,11) plus M2 (1,2) gives 8,13, which wraps to 1,1, which is A. C# plus M3 gives
		// 5,9, which no constant has, so the result is null.
		int LNV = iterval.getLevelNameValue() + this.levelValue;
		int SNV = iterval.getSinningNameValue() + this.sinningNameValue;
		if (LNV >= 12) {
			LNV -= 12;
		}
		if (SNV >= 8) {
			SNV -= 7;
		}
		// G# is stored with semitone 12, so G with 0 is G#.
		if (SNV == 7 && LNV == 0) {
			LNV = 12;
		}
		return NoteEnum.getNoteByNameAndLevelName(SNV, LNV);
	}

	/**
	 * get Note by singing name value and level value
	 */
	public static NoteEnum getNoteByNameAndLevelName(int snv, int lnv) {
		// Each pair is distinct, so at most one constant matches.
		for (NoteEnum ne : NoteEnum.values()) {
			if (ne.levelValue == lnv && ne.sinningNameValue == snv) {
				return ne;
			}
		}
		return null;
	}
}
