/*
 * Shows a single web page in a WebView, taking the URL and the title bar text from the starting
 * intent's "url" and "title" extras. initView gathers device fields into a map, wires the title
 * bar's back button to finish, configures the WebView through initWebView and then loads the URL.
 * The hardware back key walks the WebView's history first and closes the screen only when there is
 * nothing left to go back to. onDestroy tears the WebView down after the activity's own teardown.
 */
package com.lornelio.stc.ui;

import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityWebBinding;
import com.lornelio.stc.utils.CommUtils;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    private String mUrl;
    private String mTitle;
    /**
     * Filled in initView under the keys deviceId, deviceName, deviceSystem and deviceBrand, where
     * deviceSystem is "Android " followed by the release string.
     */
    private Map<String, String> mDeviceInfo;

    public WebActivity() {
        mDeviceInfo = new HashMap<>();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mDeviceInfo.put("deviceId", CommUtils.getDeviceId());
        mDeviceInfo.put("deviceName", Build.DEVICE);
        mDeviceInfo.put("deviceSystem", "Android " + Build.VERSION.RELEASE);
        mDeviceInfo.put("deviceBrand", Build.BRAND);
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.layoutTitle.titleName.setText(mTitle);
        // Runs before loadUrl so that the client, the cache clearing and the settings are already
        // in place for the first page load.
        initWebView();
        dataBinding.webView.loadUrl(mUrl, null);
    }

    private void initWebView() {
        dataBinding.webView.clearCache(true);
        // Setting any WebViewClient, even one that overrides nothing, makes clicked links load
        // inside this WebView instead of being handed to an external browser.
        dataBinding.webView.setWebViewClient(new MyWebClient());
        dataBinding.webView.setWebChromeClient(new WebChromeClient());
        dataBinding.webView.requestFocusFromTouch();
        dataBinding.webView.setVerticalScrollBarEnabled(false);//垂直滚动条不显示
        dataBinding.webView.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        WebSettings webSettings = dataBinding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        dataBinding.webView.setVerticalScrollbarOverlay(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);


    }

    private void goBack() {
        if (dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 改写物理按键——返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataBinding.webView.removeAllViews();
        dataBinding.webView.destroy();
        CommUtils.log("WebActivity finished");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    private class MyWebClient extends WebViewClient {
    }
}
