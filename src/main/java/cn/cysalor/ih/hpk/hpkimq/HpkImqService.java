/*
 * Contract for sending one HpkCmd and getting back an int status.
 */
package cn.cysalor.ih.hpk.hpkimq;

import cn.cysalor.ih.hpk.hpkmodel.HpkCmd;

public interface HpkImqService {
	public int SendHpkCmd(HpkCmd cmd);
}
