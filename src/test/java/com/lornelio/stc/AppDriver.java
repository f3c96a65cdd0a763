package com.lornelio.stc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornelio.stc.bean.User;
import com.lornelio.stc.net.INetService;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * Runs the app's screens under Robolectric against the stub server, as the system would: it
 * starts activities, follows the ones the app starts, and lets the main looper run while the
 * network answers.
 */
public final class AppDriver {

    static {
        StubServer.start();
    }

    private AppDriver() {
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Signs in through the app's own API client as LoginActivity and GestureActivity do: the
     * session (token, user, dict) is set and cached. A new mobile makes a new user on the server.
     */
    public static User signIn(String mobile) {
        StubServer.start(); // takes the port back from a server another sandbox (@Config) started
        INetService api = NetService.getInstance().getService();
        api.requestObtainCode(mobile, "0").blockingFirst();
        app().token = api.login(mobile, StubServer.lastCode(mobile, "0")).blockingFirst().data.token;
        app().user = api.requestUserInfo().blockingFirst().data;
        app().dict = api.requestDict().blockingFirst().data;
        CommUtils.cache("token", app().token);
        CommUtils.cache("user", app().user);
        return app().user;
    }

    /** Someone registers with this mobile through the signed-in user's invite link, as a browser would. */
    public static void invite(String mobile) throws IOException {
        String url = NetService.getInstance().getService().requestInvite().blockingFirst().data + "&mobile=" + mobile;
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the app asked for last and returns it; fails if there is none. */
    public static Activity follow() {
        Intent next = nextStarted();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        return start(next);
    }

    /** The latest activity intent the app started (older ones are dropped), or null. */
    public static Intent nextStarted() {
        Intent intent = null;
        // Robolectric hands the started intents back newest first.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && intent == null) {
                intent = i;
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, letting real time pass for the network, until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper's clock. */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drags the refresh layout by dy (down: refresh, up: load more). */
    public static void pull(View layout, float dy) {
        pull(layout, dy, true);
    }

    /** Drags as pull does, released or cancelled (which starts nothing); returns whether the layout took the drag. */
    public static boolean pull(View layout, float dy, boolean release) {
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 50 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        boolean taken = ((ViewGroup) layout).getChildAt(0).getTranslationY() != 0;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, release ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, 100, y + dy, 0));
        return taken;
    }

    /** Pulls while the server can't be reached, and waits until the failed load has ended (the layout takes drags again). */
    public static void pullOffline(View layout, float dy) {
        offline(() -> {
            if (!pull(layout, dy, true)) {
                throw new AssertionError("the pull was not taken");
            }
            await("the failed load", () -> pull(layout, dy, false));
            return null;
        });
    }

    /** Runs the steps while the server can't be reached (its state kept), then brings it back. */
    public static <T> T offline(Supplier<T> steps) {
        StubServer.offline(true);
        try {
            return steps.get();
        } finally {
            StubServer.offline(false);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown text views under the activity's window, in tree order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen: the activity and its visible texts. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
