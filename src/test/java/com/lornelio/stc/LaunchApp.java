package com.lornelio.stc;

import android.app.Activity;
import android.content.Intent;

import com.lornelio.stc.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start (not a test; the README's start command runs it): starts the stub server,
 * launches the manifest's launcher activity under Robolectric, runs the main looper and prints
 * each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(AppDriver.app(), LauncherActivity.class.getName());
        Activity screen = AppDriver.launch(LauncherActivity.class, launch);
        AppDriver.print(screen);
        for (int second = 0; second < 10; second++) {
            AppDriver.pass(Duration.ofSeconds(1));
            Intent next = AppDriver.nextStarted();
            if (next != null) {
                screen = AppDriver.start(next);
                AppDriver.print(screen);
            }
        }
    }
}
