package cn.cysalor.ih.hpk.hpkclient;

import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;

import java.util.List;

public class HpkClientModel {
	public int stateCode=0;
	public HpkUser user = new HpkUser();
	public boolean login = false;
	public List<HpkPswdInfo> pswdInfoList;
}
