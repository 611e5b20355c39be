// Stand-in for the event server that the app syncs with: keeps what each sync POST says, prints it, and answers a GET with it.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class EventServer {

	public static void main(final String[] args) throws Exception {
		Map<String, String> held = new ConcurrentSkipListMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8765), 0);
		server.createContext("/events/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			StringBuilder answer = new StringBuilder();
			if ("POST".equals(exchange.getRequestMethod())) {
				Map<String, String> request = new HashMap<>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
					String[] nameValue = pair.split("=", 2);
					request.put(nameValue[0], URLDecoder.decode(nameValue[nameValue.length - 1], StandardCharsets.UTF_8));
				}
				String key = path + " account " + request.get("accountId") + " booth " + request.get("boothId") + " " + request.get("flag");
				held.put(key, request.get("value"));
				System.out.println(key + " = " + request.get("value"));
			}
			held.forEach((key, value) -> answer.append(key.startsWith(path + " ") ? key + " = " + value + "\n" : ""));
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("Event server on port " + server.getAddress().getPort());
	}
}
