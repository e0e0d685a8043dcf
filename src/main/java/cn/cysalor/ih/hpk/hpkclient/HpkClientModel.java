/*
 * Mutable state shared by the console callbacks: the current step, the user's credentials, a login
 * flag, and the items fetched after login.
 */
package cn.cysalor.ih.hpk.hpkclient;

import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkutil.HpkConstants;

import java.util.List;

public class HpkClientModel {
	public int stateCode=HpkConstants.START_STATUS_CODE;
	public HpkUser user = new HpkUser();
	public boolean login = false;
	public List<HpkPswdInfo> pswdInfoList;
}
