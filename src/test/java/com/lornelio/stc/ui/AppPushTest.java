/*
 * Tests the app's push socket while the stub server is stopped. Before each test, the stub server
 * is stopped, the socket threads left by earlier tests are awaited and the log is cleared, so log
 * counts start at zero. After each test, starting the stub server is retried until its port is
 * free. One test checks the reconnect schedule against the main looper's next task. The other runs
 * a test-owned socket server that sends malformed pushes and checks that only a valid one becomes
 * an event.
 */
package com.lornelio.stc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.lornelio.stc.AppDriver;
import com.lornelio.stc.event.NewMessageEvent;
import com.lornelio.stc.event.NewMineRegisterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/**
 * App's push channel off the happy path: the stub server is stopped for these tests, so the
 * socket's host (fixed by BuildConfig) is either a closed port or a plain socket server of the test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPushTest {

    @Before
    public void stopStubServer() {
        AppDriver.app();
        StubServer.stop();
        // sockets that earlier tests' apps left open close now; their log lines must not count here
        AppDriver.await("earlier sockets to close", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("WebSocketConnectReadThread")));
        ShadowLog.clear();
    }

    @After
    public void startStubServer() {
        // the test's own socket server may hold port 80 for a moment after it stopped
        AppDriver.await("the stub server's port", () -> {
            try {
                StubServer.start();
                return true;
            } catch (IllegalStateException e) {
                return false;
            }
        });
    }

    private static long logged(String prefix) {
        // Counts log lines starting with five dashes plus the prefix; for example,
        // logged("onClose") counts closed connections.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.startsWith("-----" + prefix)).count();
    }

    @Test
    public void retriesWaitLongerEachTimeAndStopAfterTen() {
        AppDriver.app().token = "0123456789abcdef";
        AppDriver.app().initWebSocket();
        for (int i = 1; i <= 10; i++) {
            // An effectively final copy of i is needed for the lambda.
            int failures = i;
            AppDriver.await("failure " + i, () -> logged("onClose") == failures);
            // The looper's next scheduled task is the pending retry; 0 means none is queued.
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            if (i < 10) {
                // After failure 3, for example, the retry is due 3000 ms later, and passing 3
                // seconds triggers it.
                assertEquals("retry after failure " + i, i * 1000L, next - SystemClock.uptimeMillis());
                AppDriver.pass(Duration.ofSeconds(i));
            } else {
                assertEquals("no retry after the tenth failure", 0, next);
            }
        }
        // Each of the ten failures also logged an error.
        assertEquals(10, logged("WebSocket onError"));
    }

    /** Receives what the app posts from pushes. */
    public static class Events {
        /**
         * The list is written by whichever thread posts the event and read by the test thread, so
         * it uses a concurrent list.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(NewMessageEvent event) {
            got.add(event);
        }

        @Subscribe
        public void on(NewMineRegisterEvent event) {
            got.add(event);
        }
    }

    @Test
    public void unknownAndMalformedPushesAreIgnored() throws Exception {
        List<WebSocket> sockets = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous server record that it started.
        boolean[] started = {false};
        // The server binds to port 80 on loopback, the port the stopped stub server freed.
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 80)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                sockets.add(conn);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started[0] = true;
            }
        };
        // Address reuse allows binding while a previous socket on the port is still closing.
        server.setReuseAddr(true);
        server.start();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            AppDriver.app().token = "0123456789abcdef";
            AppDriver.await("the test's server", () -> started[0]);
            AppDriver.app().initWebSocket();
            AppDriver.await("the app's socket", () -> !sockets.isEmpty());
            WebSocket socket = sockets.get(0);
            // The pushes carry an unknown code, no code, a 3400 push with unparsable data and a
            // JSON null. Only the final 3500 push is valid, and since one socket delivers in
            // order, its event arriving means the four before it were already handled.
            socket.send("{\"code\":9999,\"msg\":\"unknown\",\"data\":\"x\"}");
            socket.send("{\"msg\":\"no code\"}");
            socket.send("{\"code\":3400,\"msg\":\"bad data\",\"data\":\"{not json\"}");
            socket.send("null");
            socket.send("{\"code\":3500,\"msg\":\"invited\"}");
            AppDriver.await("the 3500 push", () -> !events.got.isEmpty());
            assertEquals(1, events.got.size());
            assertTrue(events.got.get(0) instanceof NewMineRegisterEvent);
            // The bad pushes did not reach the socket's error handler, and the connection stays
            // open.
            assertEquals(0, logged("WebSocket onError"));
            assertTrue(socket.isOpen());
        } finally {
            // Unregistering and stopping the server (waiting up to 1000 ms) free the event bus and
            // port 80 for the @After method.
            EventBus.getDefault().unregister(events);
            server.stop(1000);
        }
    }
}
