package cn.cysalor.ih.hpk.hpkclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.cysalor.db.mangodb.MongoDb;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkserver.HpkServer;
import cn.cysalor.ih.hpk.hpkutil.HpkConstants;
import cn.cysalor.webservice.server.WebServiceProxy;

import com.alibaba.fastjson.JSON;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.util.List;

import org.bson.Document;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Needs the MongoDB stand-in (stubs/stand-ins.sh start); HpkServer is published here.
 */
public class HpkClientServiceImplTest {

	private static final HpkClientService service = new HpkClientServiceImpl();

	@BeforeClass
	public static void startServer() {
		MongoDatabase db = MongoDb.getInstance().getMongoDatabase();
		MongoCollection<Document> users = db.getCollection("hpk_user");
		users.drop();
		users.insertOne(new Document("user_name", "tester").append("password", "right"));
		MongoCollection<Document> items = db.getCollection("hpk_pswd_info");
		items.drop();
		for (String[] item : new String[][] { { "tester", "bank", "654321" }, { "tester", "mail", "old-mail" },
				{ "other", "game", "other-pswd" } }) {
			items.insertOne(new Document("user_name", item[0]).append("item_name", item[1])
					.append("item_dscp", item[1] + " dscp").append("item_password", item[2]));
		}
		HpkServer.main(new String[0]);
	}

	private static HpkUser user(String name, String password) {
		HpkUser user = new HpkUser();
		user.setUserName(name);
		user.setPassword(password);
		return user;
	}

	private static String idOf(String itemName) {
		for (HpkPswdInfo info : service.GetPswdInfoList(user("tester", null))) {
			if (info.getItemName().equals(itemName)) {
				return info.getID();
			}
		}
		return null;
	}

	@Test
	public void loginNeedsTheRightPassword() {
		assertEquals(1, service.UserLogin(user("tester", "right")));
		assertNotEquals(1, service.UserLogin(user("tester", "wrong")));
		assertNotEquals(1, service.UserLogin(user("nobody", "right")));
	}

	@Test
	public void listsTheUsersItemsWithoutPasswordsAndFetchesOne() {
		List<HpkPswdInfo> list = service.GetPswdInfoList(user("tester", null));
		assertEquals(2, list.size());
		for (HpkPswdInfo info : list) {
			assertNotNull(info.getID());
			assertNull(info.getItemPassword());
		}
		HpkPswdInfo bank = service.GetPswdInfo(idOf("bank"));
		assertEquals("bank dscp", bank.getItemDscp());
		assertEquals("654321", bank.getItemPassword());
		assertNull(service.GetPswdInfo("not-an-id"));
	}

	@Test
	public void anUpdateChangesWhatGetPswdInfoReturns() {
		HpkPswdInfo mail = new HpkPswdInfo();
		mail.setItemName("mail");
		mail.setItemDscp("new dscp");
		mail.setItemPassword("new-mail");
		assertEquals("0", WebServiceProxy.CallWebService(HpkConstants.HPK_SERVICE_URL, HpkConstants.HPK_SERVICE_HOST,
				"UpadatePswdInfo", new Object[] { JSON.toJSONString(mail) }));
		assertEquals("new-mail", service.GetPswdInfo(idOf("mail")).getItemPassword());
	}

}
