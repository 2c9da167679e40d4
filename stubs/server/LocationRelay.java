/*
 * Stand-in for the location-sharing socket server that unnamed.NettyClient connects to, which
 * can't be had here. A line-based TCP relay on a loopback port: each client sends its location as
 * one JSON line ending in CRLF (ShareLocationActivity's ShareLocationBean), and each line goes on
 * to the other clients of the same group, the group being the line's "rcid" (the chat the sharing
 * started in). A client joins a group with its first line there. The system property tour.relay
 * set to start()'s "host:port" points NettyClient here.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationRelay {

    private static final Pattern GROUP = Pattern.compile("\"rcid\"\\s*:\\s*\"([^\"]*)\"");
    private static ServerSocket server;
    /** client → its group */
    private static final Map<Socket, String> groups = new HashMap<>();

    private LocationRelay() {
    }

    /** Starts the relay on a free loopback port; returns its "host:port". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            final ServerSocket listening = server;
            daemon(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            final Socket client = listening.accept();
                            daemon(new Runnable() {
                                @Override
                                public void run() {
                                    relay(client);
                                }
                            });
                        }
                    } catch (IOException closed) {
                        // stop() closed the socket
                    }
                }
            });
        }
        return "127.0.0.1:" + server.getLocalPort();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) server.close();
        server = null;
        for (Socket client : groups.keySet()) client.close();
        groups.clear();
    }

    private static void relay(Socket client) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                Matcher group = GROUP.matcher(line);
                if (group.find()) send(client, group.group(1), line);
            }
        } catch (IOException gone) {
            // the client left
        }
        synchronized (LocationRelay.class) {
            groups.remove(client);
        }
    }

    private static synchronized void send(Socket from, String group, String line) {
        groups.put(from, group);
        byte[] out = (line + "\r\n").getBytes(StandardCharsets.UTF_8);
        for (Map.Entry<Socket, String> client : groups.entrySet()) {
            if (client.getKey() == from || !group.equals(client.getValue())) continue;
            try {
                OutputStream stream = client.getKey().getOutputStream();
                stream.write(out);
                stream.flush();
            } catch (IOException gone) {
                // removed when its reader ends
            }
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "location-relay");
        thread.setDaemon(true);
        thread.start();
    }
}
