/*
 * Drives five service screens end to end under Robolectric against the stub server: the real-name
 * form and its result screen, the message room over its socket, feedback, the about screen and the
 * web page. Each test that needs a server user signs in through AppDriver first, then launches the
 * screen, acts on its views and waits with await for the asynchronous network results before
 * asserting. In the real-name test the form starts its result screen for a result; the test
 * launches that screen from the recorded intent and hands its result back to the form itself.
 */
package com.lornelio.stc.jobs;

import static com.lornelio.stc.AppDriver.text;
import static com.lornelio.stc.AppDriver.app;
import static com.lornelio.stc.AppDriver.await;
import static com.lornelio.stc.AppDriver.follow;
import static com.lornelio.stc.AppDriver.lastToast;
import static com.lornelio.stc.AppDriver.launch;
import static com.lornelio.stc.AppDriver.signIn;
import static com.lornelio.stc.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.lornelio.stc.BuildConfig;
import com.lornelio.stc.R;
import com.lornelio.stc.ui.AboutUsActivity;
import com.lornelio.stc.ui.AuthenticationResultActivity;
import com.lornelio.stc.ui.FeedbackActivity;
import com.lornelio.stc.ui.MessageRoomActivity;
import com.lornelio.stc.ui.RealNameAuthenticationActivity;
import com.lornelio.stc.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** J19-J23: real-name check, message room, feedback, about us, web page. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /** J19: both fields needed, the ID filtered; a bad ID fails and "again" keeps the form; a good one passes. */
    @Test
    public void realNameCheck() {
        signIn("13970190019");
        Activity form = launch(RealNameAuthenticationActivity.class);
        EditText id = form.findViewById(R.id.edit_id);
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        // Only the name is filled, so the click is refused with the prompt toast and no result
        // screen is started.
        form.findViewById(R.id.commit_authentication).performClick();
        assertEquals("请输入用户名和身份证号进行认证", lastToast());
        // The field's filter drops the hyphen, so "1101-05" is kept as "110105".
        id.setText("1101-05");
        assertEquals("110105", id.getText().toString());
        // The six-digit ID fails the check, and the form starts the result screen for a result
        // instead of finishing.
        form.findViewById(R.id.commit_authentication).performClick();
        await("the result screen", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        // The recorded intent is launched here so the result screen gets the extras the form put
        // in it.
        Activity fail = launch(AuthenticationResultActivity.class, started);
        assertTrue(texts(fail).contains("认证失败，请重新认证"));
        fail.findViewById(R.id.authentication_again).performClick();
        // Robolectric doesn't route the result back by itself, so the result screen's code and
        // data are handed to the form; after "again" the form must stay open for a new try.
        shadowOf(form).receiveResult(started, shadowOf(fail).getResultCode(), shadowOf(fail).getResultIntent());
        assertFalse(form.isFinishing());

        // The lowercase check letter is accepted and shown uppercased on the pass screen.
        id.setText("11010519491231002x");
        form.findViewById(R.id.commit_authentication).performClick();
        // A passing check finishes the form, and the screen it started shows the name, the ID and
        // the passed flag on the app's user.
        await("the check to pass", form::isFinishing);
        Activity pass = follow();
        assertEquals("张三", text(pass, R.id.real_name));
        assertEquals("11010519491231002X", text(pass, R.id.id_number));
        assertTrue(app().user.isFacePassed);
    }

    /** J20: history loaded, empty message refused, a sent message comes back over the socket. */
    @Test
    public void messageRoom() {
        signIn("13970190020");
        ActivityController<MessageRoomActivity> first = Robolectric.buildActivity(MessageRoomActivity.class).setup();
        Activity room = first.get();
        // The send waits until the stub server sees a socket for this token, so the push has a
        // connection to arrive on.
        await("the socket", () -> StubServer.connected(app().token));
        room.findViewById(R.id.send).performClick();
        assertEquals("请输入您留言的信息", lastToast());
        // nanoTime makes the text unique, so the history check below can't match a message left by
        // an earlier run.
        String message = "J20 " + System.nanoTime();
        EditText input = room.findViewById(R.id.input);
        // The padded input must come back as the unpadded message, so the text is trimmed before
        // it is sent.
        input.setText(" " + message + " ");
        room.findViewById(R.id.send).performClick();
        // the push and the send reply come on two connections, in either order
        await("the pushed message", () -> texts(room).contains(message));
        await("the input cleared", () -> input.getText().length() == 0);
        first.pause().stop().destroy(); // unsubscribed, later tests' pushes don't reach it
        // A new room has received no push, so the message can only reach it through the loaded
        // history.
        ActivityController<MessageRoomActivity> again = Robolectric.buildActivity(MessageRoomActivity.class).setup();
        await("the history", () -> texts(again.get()).contains(message));
        again.pause().stop().destroy();
    }

    /** J21: the opinion is sent and the screen closes. */
    @Test
    public void feedback() {
        signIn("13970190021");
        Activity screen = launch(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.feed_back)).setText("希望增加夜间模式");
        // The screen finishes only after the server answers, hence the wait before reading the
        // toast.
        screen.findViewById(R.id.commit).performClick();
        await("the screen to close", screen::isFinishing);
        assertEquals("意见反馈成功", lastToast());
    }

    /** J22: the version is shown; both rows open WebActivity. */
    @Test
    public void aboutUs() {
        Activity screen = launch(AboutUsActivity.class);
        // The version label is "V" followed by the build's version name.
        assertEquals("V" + BuildConfig.VERSION_NAME, text(screen, R.id.tv_app_version));
        // Each row starts WebActivity, whose shown text names the page the row is for.
        screen.findViewById(R.id.layout_privacy_policy).performClick();
        assertTrue(texts(follow()).contains("隐私政策"));
        screen.findViewById(R.id.layout_user_agreement).performClick();
        assertTrue(texts(follow()).contains("用户协议"));
    }

    /** J23: title and url from the extras; back walks the page history, then closes. */
    @Test
    public void webPage() {
        String url = BuildConfig.BASE_URL + "/news/1";
        Intent intent = new Intent(app(), WebActivity.class).putExtra("title", "资讯").putExtra("url", url);
        Activity screen = launch(WebActivity.class, intent);
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals("资讯", text(screen, R.id.title_name));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(url); // the page, then a link followed on it
        shadowOf(web).pushEntryToHistory(BuildConfig.BASE_URL + "/news/2");
        // One down event serves both presses: the first goes back from the second history entry to
        // the page, the second finds no history left and finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(url, web.getUrl());
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(screen.isFinishing());
    }
}
