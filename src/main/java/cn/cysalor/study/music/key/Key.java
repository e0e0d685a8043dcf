/*
 * Holds one key: a scale type, a tonic and the note for each of the seven solfeggio degrees.
 * KeyEnum builds that note map once, at construction, and the key prints those notes in degree
 * order.
 */
package cn.cysalor.study.music.key;

import cn.cysalor.study.music.interval.SolfeggioEnum;
import cn.cysalor.study.music.note.NoteEnum;

import java.util.HashMap;
import java.util.Map;

public class Key {
	private Map<SolfeggioEnum, NoteEnum> KeyNoteMap = new HashMap<SolfeggioEnum, NoteEnum>();
	private KeyEnum keyType;
	private NoteEnum mainNote;

	public Key(KeyEnum type, NoteEnum note) {
		this.KeyNoteMap = KeyEnum.getKeyNoteMap(type, note);
		mainNote = note;
		keyType = type;
	}

	public void printKeyNoteName() {
		String Str = "";
		for (SolfeggioEnum se : SolfeggioEnum.values()) {
			Str += "->" + KeyNoteMap.get(se).getNoteName();
		}
		// Drops the leading "->", so C major prints C->D->E->F->G->A->B.
		Str = Str.substring(2, Str.length());
		System.out.println("Key in " + mainNote.getNoteName() + " " + keyType + ":");
		System.out.println(Str);

	}

	public void setKeyNoteMap(Map<SolfeggioEnum, NoteEnum> keyNoteMap) {
		this.KeyNoteMap = keyNoteMap;
	}

	public Map<SolfeggioEnum, NoteEnum> getKeyNoteMap() {
		return KeyNoteMap;
	}

	/**
	 * Changes only the stored type; the note map is not rebuilt.
	 */
	public void setKey(KeyEnum ketType) {
		this.keyType = ketType;
	}

}
