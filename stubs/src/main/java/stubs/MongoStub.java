// Stand-in for the MongoDB server that MongoDb connects to (db_host, db_port in mangodb.properties):
// mongo-java-server with its in-memory backend, bound to 127.0.0.1. Data is lost when it stops.
package stubs;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStub {

	public static void main(String[] args) {
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("127.0.0.1", Integer.parseInt(args[0]));
		System.out.println("MongoDB stand-in on 127.0.0.1:" + args[0]);
	}
}
