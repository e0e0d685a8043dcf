/*
 * Lists the intervals above the tonic for the major and minor scales. It turns a scale type and a
 * tonic into a fresh map from each solfeggio degree to a note.
 */
package cn.cysalor.study.music.key;

import cn.cysalor.study.music.interval.IntervalEnum;
import cn.cysalor.study.music.interval.SolfeggioEnum;
import cn.cysalor.study.music.note.NoteEnum;

import java.util.HashMap;
import java.util.Map;

public enum KeyEnum {
	Major, Minor;
	/**
	 * Both arrays hold seven intervals, indexed in the declaration order of SolfeggioEnum.
	 */
	private static IntervalEnum[] MajorArray = new IntervalEnum[] { IntervalEnum.P1, IntervalEnum.M2, IntervalEnum.M3,
			IntervalEnum.P4, IntervalEnum.P5, IntervalEnum.M6, IntervalEnum.M7 };
	private static IntervalEnum[] MinorArray = new IntervalEnum[] { IntervalEnum.P1, IntervalEnum.M2, IntervalEnum.m3,
			IntervalEnum.P4, IntervalEnum.P5, IntervalEnum.m6, IntervalEnum.m7 };

	public static Map<SolfeggioEnum, NoteEnum> getKeyNoteMap(KeyEnum type, NoteEnum note) {
		IntervalEnum[] array = null;
		switch (type) {
		case Major:
			array = MajorArray;
			break;
		case Minor:
			array = MinorArray;
			break;
		default:
			break;
		}
		Map<SolfeggioEnum, NoteEnum> map = new HashMap<SolfeggioEnum, NoteEnum>();
		for (int i = 0; i < SolfeggioEnum.values().length; i++) {
			SolfeggioEnum se = SolfeggioEnum.values()[i];
			IntervalEnum iterval = array[i];
			// A degree maps to null when no NoteEnum has the computed numbers, e.g. the third of
			// C# major.
			map.put(se, note.FindNoteByIntervalInc(iterval));
		}
		return map;
	}
}
