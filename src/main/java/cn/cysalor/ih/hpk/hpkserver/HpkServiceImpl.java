/*
 * Implements the web service on top of HpkDbService. UserLogin compares the password in the JSON
 * user with the stored one. Every other operation except Test first calls UserLogin and goes on
 * only when it returns 0. Each call builds its own HpkDbServiceImpl and parses the JSON user again
 * to get the user name, so all data access is limited to that name's items.
 */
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

	/**
	 * Returns -1 for null or empty input and for a wrong password, -2 when the name is unknown or
	 * its stored password is empty, and 0 only when the stored password equals the sent one.
	 */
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
	//以下均需用户名及密码正确, 且只涉及该用户自己的项目
	@Override
	public String GetPswdInfoList(String jsonUser) {
		HpkDbService dbService = new HpkDbServiceImpl();
		// A failed login gives null rather than an empty list, while a valid user with no items
		// gets an empty JSON array.
		if (UserLogin(jsonUser) != 0){
			return null;
		}
		List<HpkPswdInfo> list  = dbService.GetPswdInfoListWithNonePswd(JSON.parseObject(jsonUser, HpkUser.class).getUserName());
		return JSON.toJSONString(list);
	}
	@Override
	public String GetPswdInfo(String jsonUser, String ID) {

		HpkDbService dbService = new HpkDbServiceImpl();
		// The ID is checked first, so a missing ID returns null without touching the database. The
		// lookup matches both ID and user name, so another user's ID finds nothing.
		if (ID == null || ID.isEmpty() || UserLogin(jsonUser) != 0){
			return null;
		}
		HpkPswdInfo info  = dbService.GetHpkPsdwInfo(JSON.parseObject(jsonUser, HpkUser.class).getUserName(), ID);
		return JSON.toJSONString(info);		
	}
	@Override
	public int UpadatePswdInfo(String jsonUser, String jsonHpkPswdInfo) {
		HpkDbService dbService = new HpkDbServiceImpl();
		// Any login failure, including an unknown user, is reported here as -1. The database layer
		// returns -2 only when the user has no item with that name.
		if (UserLogin(jsonUser) != 0){
			return -1;
		}
		HpkPswdInfo info = JSON.parseObject(jsonHpkPswdInfo, HpkPswdInfo.class);
		// The item is located by its item name, not by ID, and only its description and password
		// are changed.
		return dbService.UpadatePswdInfo(JSON.parseObject(jsonUser, HpkUser.class).getUserName(), info);

	}

	/**
	 * Echoes the argument with a prefix without any login, e.g. "x" becomes "test:x".
	 */
	@Override
	public String Test(String test) {
		return "test:"+test;
	}

}
