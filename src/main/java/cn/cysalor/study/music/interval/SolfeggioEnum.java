/*
 * Names the seven scale degrees in order, each numbered from 1 to 7.
 */
package cn.cysalor.study.music.interval;

public enum SolfeggioEnum {
	Do(1), Re(2), Me(3), Fa(4), Sol(5), La(6), Ti(7);
	private final int SolfeggioValue;

	private SolfeggioEnum(int SolfeggioValue) {
		this.SolfeggioValue = SolfeggioValue;
	}

	public int getSolfeggioValue() {
		return SolfeggioValue;
	}
}
