/*
 * Tests the password-item web service through HpkClientServiceImpl against MongoDB data seeded
 * once per class: two users and three items, two owned by tester. HpkServer.main publishes the
 * service first; tests then log in, list and fetch items, update through a direct WebServiceProxy
 * call, and check that a user only sees or changes their own items. The last test runs HpkClient
 * as a child JVM with empty input.
 */
package cn.cysalor.ih.hpk.hpkclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cysalor.db.mangodb.MongoDb;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;
import cn.cysalor.ih.hpk.hpkmodel.HpkUser;
import cn.cysalor.ih.hpk.hpkserver.HpkServer;
import cn.cysalor.ih.hpk.hpkutil.HpkConstants;
import cn.cysalor.webservice.server.WebServiceProxy;

import com.alibaba.fastjson.JSON;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.bson.Document;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Needs the MongoDB stand-in (stubs/stand-ins.sh start); HpkServer is published here.
 */
public class HpkClientServiceImplTest {

	/**
	 * One client shared by all tests and by idOf.
	 */
	private static final HpkClientService service = new HpkClientServiceImpl();

	@BeforeClass
	public static void startServer() {
		MongoDatabase db = MongoDb.getInstance().getMongoDatabase();
		MongoCollection<Document> users = db.getCollection("hpk_user");
		// Drop then insert makes the seed the only data; tests share it, and the update test
		// changes tester's mail password.
		users.drop();
		users.insertOne(new Document("user_name", "tester").append("password", "right"));
		users.insertOne(new Document("user_name", "other").append("password", "theirs"));
		MongoCollection<Document> items = db.getCollection("hpk_pswd_info");
		items.drop();
		// Each row is owner, item name, password, with description name + " dscp"; both users own
		// a "mail" item, so an update can be checked to touch only the caller's.
		for (String[] item : new String[][] { { "other", "mail", "other-pswd" }, { "tester", "bank", "654321" },
				{ "tester", "mail", "old-mail" } }) {
			items.insertOne(new Document("user_name", item[0]).append("item_name", item[1])
					.append("item_dscp", item[1] + " dscp").append("item_password", item[2]));
		}
		// Publishes the service in this JVM; the tests reach it by URL.
		HpkServer.main(new String[0]);
	}

	private static HpkUser user(String name, String password) {
		HpkUser user = new HpkUser();
		user.setUserName(name);
		user.setPassword(password);
		return user;
	}

	/**
	 * The correctly logged-in user most tests act as.
	 */
	private static final HpkUser tester = user("tester", "right");

	/**
	 * Finds an item's ID by name through the list call, which returns IDs but not passwords; null
	 * when the owner has no such item.
	 */
	private static String idOf(HpkUser owner, String itemName) {
		for (HpkPswdInfo info : service.GetPswdInfoList(owner)) {
			if (info.getItemName().equals(itemName)) {
				return info.getID();
			}
		}
		return null;
	}

	@Test
	public void loginNeedsTheRightPassword() {
		// 1 means success; any other code is failure, whether the password is wrong or the user is
		// unknown.
		assertEquals(1, service.UserLogin(user("tester", "right")));
		assertNotEquals(1, service.UserLogin(user("tester", "wrong")));
		assertNotEquals(1, service.UserLogin(user("nobody", "right")));
	}

	@Test
	public void listsTheUsersItemsWithoutPasswordsAndFetchesOne() {
		List<HpkPswdInfo> list = service.GetPswdInfoList(tester);
		// Only tester's bank and mail items, not other's mail.
		assertEquals(2, list.size());
		for (HpkPswdInfo info : list) {
			assertNotNull(info.getID());
			assertNull(info.getItemPassword());
		}
		HpkPswdInfo bank = service.GetPswdInfo(tester, idOf(tester, "bank"));
		assertEquals("bank dscp", bank.getItemDscp());
		assertEquals("654321", bank.getItemPassword());
		// An unknown id gives null rather than an error.
		assertNull(service.GetPswdInfo(tester, "not-an-id"));
	}

	@Test
	public void itemsAreOnlyGivenToTheirLoggedInOwner() {
		// A wrong password gives null for both the list and a single fetch.
		assertNull(service.GetPswdInfoList(user("tester", "wrong")));
		assertNull(service.GetPswdInfo(user("tester", "wrong"), idOf(tester, "bank")));
		// A valid login still gets null for another user's item ID.
		assertNull(service.GetPswdInfo(tester, idOf(user("other", "theirs"), "mail")));
	}

	@Test
	public void anUpdateChangesOnlyTheLoggedInUsersItem() {
		// No ID is set; the item is found by owner and item name, as the "none" case below shows.
		HpkPswdInfo mail = new HpkPswdInfo();
		mail.setItemName("mail");
		mail.setItemDscp("new dscp");
		mail.setItemPassword("new-mail");
		// The operation answers string codes: "-1" for a failed login, "0" for success.
		assertEquals("-1", update(user("tester", "wrong"), mail));
		assertEquals("0", update(tester, mail));
		assertEquals("new-mail", service.GetPswdInfo(tester, idOf(tester, "mail")).getItemPassword());
		HpkUser other = user("other", "theirs");
		// other's item of the same name keeps its old password.
		assertEquals("other-pswd", service.GetPswdInfo(other, idOf(other, "mail")).getItemPassword());
		mail.setItemName("none");
		// A name the user has no item for gives a code other than "0".
		assertNotEquals("0", update(tester, mail));
	}

	/**
	 * Sends user and item as JSON strings, the two arguments the operation takes.
	 */
	private static String update(HpkUser user, HpkPswdInfo info) {
		return WebServiceProxy.CallWebService(HpkConstants.HPK_SERVICE_URL, HpkConstants.HPK_SERVICE_HOST,
				"UpadatePswdInfo", new Object[] { JSON.toJSONString(user), JSON.toJSONString(info) });
	}

	@Test
	public void theClientEndsAtTheEndOfItsInput() throws Exception {
		// stdin from /dev/null gives HpkClient end of input at once and its output is discarded;
		// /dev/null ties this test to Unix-like systems.
		Process client = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				HpkClient.class.getName()).redirectInput(new File("/dev/null")).redirectOutput(new File("/dev/null"))
				.start();
		try {
			// The client must exit within 20 seconds; destroyForcibly in finally kills it if it
			// hangs.
			assertTrue(client.waitFor(20, TimeUnit.SECONDS));
		} finally {
			client.destroyForcibly();
		}
	}

}
