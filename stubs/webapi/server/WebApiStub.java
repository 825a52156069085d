/*
 * Stand-in for the app's web API, which can't be had here: a JDK-only HTTP server on this machine.
 * GET /AndroidWebAPI-0.1/jsonResponse/<Name>?format=json answers {"<list>": <array>} for the seven
 * lists that GetVersion reads, the array being the file <Name>.json in the folder it is given;
 * any other name, or a list with no file, answers 404.
 * Start: java stubs/webapi/server/WebApiStub.java <port> <folder>
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class WebApiStub {

    static final String PATH = "/AndroidWebAPI-0.1/jsonResponse/";

    static final Map<String, String> LISTS = Map.of(
            "JsonDb", "dbList",
            "JsonGoalsList", "goalList",
            "JsonCupsList", "cupList",
            "JsonSeasonsList", "seasonsList",
            "JsonYearList", "yearList",
            "JsonAllGoalsList", "allGoalList",
            "JsonIntGoalsList", "intGoalList");

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, Path folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        String list = LISTS.get(name);
        Path file = folder.resolve(name + ".json");
        if (list == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = ("{\"" + list + "\":" + Files.readString(file) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        System.out.println("GET " + exchange.getRequestURI() + " " + exchange.getResponseCode());
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Web API stand-in on http://127.0.0.1:" + args[0] + PATH);
    }
}
