/*
 * Application singleton that holds session state (token, user, current activity) and keeps a
 * WebSocket open to the server, turning its messages into EventBus events. Hawk is initialised
 * before the cached token and user are read in onCreate. The lifecycle callback records each
 * resumed activity and reconnects the socket when it is missing or closed. Together with
 * onTrimMemory, which marks when the app went to the background, the callback also opens
 * GestureActivity after more than a minute away for users with a gesture password. logout and
 * exitSystem close the socket, start navigation from currentActivity and post FinishEvent.
 */
package com.lornelio.stc.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.realidentity.RPVerify;
import com.lornelio.stc.BuildConfig;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.bean.WSMessageBean;
import com.lornelio.stc.bean.WebSocketBean;
import com.lornelio.stc.event.FinishEvent;
import com.lornelio.stc.event.NewMessageEvent;
import com.lornelio.stc.event.NewMineRegisterEvent;
import com.lornelio.stc.utils.CommUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.Bugly;

import java.net.URI;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static App mInstance;

    public String token;

    public Handler handler;

    public HashMap<String, String> dict;

    public User user;

    /**
     * Updated on every resume and never cleared; logout and exitSystem start activities from it,
     * so at least one activity must have resumed before they are called.
     */
    public Activity currentActivity;

    /**
     * Set to true only by onTrimMemory; every branch of the resume callback resets it to false, so
     * a prompt is considered at most once per trip to the background.
     */
    public boolean isBackground;

    private WebSocketClient mClient;

    /**
     * Blocks a second connect while one is pending; cleared by onError, or by onClose of the
     * current client.
     */
    private boolean isConnecting = false;

    /**
     * Counts consecutive socket errors; it sets the retry delay and stops retrying at 10. It is
     * reset on open and on each resume that finds no open client.
     */
    private int mRetryTimes;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Hawk.init(this).build();
        handler = new Handler();
        registerCallback();
        token = CommUtils.readCache("token");
        user = CommUtils.readCache("user");
        Bugly.init(getApplicationContext(), BuildConfig.BUGLY_APP_ID, false);
        RPVerify.init(this);
    }

    public static App getInstance() {
        return mInstance;
    }

    private void registerCallback() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            // Called when any activity comes to the front, so returning to the app is where a
            // dropped socket gets reconnected with a fresh retry budget.
            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                if (mClient == null || !mClient.isOpen()) {
                    mRetryTimes = 0;
                    initWebSocket();
                }
                // Ask for the gesture password after more than a minute in the background
                if (System.currentTimeMillis() - mLastLeaveTime > 60 * 1000) {
                    // mLastLeaveTime starts at 0, so before any trim the time check passes but
                    // isBackground is still false. After a trim, returning 90 s later gives 90000
                    // > 60000 and the prompt is considered.
                    if (isBackground) {
                        // Skipped when the gesture or launcher screen is the one resuming, so the
                        // prompt is not stacked on itself.
                        if (!(currentActivity instanceof GestureActivity) && !(currentActivity instanceof LauncherActivity)) {
                            if (user != null && !CommUtils.isEmpty(user.gesturePwd)) {
                                isBackground = false;
                                Intent intent = new Intent(activity, GestureActivity.class);
                                // The activity is started from the Application context rather than
                                // from an activity, which needs FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                App.this.startActivity(intent);
                            } else {
                                isBackground = false;
                            }
                        } else {
                            isBackground = false;
                        }
                    } else {
                        isBackground = false;
                    }
                } else {
                    isBackground = false;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Returns early when there is no token, when the client is already open, or when a connect is
     * in flight. Otherwise it builds a client with the token as a query parameter, starts the
     * connection and stores the client in mClient.
     */
    public void initWebSocket() {
        if (CommUtils.isEmpty(token)) {
            CommUtils.log("Token is empty");
            return;
        } else {
            if (mClient != null && mClient.isOpen()) {
                CommUtils.log("ws has connected");
                return;
            }
        }
        if (isConnecting) {
            return;
        }
        isConnecting = true;
        try {
            URI uri = URI.create(BuildConfig.WS_URL + "?token=" + token);
            WebSocketClient client = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    CommUtils.log("WebSocket onOpen");
                    mRetryTimes = 0;
                }

                @Override
                public void onMessage(String message) {
                    CommUtils.log("receive ws message = " + message);
                    // Code 3400 parses data into a WSMessageBean and posts it as a
                    // NewMessageEvent; code 3500 posts a NewMineRegisterEvent; other codes are
                    // ignored.
                    WebSocketBean bean = JSONObject.parseObject(message, WebSocketBean.class);
                    try {
                        switch (bean.code) {
                            case 3400:
                                NewMessageEvent event = new NewMessageEvent();
                                event.bean = JSONObject.parseObject(bean.data, WSMessageBean.class);
                                EventBus.getDefault().post(event);
                                break;
                            case 3500:
                                EventBus.getDefault().post(new NewMineRegisterEvent());
                                break;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    CommUtils.log("onClose .reason = " + reason);
                    // Clearing mClient makes the next resume or initWebSocket call build a new
                    // client. A client that was already replaced leaves the newer one alone.
                    if (mClient == this) {
                        mClient = null;
                        isConnecting = false;
                    }
                }

                @Override
                public void onError(Exception ex) {
                    CommUtils.log("WebSocket onError=" + ex.getMessage());
                    // Clearing isConnecting here lets the delayed initWebSocket call get past its
                    // in-flight guard.
                    mRetryTimes++;
                    isConnecting = false;
                    requestRetryConnect();
                }
            };
            client.connect();
            // Stored after connect() so onClose can check whether it belongs to the current
            // client.
            mClient = client;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delay grows linearly: after the first error 1000 ms, after the third 3000 ms; once
     * mRetryTimes reaches 10, nothing more is scheduled until a resume resets it.
     */
    private void requestRetryConnect() {
        if (mRetryTimes >= 10)
            return;
        handler.postDelayed(() -> initWebSocket(), mRetryTimes * 1000);
    }

    private long mLastLeaveTime;

    /**
     * Clearing the token in memory and in the cache makes initWebSocket refuse to reconnect on
     * later resumes. LoginActivity, carrying the logout type, is started after MainActivity so it
     * sits on top; FinishEvent is posted to subscribers.
     */
    public void logout(int logoutType) {
        token = null;
        CommUtils.deleteCache("token");
        if (mClient != null) {
            mClient.close();
        }
        currentActivity.startActivity(new Intent(currentActivity, MainActivity.class));
        Intent intent = new Intent(currentActivity, LoginActivity.class);
        intent.putExtra("type", logoutType);
        currentActivity.startActivity(intent);
        EventBus.getDefault().post(new FinishEvent());
    }

    /**
     * Unlike logout, this keeps the token, so after the close clears mClient a later resume
     * reconnects the socket.
     */
    public void exitSystem() {
        Intent intent = new Intent(currentActivity, MainActivity.class);
        intent.putExtra("type", 1);
        currentActivity.startActivity(intent);
        EventBus.getDefault().post(new FinishEvent());
        if (mClient != null) {
            mClient.close();
        }
    }

    /**
     * Marks the app as backgrounded only for users with a gesture password and only at the
     * UI_HIDDEN or BACKGROUND levels; the timestamp starts the one-minute window checked on
     * resume.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (user != null && !CommUtils.isEmpty(user.gesturePwd) && (level == TRIM_MEMORY_UI_HIDDEN ||
                level == TRIM_MEMORY_BACKGROUND)) {
            isBackground = true;
            mLastLeaveTime = System.currentTimeMillis();
        }
    }
}
