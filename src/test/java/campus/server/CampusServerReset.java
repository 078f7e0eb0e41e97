package campus.server;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

/**
 * The school server stand-in keeps its store for the whole process, and tests change it (friends,
 * blacklists, groups, passwords...): after a test its handlers get a store freshly read from the
 * seed, behind the same port, as a new server would have.
 */
public final class CampusServerReset {

    private CampusServerReset() {
    }

    public static void reset() throws Exception {
        Field started = CampusServer.class.getDeclaredField("server");
        started.setAccessible(true);
        HttpServer server = (HttpServer) started.get(null);
        if (server == null) {
            return; // not started in this process (or another process serves the port)
        }
        Store store = Store.load();
        server.removeContext("/services/");
        server.removeContext("/");
        server.createContext("/services/", new CampusServer.SoapHandler(store));
        server.createContext("/", new Pages(store));
    }
}
