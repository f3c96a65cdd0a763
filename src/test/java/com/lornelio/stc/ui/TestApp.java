package com.lornelio.stc.ui;

import android.provider.Settings;

/**
 * The app as Robolectric hosts it (Robolectric uses a Test-prefixed application class when there
 * is one): the host device has no ANDROID_ID, which a phone always has, so it is given one first.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e3c2a9b7d4e60");
        super.onCreate();
    }
}
