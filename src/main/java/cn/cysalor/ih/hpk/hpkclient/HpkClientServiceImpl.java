package cn.cysalor.ih.hpk.hpkclient;

import cn.cysalor.ih.hpk.hpkmodel.HpkClientInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkstub.Hpkstub;

import java.util.List;

public class HpkClientServiceImpl implements HpkClientService {
	@Override
	public int UserLogin(HpkUser user) {
		return 1;
	}

	@Override
	public HpkPswdInfo GetPswdInfo(String id) {
		return Hpkstub.GetPswdInfoStub();
	}

	@Override
	public HpkClientInfo LoadClinetInfo() {
		return null;
	}

	@Override
	public List<HpkPswdInfo> GetPswdInfoList(HpkUser user) {
		return Hpkstub.GetPswdKeyListStub();
	}
 

}
