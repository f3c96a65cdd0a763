/*
 * Shows the about page: it sets the title, shows the app version with a "V" in front, and opens
 * WebActivity when the privacy policy or user agreement row is tapped.
 */
package com.lornelio.stc.ui;

import android.content.Intent;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityAboutUsBinding;
import com.lornelio.stc.utils.CommUtils;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText(getString(R.string.str_about_us));
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.tvAppVersion.setText("V" + CommUtils.getVerName(this));
        dataBinding.layoutPrivacyPolicy.setOnClickListener(v -> gotoWebViewPage("隐私政策", "http://stc.example/#/privacy"));
        dataBinding.layoutUserAgreement.setOnClickListener(v -> gotoWebViewPage("用户协议", "http://stc.example/#/agreement"));
    }

    /**
     * Both rows share this launcher, so WebActivity reads the page heading and address under the
     * same "title" and "url" extra keys either way.
     */
    private void gotoWebViewPage(String title, String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
