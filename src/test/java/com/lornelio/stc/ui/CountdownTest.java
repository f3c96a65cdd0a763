/*
 * Runs one countdown check on two screens: the login screen's code button once a phone number is
 * typed, and the change-mobile screen's button once AppDriver has signed a second number in. The
 * countdown helper never sleeps; it moves time forward in one-second steps with AppDriver.pass.
 */
package com.lornelio.stc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lornelio.stc.AppDriver;
import com.lornelio.stc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Sending an SMS code locks its button for 60 s, counting down, then gives it back. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void codeButtonsCountDownSixtySecondsThenComeBack() {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone)).setText("13900110002");
        countdown(login.findViewById(R.id.obtain));

        AppDriver.signIn("13900110003");
        ChangeMobileActivity change = AppDriver.launch(ChangeMobileActivity.class);
        countdown(change.findViewById(R.id.request_verification_code));
    }

    private static void countdown(TextView button) {
        button.performClick();
        // The first label is awaited rather than asserted, so the countdown may start after
        // performClick returns.
        AppDriver.await("the countdown", () -> button.getText().toString().equals("60s后重新获取"));
        assertFalse(button.isClickable());
        // After the first step the label must read 59s, and after the 59th step 1s; the 60th step,
        // outside the loop, must bring back the idle label and clickability.
        for (int left = 59; left > 0; left--) {
            AppDriver.pass(Duration.ofSeconds(1));
            assertEquals(left + "s后重新获取", button.getText().toString());
            assertFalse(button.isClickable());
        }
        AppDriver.pass(Duration.ofSeconds(1));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
