/*
 * Supplies fixed sample data shaped like the database results. The list has ten items with IDs "0"
 * to "9", names and descriptions but no passwords. The single item has name, description and
 * password but no ID.
 */
package cn.cysalor.ih.hpk.hpkstub;

import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;

import java.util.ArrayList;
import java.util.List;

public class Hpkstub {

	public static List<HpkPswdInfo> GetPswdKeyListStub() {
		List<HpkPswdInfo> list = new ArrayList<HpkPswdInfo>();
		for(int i = 0; i < 10; i++){
			HpkPswdInfo info = new HpkPswdInfo();
			
			info.setID(String.valueOf(i));
			info.setItemName("Key"+i);
			info.setItemDscp("Dscp"+i);
			
			list.add(info);
		}
		return list;
	}

	public static HpkPswdInfo GetPswdInfoStub() {
		HpkPswdInfo result = new HpkPswdInfo();
		result.setItemName("建设银行龙卡");
		result.setItemDscp("建行卡的描述.....");
		result.setItemPassword("123456");
		return result;
	}

}
