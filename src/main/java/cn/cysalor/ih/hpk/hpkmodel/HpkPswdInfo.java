/*
 * Bean for one stored password item: its ID, name, description and password. In the client test,
 * list results carry IDs with null passwords, while fetching a single item fills the password.
 */
package cn.cysalor.ih.hpk.hpkmodel;

public class HpkPswdInfo {
	private String ID;
	private String itemName;
	private String itemDscp;
	private String itemPassword;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemDscp() {
		return itemDscp;
	}

	public void setItemDscp(String itemDscp) {
		this.itemDscp = itemDscp;
	}

	public String getItemPassword() {
		return itemPassword;
	}

	public void setItemPassword(String itemPassword) {
		this.itemPassword = itemPassword;
	}
}
