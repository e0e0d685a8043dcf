// 示例数据: Musihome 的定时事件, Hpk 的用户及密码项目, 写入 mangodb.properties 指定的数据库
import cn.cysalor.db.mangodb.MongoDb;
import org.bson.Document;

var db = MongoDb.getInstance().getMongoDatabase();

var events = db.getCollection("point_event");
events.drop();
events.insertOne(new Document("event_name", "morning-music").append("event_module", "music-play")
		.append("start_hour", 7).append("start_min", 30).append("end_hour", 8).append("end_min", 0));
events.insertOne(new Document("event_name", "evening-music").append("event_module", "music-play")
		.append("start_hour", 20).append("start_min", 0).append("end_hour", 21).append("end_min", 30));

var users = db.getCollection("hpk_user");
users.drop();
users.insertOne(new Document("user_name", "cysalor").append("password", "hpk123"));

var items = db.getCollection("hpk_pswd_info");
items.drop();
items.insertOne(new Document("user_name", "cysalor").append("item_name", "mail").append("item_dscp", "邮箱")
		.append("item_password", "mail-pswd"));
items.insertOne(new Document("user_name", "cysalor").append("item_name", "bank").append("item_dscp", "银行卡")
		.append("item_password", "654321"));

System.out.println("point_event: " + events.countDocuments() + ", hpk_user: " + users.countDocuments()
		+ ", hpk_pswd_info: " + items.countDocuments());
/exit
