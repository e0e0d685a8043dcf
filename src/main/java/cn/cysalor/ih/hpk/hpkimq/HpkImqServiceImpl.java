/*
 * SendHpkCmd ignores its argument and always returns 0.
 */
package cn.cysalor.ih.hpk.hpkimq;

import cn.cysalor.ih.hpk.hpkmodel.HpkCmd;

public class HpkImqServiceImpl implements HpkImqService {

	@Override
	public int SendHpkCmd(HpkCmd cmd) {
		return 0;
	}

}
