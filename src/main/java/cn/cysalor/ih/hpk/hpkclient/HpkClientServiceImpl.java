/*
 * Implements HpkClientService by calling named web-service operations through WebServiceProxy. The
 * user is sent as fastjson-serialized JSON, and JSON replies are parsed back.
 */
package cn.cysalor.ih.hpk.hpkclient;

import cn.cysalor.ih.hpk.hpkmodel.HpkClientInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkutil.HpkConstants;
import cn.cysalor.webservice.server.WebServiceProxy;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 通过HpkServer的web service取得用户及密码信息
 */
public class HpkClientServiceImpl implements HpkClientService {
	@Override
	public int UserLogin(HpkUser user) {
		// 服务器返回0为登陆成功, 此时返回1
		String ret = Call("UserLogin", JSON.toJSONString(user));
		// Only the reply "0" gives 1. Anything else, including null, gives 0, which matches the
		// client's check for 1.
		return "0".equals(ret) ? 1 : 0;
	}

	@Override
	public HpkPswdInfo GetPswdInfo(HpkUser user, String id) {
		String ret = Call("GetPswdInfo", JSON.toJSONString(user), id);
		return ret == null ? null : JSON.parseObject(ret, HpkPswdInfo.class);
	}

	@Override
	public HpkClientInfo LoadClinetInfo() {
		return null;
	}

	@Override
	public List<HpkPswdInfo> GetPswdInfoList(HpkUser user) {
		String ret = Call("GetPswdInfoList", JSON.toJSONString(user));
		// A null reply becomes a null list, which the client treats the same as an empty one.
		return ret == null ? null : JSON.parseArray(ret, HpkPswdInfo.class);
	}

	/**
	 * Every operation goes to the same configured URL and host. The varargs are passed on in
	 * order.
	 */
	private String Call(String methodName, String... args) {
		return WebServiceProxy.CallWebService(HpkConstants.HPK_SERVICE_URL, HpkConstants.HPK_SERVICE_HOST, methodName,
				args);
	}
}
