/*
 * Covers the session flow from launch to forced logout: the launcher's delay choosing login or
 * gesture lock, SMS-code login, setting and checking the gesture pattern, the background timeout
 * that re-locks, the main tabs with double-back exit, the push channel's reconnect and the
 * taken-over dialog. Tests drive screens through AppDriver, set up server state by calling the API
 * through NetService directly, and wait with await for asynchronous work to land. Instrumenting
 * the UI package lets AppDriver.pass move the screens' wall clock, which a @Before sets to the
 * present before each test. Only the push test registers the instance on EventBus, collecting
 * NewMessageEvents into a list.
 */
package com.lornelio.stc.jobs;

import static com.lornelio.stc.AppDriver.type;
import static com.lornelio.stc.AppDriver.invite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lornelio.stc.AppDriver;
import com.lornelio.stc.R;
import com.lornelio.stc.event.FinishEvent;
import com.lornelio.stc.event.NewMessageEvent;
import com.lornelio.stc.net.INetService;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.ui.GestureActivity;
import com.lornelio.stc.ui.LoginActivity;
import com.lornelio.stc.ui.MainActivity;
import com.lornelio.stc.ui.WebActivity;
import com.lornelio.stc.utils.CommUtils;
import com.wangnan.library.GestureLockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/**
 * J1-J4, J24, J25: launch, login, gesture lock, main tabs, push channel, session taken over. The
 * screens are instrumented so that their System.currentTimeMillis() (the back-press window, the
 * time in the background) follows the looper clock that AppDriver.pass advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lornelio.stc.ui")
public class SessionJobsTest {

    /**
     * Copy-on-write, as events may be added from the thread that posts them while the test thread
     * polls the list.
     */
    private final List<NewMessageEvent> pushed = new CopyOnWriteArrayList<>();

    /** The host's clock starts near 0; a phone's wall clock shows the date (MainActivity's first back press). */
    @Before
    public void setClockToNow() {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
    }

    /**
     * Reached only while the push test has this instance registered on EventBus.
     */
    @Subscribe
    public void onPushed(NewMessageEvent event) {
        pushed.add(event);
    }

    @Test
    public void launchOpensLoginOrGestureLock() {
        // With nobody signed in the launcher leads to login; after signing in and restarting, the
        // cached token leads to the gesture lock.
        assertEquals(LoginActivity.class.getName(), launchedAfterThreeSeconds());
        AppDriver.signIn("13977000001");
        restartApp();
        assertEquals(GestureActivity.class.getName(), launchedAfterThreeSeconds());
    }

    @Test
    public void loginBySmsCodeOpensGestureSetupOrMain() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        // An empty number is refused before any code is asked for, and the ten-digit number is
        // refused as malformed.
        login.findViewById(R.id.obtain).performClick();
        assertEquals("请输入手机号", AppDriver.lastToast());
        type(login, R.id.phone, "1397700000");
        login.findViewById(R.id.obtain).performClick();
        assertEquals("手机号输入错误", AppDriver.lastToast());
        TextView protocol = login.findViewById(R.id.protocol);
        Spanned text = (Spanned) protocol.getText();
        // Each clickable span in the protocol line opens WebActivity; the expected page title is
        // the span's text with one character trimmed from each end.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(protocol);
            Activity web = AppDriver.follow();
            assertTrue(web instanceof WebActivity);
            String title = text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString();
            assertTrue(title, AppDriver.texts(web).contains(title));
        }

        String mobile = "13977000002";
        logIn(login, mobile);
        // A new user has no gesture password yet, so login starts the gesture screen with type 1,
        // the setup mode.
        assertEquals(1, awaitStarted(GestureActivity.class).getIntExtra("type", 0));

        // Once a gesture password is stored, login goes to MainActivity instead; clearing dict
        // first checks that login loads the dictionary again.
        api().requestGesturePwd(CommUtils.getMD5("0124")).blockingFirst();
        AppDriver.app().dict = null;
        logIn(AppDriver.launch(LoginActivity.class), mobile);
        awaitStarted(MainActivity.class);
        assertEquals("待发货", AppDriver.app().dict.get("DELIVERING"));
    }

    @Test
    public void gestureLockSetUnlockCountAndLogOut() {
        String mobile = "13977000003";
        AppDriver.signIn(mobile);
        GestureActivity set = AppDriver.launch(GestureActivity.class, new Intent(AppDriver.app(), GestureActivity.class).putExtra("type", 1));
        // Three points are refused; a pattern of four or more must be drawn twice before it is
        // saved.
        draw(set, "012");
        assertEquals("请至少连接4个点", AppDriver.lastToast());
        draw(set, "0124");
        assertEquals("再次绘制解锁图案", tip(set));
        draw(set, "0124");
        awaitStarted(MainActivity.class);
        // The server keeps the MD5 of the pattern's point string, here of "0124".
        assertEquals(CommUtils.getMD5("0124"), api().requestUserInfo().blockingFirst().data.gesturePwd);

        restartApp();
        // After a restart the lock opens in unlock mode: a wrong pattern keeps it with an error
        // tip, the right one starts MainActivity.
        GestureActivity lock = awaitLock(AppDriver.launch(GestureActivity.class));
        draw(lock, "3678");
        assertEquals("手势密码错误，请重新绘制", tip(lock));
        draw(lock, "0124");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, awaitStarted(MainActivity.class)).setup();

        // The app is told its UI is hidden, as when it goes to the background; 30 s away starts
        // nothing on return, 61 s away brings the lock back.
        main.pause().stop();
        AppDriver.app().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppDriver.pass(Duration.ofSeconds(30));
        main.restart().resume();
        assertNull(AppDriver.nextStarted());
        main.pause().stop();
        AppDriver.app().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppDriver.pass(Duration.ofSeconds(61));
        main.restart().resume();
        // Five wrong patterns end the session: login opens with type 1 and the cached token is
        // gone.
        GestureActivity again = awaitLock((GestureActivity) AppDriver.start(awaitStarted(GestureActivity.class)));
        for (int i = 0; i < 5; i++) {
            draw(again, "3678");
        }
        assertEquals(1, awaitStarted(LoginActivity.class).getIntExtra("type", 0));
        assertNull(CommUtils.readCache("token"));

        AppDriver.signIn(mobile);
        // Forget on the lock screen also signs out, clearing the app's token.
        AppDriver.launch(GestureActivity.class).findViewById(R.id.forget).performClick();
        awaitStarted(LoginActivity.class);
        assertNull(AppDriver.app().token);
    }

    @Test
    public void mainTabsSwitchReloadExitAndFinish() {
        AppDriver.signIn("13977000004");
        MainActivity main = AppDriver.launch(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabText(tabs, i).getText().toString());
        }
        assertEquals(Arrays.asList("商城", "游戏", "挖矿", "资讯", "我的"), titles);
        // Selecting tab 2 gives its text the main colour and tab 0's the default one; the icons
        // switch between selected and normal resources and the status bar takes the main colour.
        int selected = main.getColor(R.color.main_color), normal = main.getColor(R.color.default_text_color);
        assertEquals(selected, tabText(tabs, 0).getCurrentTextColor());
        tabs.getTabAt(2).view.performClick();
        assertEquals(selected, tabText(tabs, 2).getCurrentTextColor());
        assertEquals(normal, tabText(tabs, 0).getCurrentTextColor());
        assertEquals(R.mipmap.icon_tab_mine_selected, iconOf(tabs, 2));
        assertEquals(R.mipmap.icon_tab_mall_normal, iconOf(tabs, 0));
        assertEquals(selected, main.getWindow().getStatusBarColor());

        // The nickname changes only on the server, so opening tab 4 must reload the user for it to
        // show.
        api().requestChangeNickName("矿工四号").blockingFirst();
        tabs.getTabAt(4).view.performClick();
        AppDriver.await("the user reloaded", () -> AppDriver.texts(main).contains("矿工四号"));

        // The first press only shows the toast; a press 3 s later falls outside the exit window
        // and doesn't finish, and one 1 s after that does.
        main.onBackPressed();
        assertEquals("再点击一次返回退出程序", AppDriver.lastToast());
        AppDriver.pass(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        AppDriver.pass(Duration.ofSeconds(1));
        main.onBackPressed();
        assertTrue(main.isFinishing());

        MainActivity other = AppDriver.launch(MainActivity.class);
        // A FinishEvent on EventBus closes a MainActivity that is open.
        EventBus.getDefault().post(new FinishEvent());
        AppDriver.await("finished", other::isFinishing);
    }

    @Test
    public void pushChannelRetriesAndDeliversMessagesAndRegistrations() throws Exception {
        EventBus.getDefault().register(this);
        String mobile = "13977000005";
        AppDriver.signIn(mobile);
        // With the server stopped, the main screen's socket fails to connect; the test then brings
        // the server back and expects the channel to connect again.
        StubServer.stop();
        try {
            MainActivity main = AppDriver.launch(MainActivity.class);
            // The socket's connect thread (Java-WebSocket names it so) ends once the connection failed.
            AppDriver.await("the failed connection", () -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getName().startsWith("WebSocketConnectReadThread")));
            StubServer.start();
            // Signing in again gives the restarted server a session for this number, and the clock
            // moves a second ahead before the wait.
            AppDriver.signIn(mobile);
            AppDriver.pass(Duration.ofSeconds(1));
            // A message is sent on each poll until one is pushed back, since the socket may not be
            // up yet for the first send.
            AppDriver.await("a 3400 push", () -> {
                api().requestSendMessage("大家好").blockingFirst();
                return !pushed.isEmpty();
            });
            assertEquals("大家好", pushed.get(0).bean.message);

            // Inviting a user must refresh the main screen's balance and miner counts without any
            // action on it.
            invite("13977000006");
            TextView amount = main.findViewById(R.id.my_assets_amount), miners = main.findViewById(R.id.miner_info);
            AppDriver.await("mall and mine refreshed", () -> "0.00".equals(amount.getText().toString())
                    && "一级矿工1人，二级矿工0人".equals(miners.getText().toString()));
        } finally {
            // Starting the server here leaves it running for later tests if the test stops early
            // while it is down.
            EventBus.getDefault().unregister(this);
            StubServer.start();
        }
    }

    @Test
    public void sessionTakenOverShowsDialogAndLogsOut() {
        String mobile = "13977000007";
        AppDriver.signIn(mobile);
        // Logging in again through the API gives this number a new session, so the app's signed-in
        // one is taken over and the lock screen shows the dialog.
        api().requestObtainCode(mobile, "0").blockingFirst();
        api().login(mobile, StubServer.lastCode(mobile, "0")).blockingFirst();
        AppDriver.launch(GestureActivity.class);
        AppDriver.await("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号在其他设备登录，该设备将自动退出", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        awaitStarted(LoginActivity.class);
        assertNull(CommUtils.readCache("token"));
    }

    private static INetService api() {
        return NetService.getInstance().getService();
    }

    /** Restarts the app's session state as a new process would: token and user from the cache. */
    private static void restartApp() {
        // Clearing the fields first makes onCreate load token and user from the cache as a cold
        // start would.
        AppDriver.app().token = null;
        AppDriver.app().user = null;
        AppDriver.app().onCreate();
    }

    /** Starts the manifest's launcher activity and returns the screen it opens after 3 s. */
    private static String launchedAfterThreeSeconds() {
        // Nothing may start before 3 s: at 2.9 s the started queue is empty, at 3.0 s the launcher
        // is finishing and has started the next screen, whose class name is returned.
        Activity launcher = AppDriver.start(AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName()));
        AppDriver.pass(Duration.ofMillis(2900));
        assertNull(AppDriver.nextStarted());
        AppDriver.pass(Duration.ofMillis(100));
        assertTrue(launcher.isFinishing());
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    /** Asks for a code on the login screen, types the one the server sent and logs in. */
    private static void logIn(LoginActivity login, String mobile) {
        type(login, R.id.phone, mobile);
        TextView obtain = login.findViewById(R.id.obtain);
        obtain.performClick();
        // The button's countdown text shows the code request succeeded, so the server now holds a
        // code for this number.
        AppDriver.await("the code sent", () -> obtain.getText().toString().endsWith("s后重新获取"));
        type(login, R.id.code, StubServer.lastCode(mobile, "0"));
        login.findViewById(R.id.login).performClick();
    }

    private static Intent awaitStarted(Class<? extends Activity> type) {
        // A one-element array lets the lambda keep the intent it polled, since each nextStarted
        // call takes the next one.
        Intent[] next = new Intent[1];
        AppDriver.await(type.getSimpleName(), () -> (next[0] = AppDriver.nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static String tip(Activity gesture) {
        return ((TextView) gesture.findViewById(R.id.tip)).getText().toString();
    }

    private static GestureActivity awaitLock(GestureActivity lock) {
        // The unlock prompt in the tip shows the screen is in unlock mode.
        AppDriver.await("the lock", () -> "请输入手势密码解锁".equals(tip(lock)));
        return lock;
    }

    /** Draws a pattern (points 0-8, row by row) on the gesture view with one touch. */
    private static void draw(Activity gesture, String pattern) {
        GestureLockView view = gesture.findViewById(R.id.gesture);
        // The grid is a centred square of side min(width, height), point p in column p % 3 and row
        // p / 3; e.g. on a 300x400 view cell is 100, so point 5 is at x = 0 + 100 * 2.5 = 250 and
        // y = 50 + 100 * 1.5 = 200.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            int point = pattern.charAt(i) - '0';
            float x = (view.getWidth() - 3 * cell) / 2 + cell * (point % 3 + 0.5f);
            float y = (view.getHeight() - 3 * cell) / 2 + cell * (point / 3 + 0.5f);
            // Every event shares one down time, so the view sees one gesture: DOWN at the first
            // point, MOVE at each later one and UP at the last.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == pattern.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        AppDriver.await("the pattern handled", () -> true);
    }

    private static TextView tabText(TabLayout tabs, int index) {
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.text);
    }

    private static int iconOf(TabLayout tabs, int index) {
        ImageView icon = tabs.getTabAt(index).getCustomView().findViewById(R.id.icon);
        // Returns the resource id the icon's drawable was created from, so the selected and normal
        // images can be told apart.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
