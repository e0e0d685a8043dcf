/*
 * Declares the data access used by HpkServiceImpl. Each item lookup, listing and update takes a
 * user name, so results stay within that user's items.
 */
package cn.cysalor.ih.hpk.hpkserver.db;

import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;

import java.util.List;

public interface HpkDbService {	
	String GetUserPswdByUserName(String userName);				//获取用户密码
	HpkPswdInfo GetHpkPsdwInfo(String userName, String ID);			//获取密码信息
	List<HpkPswdInfo> GetPswdInfoListWithNonePswd(String username);	//以列表形式获取用户密码信息(不含密码)
	int UpadatePswdInfo(String userName, HpkPswdInfo pswdInfo);		//更新密码信息
}
