package cn.cysalor.ih.hpk.hpkserver;

import javax.jws.WebMethod;
import javax.jws.WebService;

@WebService
public interface HpkService{	
	@WebMethod int UserLogin(String jsonUser);			//用户登陆,返回值(0: 登陆成功, 其他: 登陆失败)
	@WebMethod String GetPswdInfoList(String jsonUser);	//取到ID,name,dscp供key显示用
	@WebMethod String GetPswdInfo(String jsonUser, String ID);	//查询ID获得所有的HpkPswdInfo信息
	@WebMethod int UpadatePswdInfo(String jsonUser, String jsonHpkPswdInfo);	//按项目名更新, 返回值(0: 成功, 其他: 失败)
	@WebMethod String Test(String para);				//测试用函数
}
