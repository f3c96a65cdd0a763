/*
 * Drives SuccessConsumer and ErrorConsumer through real screens backed by the stub server. A wrong
 * login code shows the server's message as a toast. A token the server does not know produces code
 * 600, which shows the logout dialog instead of a toast and leaves the screen open. The second
 * test calls ErrorConsumer directly to show that it ends a pull-to-refresh that is in progress.
 */
package com.lornelio.stc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.stc.AppDriver;
import com.lornelio.stc.R;
import com.lornelio.stc.ui.ExchangeMallActivity;
import com.lornelio.stc.ui.FeedbackActivity;
import com.lornelio.stc.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;

/** SuccessConsumer's and ErrorConsumer's branches, on the app's screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ConsumersTest {

    @Test
    public void non200ToastsItsMsgButNot600() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText("13900110001");
        ((EditText) login.findViewById(R.id.code)).setText("000000");
        login.findViewById(R.id.login).performClick();
        AppDriver.await("the server's refusal", () -> "验证码错误".equals(AppDriver.lastToast()));

        // 600 (a token the server no longer knows) shows the logout dialog (J25 follows it) instead of the toast
        AppDriver.app().token = "0123456789abcdef";
        // Clears earlier toasts so the zero count checked below covers only the feedback
        // submission.
        ShadowToast.reset();
        FeedbackActivity feedback = AppDriver.launch(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feed_back)).setText("hello");
        feedback.findViewById(R.id.commit).performClick();
        AppDriver.await("the logout dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("您的账号在其他设备登录，该设备将自动退出",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void errorClosesTheScreensResources() {
        ExchangeMallActivity mall = AppDriver.launch(ExchangeMallActivity.class);
        RecyclerView list = mall.findViewById(R.id.goods_list);
        AppDriver.await("the goods", () -> list.getAdapter().getItemCount() > 0);
        View refresh = mall.findViewById(R.id.refresh_goods);
        // The pull reports whether it started a refresh.
        assertTrue("a pull starts a refresh", AppDriver.pull(refresh, 300, true));
        // the screen's own error handlers also end the refresh in onError; this is ErrorConsumer's part
        new ErrorConsumer(mall).accept(new SocketTimeoutException());
        // A second pull can only start a refresh if the first one has ended.
        assertTrue("the error ended the refresh", AppDriver.pull(refresh, 300, true));
    }
}
