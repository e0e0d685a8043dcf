/*
 * Reads and writes two MongoDB collections through the db handle. hpk_user maps user_name to
 * password, and hpk_pswd_info holds items with _id, user_name, item_name, item_dscp and
 * item_password. Every item query filters by user_name. The list method returns each item's _id as
 * a string without its password, and the single lookup takes that string back to fetch the
 * password.
 */
package cn.cysalor.ih.hpk.hpkserver.db;

import cn.cysalor.db.mangodb.MongoDb;
import cn.cysalor.ih.hpk.hpkmodel.HpkPswdInfo;

import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;
import com.mongodb.client.model.Filters;

import java.util.ArrayList;
import java.util.List;

import org.bson.Document;
import org.bson.types.ObjectId;

/**
 * HPK服务器数据库管理
 *
 */
public class HpkDbServiceImpl implements HpkDbService{
	MongoDb db = MongoDb.getInstance();

	//获取用户密码
	@Override
	public String GetUserPswdByUserName(String userName) {
		MongoCollection<Document> collection = db.getMongoDatabase().getCollection("hpk_user");
		FindIterable<Document> findIterable = collection.find(
				Filters.eq("user_name",userName));
		// Only the first match is used if several documents share the name, and null from first()
		// means an unknown user.
		Document doc = findIterable.first();
		if (doc == null){
			return null;
		}
		return (String) doc.get("password");
	}
	//获取HpkPsdw信息
	@Override
	public HpkPswdInfo GetHpkPsdwInfo(String userName, String ID){
		MongoCollection<Document> collection = db.getMongoDatabase().getCollection("hpk_pswd_info");
		// new ObjectId(ID) throws IllegalArgumentException when ID is not a valid ObjectId hex
		// string, so a bad ID surfaces as an exception rather than null. The user_name filter
		// stops one user from reading another's item by ID.
		FindIterable<Document> findIterable = collection.find(Filters.and(
				Filters.eq("_id",new ObjectId(ID)), Filters.eq("user_name",userName)));
		Document doc = findIterable.first();
		if (doc == null){
			return null;
		}
		// The returned object carries no ID; only description, name and password are copied.
		HpkPswdInfo obj = new HpkPswdInfo();
		obj.setItemDscp(doc.getString("item_dscp"));
		obj.setItemName(doc.getString("item_name"));
		obj.setItemPassword(doc.getString("item_password"));
		return obj;
	}
	//更新密码信息
	@Override
	public int UpadatePswdInfo(String userName, HpkPswdInfo pswdInfo){
		MongoCollection<Document> collection = db.getMongoDatabase().getCollection("hpk_pswd_info");
		// Only description and password go into $set, so user_name, item_name and any other fields
		// keep their stored values.
		Document doc = new Document("item_dscp",pswdInfo.getItemDscp()).append("item_password",pswdInfo.getItemPassword());
		// findOneAndUpdate changes at most one document and returns it as it was before the
		// update, or null when nothing matched; null becomes -2 and a match becomes 0.
		Document old = collection.findOneAndUpdate(Filters.and(
				Filters.eq("user_name",userName), Filters.eq("item_name",pswdInfo.getItemName())),new Document("$set",doc));
		//数据库中查询不到
		return old == null ? -2 : 0;
	}
	@Override
	public List<HpkPswdInfo> GetPswdInfoListWithNonePswd(String username) {
		MongoCollection<Document> collection = db.getMongoDatabase().getCollection("hpk_pswd_info");
		FindIterable<Document> findIterable = collection.find(Filters.eq("user_name",username));
		MongoCursor<Document> mongoCursor = findIterable.iterator();
		List<HpkPswdInfo> list = new ArrayList<HpkPswdInfo>();
		
		while(mongoCursor.hasNext()){
			Document doc = mongoCursor.next();
			// item_password is not read, so list entries never carry a password.
			HpkPswdInfo obj = new HpkPswdInfo();
			obj.setItemDscp(doc.getString("item_dscp"));
			obj.setItemName(doc.getString("item_name"));
			// For an ObjectId _id, toString gives the hex form that GetHpkPsdwInfo turns back into
			// an ObjectId.
			obj.setID(doc.get("_id").toString());
			list.add(obj);
		}
		return list;		

	}
}
