/*
 * Operations the console client needs from the password service: a login check, the item list, a
 * lookup of one item by id, and client info.
 */
package cn.cysalor.ih.hpk.hpkclient;

import cn.cysalor.ih.hpk.hpkmodel.HpkClientInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;

import java.util.List;

public interface HpkClientService {
	public int UserLogin(HpkUser user);
	public List<HpkPswdInfo> GetPswdInfoList(HpkUser user);
	public HpkPswdInfo GetPswdInfo(HpkUser user, String id);
	public HpkClientInfo LoadClinetInfo();
}
