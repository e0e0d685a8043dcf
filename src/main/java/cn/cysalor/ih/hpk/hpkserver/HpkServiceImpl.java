package cn.cysalor.ih.hpk.hpkserver;

import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkserver.db.HpkDbService;
import cn.cysalor.ih.hpk.hpkserver.db.HpkDbServiceImpl;

import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.jws.WebService;

@WebService
public class HpkServiceImpl implements HpkService{

	@Override
	public int UserLogin(String jsonUser) {
		String RightPswd;
		HpkUser user;
		HpkDbService dbService = new HpkDbServiceImpl();
		//为空或长度为0
		if (jsonUser == null || jsonUser.isEmpty()){
			return -1;
		}
		user = JSON.parseObject(jsonUser, HpkUser.class);
		
		RightPswd = dbService.GetUserPswdByUserName(user.getUserName());
		//数据库中查询不到
		if (RightPswd == null || RightPswd.isEmpty()){
			return -2;
		}
		//比较返回
		if (RightPswd.equals(user.getPassword())){
			return 0;
		}else{
			return -1;
		}
	}
	@Override
	public String GetPswdInfoList(String username) {
		HpkDbService dbService = new HpkDbServiceImpl();
		if (username == null || username.isEmpty()){
			return null;
		}
		List<HpkPswdInfo> list  = dbService.GetPswdInfoListWithNonePswd(username);
		return JSON.toJSONString(list);
	}
	@Override
	public String GetPswdInfo(String ID) {

		HpkDbService dbService = new HpkDbServiceImpl();
		if (ID == null || ID.isEmpty()){
			return null;
		}
		HpkPswdInfo info  = dbService.GetHpkPsdwInfo(ID);
		return JSON.toJSONString(info);		
	}
	@Override
	public int UpadatePswdInfo(String jsonHpkPswdInfo) {
		HpkDbService dbService = new HpkDbServiceImpl();
		HpkPswdInfo info = JSON.parseObject(jsonHpkPswdInfo, HpkPswdInfo.class);
		return dbService.UpadatePswdInfo(info);

	}

	@Override
	public String Test(String test) {
		return "test:"+test;
	}

}
