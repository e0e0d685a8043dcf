/*
 * Calls a remote SOAP operation through Apache Axis. The namespace argument is used as the
 * operation name. Returns the reply cast to String, or null if any step throws.
 */
package cn.cysalor.ih.hpk.hpkclient;

import java.net.URL;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;

public class HpkWebServiceProxy
{
	
	public static String callService(String addr, String namespace,
			Object[] parameter)
	{
		String ret = null;

		try
		{
			// 创建一个服务(service)和一个呼叫（call）对象
			Service service = new Service();
			Call call = (Call) service.createCall();
   
			// 设定服务器提供服务的地址
			call.setTargetEndpointAddress(new URL(addr));

			// 将被调用的方法名等信息传给call对象     
			call.setOperationName(namespace);  
			ret = (String) call.invoke(parameter);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}
}
