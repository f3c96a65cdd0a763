// Stand-in for the real-name SDK's RPVerify: the face-check service can't be had here, so no face is
// taken. A check started with a token reports a pass on the main thread; the server, asked for the
// check's status afterwards, decides the real outcome.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    private static boolean sInitialized;

    public static void init(Context context) {
        sInitialized = context != null;
    }

    /** Runs the check for the server-issued token; the listener hears the outcome on the main thread. */
    public static void startByNative(Context context, String token, RPEventListener listener) {
        final RPResult result;
        final String code;
        final String msg;
        if (!sInitialized) {
            result = RPResult.AUDIT_FAIL;
            code = "-1";
            msg = "RPVerify.init was not called";
        } else if (token == null || token.isEmpty()) {
            result = RPResult.AUDIT_FAIL;
            code = "-1";
            msg = "no verify token";
        } else {
            result = RPResult.AUDIT_PASS;
            code = "1";
            msg = "face check stand-in: passed";
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result, code, msg));
    }
}
