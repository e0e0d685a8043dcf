package cn.cysalor.webservice.server;

import javax.xml.namespace.QName;

public class WebServiceProxy {
	/**
	 * Declares one string parameter for each of args, named arg0, arg1, ..., so args should hold Strings.
	 * Returns null on any failure, after printing the stack trace.
	 */
	public static String CallWebService(String serviceUrl, String hostNameWdsl, String methodName, Object[] args) {
		String ret = "";
		try {
			org.apache.axis.client.Service service = new org.apache.axis.client.Service();
			org.apache.axis.client.Call call = (org.apache.axis.client.Call) service.createCall();
			call.setTargetEndpointAddress(new java.net.URL(serviceUrl));
			call.setOperationName(new QName("http://" + hostNameWdsl + "/", methodName)); // 设置要调用哪个方法
			for (int i = 0; i < args.length; i++) {
				call.addParameter("arg" + i, // 设置要传递的参数
						org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			}
			call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING); // 要返回的数据类型
			ret = (String) call.invoke(args); // 远程调用
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}
}
