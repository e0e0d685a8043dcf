package cn.cysalor.ai.music.musihome;

import cn.cysalor.db.mangodb.MongoDb;

import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoCursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.joda.time.DateTime;

/**
 * Musihome类 (音乐之家)
 * 
 * 功能描述: 定点事件相关功能执行 
 *   用于操作执行提前预定时间点的事件 
 *   每秒检查一次数据库中读取的事件列表，到达开始时间时启动事件线程，到达结束时间时结束该线程
 */
public class Musihome {

	/**
	 * Polls every second, matching events by hour and minute. A start or end minute is seen about
	 * sixty times, but the map lets each act only once.
	 */
	public static void main(String[] args) {

		// 初始化并封装事件对象
		try {

			List<PointEvent> eventList = LoadEventList();

			// The exception is caught below, so an empty list prints a trace and main returns.
			if (eventList == null || eventList.isEmpty()) {
				throw new Exception(MusihomeConstants.ERR_NOEVENTLIST);
			} else {
				System.out.println("MusiHome running...");
			}

			// Maps an event name to its thread. Events with the same name share one entry.
			Map<String, Thread> map = new HashMap<String, Thread>();

			while (true) {

				for (PointEvent event : eventList) {

					// A per-event catch keeps one failing event from stopping the loop.
					try {

						int EventType = CheckEvent(event);

						switch (EventType) {

						// 事件关闭状态
						case MusihomeConstants.EVENT_END:
							if (map.containsKey(event.getEventName())) {

								System.out.println(DateTime.now().toString() + "|Event End:" + event.getEventName()
										+ "...");

								try {

									// Stops the event's module process. Any exception from destroy
									// is ignored so the entry is still removed.
									event.getProcess().destroy();

								} catch (Exception e) {
								}

								map.remove(event.getEventName());
							}
							break;

						// 事件开启状态
						case MusihomeConstants.EVENT_START:

							Thread EventThread = map.get(event.getEventName());
							// A started event is not started again until its end removes the entry.
							if (EventThread == null) {

								System.out.println(DateTime.now().toString() + "|Event Start:" + event.getEventName()
										+ "...");
								EventThread = Exec(event);
								map.put(event.getEventName(), EventThread);

							}

							break;

						// 定时事件空状态
						case MusihomeConstants.EVENT_NULL:
							break;

						default:
							break;
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}

				}
				// If the loop stalls for a whole start or end minute, that boundary is missed for
				// the day.
				Thread.sleep(1000);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 执行事件流程
	 * 
	 * @param event
	 */
	public static Thread Exec(PointEvent event) throws IOException {

		// The returned thread is kept by the caller in its name-to-thread map.
		Thread thread = new Thread(event);
		thread.start();

		return thread;
	}

	/**
	 * 事件检测函数 检测指定事件是否需要在当前时间段被执行
	 * 
	 * @param event
	 * @return
	 */
	private static int CheckEvent(PointEvent event) {

		// 取得当前时间
		DateTime currentDate = DateTime.now();
		int crtHour = currentDate.getHourOfDay();
		int crtMin = currentDate.getMinuteOfHour();

		// 判断是否当前时间段是否有需要执行，如有则返回事件时间
		if (crtHour == event.getStartHour() && crtMin == event.getStartMin()) {
			return MusihomeConstants.EVENT_START;
		} else if (crtHour == event.getEndHour() && crtMin == event.getEndMin()) {
			return MusihomeConstants.EVENT_END;
		} else {
			return MusihomeConstants.EVENT_NULL;
		}
	}

	/**
	 * 从数据库调取定时事件列表
	 * 
	 * @return
	 */
	public static List<PointEvent> LoadEventList() {

		// Exits with status 1 when the database check fails.
		if (MongoDb.Check() != 0) {
			System.out.println(MusihomeConstants.ERR_NODBLINK);
			System.exit(1);
		}

		MongoDb db = MongoDb.getInstance();
		MongoCollection<Document> collection = db.getMongoDatabase().getCollection("point_event");
		FindIterable<Document> findIterable = collection.find();
		MongoCursor<Document> mongoCursor = findIterable.iterator();

		// 读取数据到list - PointEvent对象列表
		List<PointEvent> list = new ArrayList<PointEvent>();

		// 查询所有项目，封装到list中
		while (mongoCursor.hasNext()) {
			Document doc = mongoCursor.next();
			PointEvent obj = new PointEvent();

			obj.setEventName(doc.getString("event_name"));
			obj.setEventModule(doc.getString("event_module"));
			// Missing time fields default to -1. That never equals a clock hour or minute, so that
			// boundary never fires.
			obj.setStartHour(doc.getInteger("start_hour", -1));
			obj.setStartMin(doc.getInteger("start_min", -1));
			obj.setEndHour(doc.getInteger("end_hour", -1));
			obj.setEndMin(doc.getInteger("end_min", -1));
			obj.setClosed(false);

			list.add(obj);
		}

		return list;

	}

}
