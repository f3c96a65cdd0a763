/*
 * Shows the user's invite link as colored text and as a QR code, and lets the user copy the link
 * or save the QR image. initView styles the title bar in the main color and sizes the step markers
 * and text blocks from the screen width. initData then requests the link on a new thread. The
 * success handler stores the link in mLink and renders both the text and the QR code, and the copy
 * and save handlers return early until mLink is set.
 */
package com.lornelio.stc.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityShareBinding;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ShareActivity extends BaseActivity<ActivityShareBinding> {
    /**
     * Null until requestInviteLink succeeds; it also tells the save handler that the QR image has
     * been drawn.
     */
    private String mLink;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Returns main_color, the same color initView gives the title bar.
     */
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.main_color);
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText("招募矿工");
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> this.finish());
        dataBinding.layoutTitle.titleName.setTextColor(Color.WHITE);
        dataBinding.layoutTitle.titleBack.setImageResource(R.mipmap.icon_back_white);
        dataBinding.layoutTitle.layoutTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));

        // 设置step
        int stepColor = Color.parseColor("#5C9FFF");
        // All three step markers get the same round background, with fill and border in one color.
        dataBinding.stepFirst.setBackground(CommUtils.getRoundBg(stepColor, stepColor, 18));
        dataBinding.stepSecond.setBackground(CommUtils.getRoundBg(stepColor, stepColor, 18));
        dataBinding.stepThird.setBackground(CommUtils.getRoundBg(stepColor, stepColor, 18));

        // Each of the three steps gets one third of the screen width, so a 1080 px wide screen
        // gives 360 px per column.
        int screenWidth = CommUtils.getScreen().x;
        int oneThirdWidth = screenWidth / 3;
        RelativeLayout.LayoutParams firstLayoutParams = (RelativeLayout.LayoutParams) dataBinding.stepFirst.getLayoutParams();
        // Half a column minus 9dp: with 360 px columns and dp2px(9) equal to 27, the left margin
        // is 180 - 27 = 153 px.
        firstLayoutParams.leftMargin = oneThirdWidth / 2 - CommUtils.dp2px(9);
        dataBinding.stepFirst.setLayoutParams(firstLayoutParams);

        RelativeLayout.LayoutParams thirdLayoutParams = (RelativeLayout.LayoutParams) dataBinding.stepThird.getLayoutParams();
        // Gives the third step the same margin on the right as the first step has on the left.
        thirdLayoutParams.rightMargin = oneThirdWidth / 2 - CommUtils.dp2px(9);
        dataBinding.stepThird.setLayoutParams(thirdLayoutParams);

        RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) dataBinding.divider.getLayoutParams();
        // The divider uses that inset on both sides, so it runs from the first step's position to
        // the third's.
        dividerParams.leftMargin = dividerParams.rightMargin = oneThirdWidth / 2 - CommUtils.dp2px(9);
        dataBinding.divider.setLayoutParams(dividerParams);

        RelativeLayout.LayoutParams textFirstLayoutParams = (RelativeLayout.LayoutParams) dataBinding.textFirst.getLayoutParams();
        // Each step label is one column wide, so its text lines up under its step.
        textFirstLayoutParams.width = oneThirdWidth;
        dataBinding.textFirst.setLayoutParams(textFirstLayoutParams);

        RelativeLayout.LayoutParams textSecondLayoutParams = (RelativeLayout.LayoutParams) dataBinding.textSecond.getLayoutParams();
        textSecondLayoutParams.width = oneThirdWidth;
        dataBinding.textSecond.setLayoutParams(textSecondLayoutParams);

        RelativeLayout.LayoutParams thirdIndexParams = (RelativeLayout.LayoutParams) dataBinding.textThird.getLayoutParams();
        thirdIndexParams.width = oneThirdWidth;
        dataBinding.textThird.setLayoutParams(thirdIndexParams);

        // 设置矿工文本宽度
        int jsWidth = (screenWidth - CommUtils.dp2px(44)) / 2;
        // jsWidth is half of the screen width less 44dp, so a 1080 px screen with dp2px(44) equal
        // to 132 gives (1080 - 132) / 2 = 474 px; both miner titles and both descriptions use it.
        RelativeLayout.LayoutParams textMinerFirstLayoutParams = (RelativeLayout.LayoutParams) dataBinding.textMinerFirst.getLayoutParams();
        textMinerFirstLayoutParams.width = jsWidth;
        dataBinding.textMinerFirst.setLayoutParams(textMinerFirstLayoutParams);

        RelativeLayout.LayoutParams textMinerSecondLayoutParams = (RelativeLayout.LayoutParams) dataBinding.textMinerSecond.getLayoutParams();
        textMinerSecondLayoutParams.width = jsWidth;
        dataBinding.textMinerSecond.setLayoutParams(textMinerSecondLayoutParams);

        RelativeLayout.LayoutParams textMinerFirstDescLayoutParams = (RelativeLayout.LayoutParams) dataBinding.textMinerFirstDesc.getLayoutParams();
        textMinerFirstDescLayoutParams.width = jsWidth;
        dataBinding.textMinerFirstDesc.setLayoutParams(textMinerFirstDescLayoutParams);

        RelativeLayout.LayoutParams textMinerSecondDescLayoutParams = (RelativeLayout.LayoutParams) dataBinding.textMinerSecondDesc.getLayoutParams();
        textMinerSecondDescLayoutParams.width = jsWidth;
        dataBinding.textMinerSecondDesc.setLayoutParams(textMinerSecondDescLayoutParams);

        // Outlined save button: transparent fill with a thin main-color border.
        dataBinding.save.setBackground(CommUtils.getRoundBg(Color.TRANSPARENT, getResources().getColor(R.color.main_color), 0.5f, 15));

        dataBinding.copy.setOnClickListener(v -> {
            // Nothing to copy or save before the request succeeds.
            if (mLink == null) {
                return;
            }
            CommUtils.copy(mLink);
            CommUtils.toast("复制成功");
        });
        dataBinding.save.setOnClickListener(v -> {
            if (mLink == null) {
                return;
            }
            // Reads the bitmap already shown in qrCode instead of encoding the link again; the
            // mLink check above means showQrCode has already set it.
            Bitmap bitmap = ((BitmapDrawable) dataBinding.qrCode.getDrawable()).getBitmap();
            Uri savedFile = CommUtils.savePictureFile(bitmap);
            // A null uri means the save did not happen, and no message is shown.
            if (savedFile != null) {
                CommUtils.toast("保存成功");
            }
        });
    }

    @Override
    protected void initData() {
        requestInviteLink();
    }

    /**
     * Colors the fixed prefix in main_color and the link after it in gray; the two spans meet at
     * prefix.length() and together cover the whole string.
     */
    private void renderShareLink(String link) {
        String prefix = "分享链接：";
        String concatLink = prefix + link;
        SpannableString spannableString = new SpannableString(concatLink);
        ForegroundColorSpan spanPrefix = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
        spannableString.setSpan(spanPrefix, 0, prefix.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan spanSuffix = new ForegroundColorSpan(Color.parseColor("#535353"));
        spannableString.setSpan(spanSuffix, prefix.length(), concatLink.length() ,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.shareLink.setText(spannableString);
    }
    private void  showQrCode(String link) {
        // Encodes the link into a square bitmap 100dp wide with black modules, using the launcher
        // icon as the logo.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(link, CommUtils.dp2px(100), Color.BLACK, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        dataBinding.qrCode.setImageBitmap(bitmap);
    }

    private void requestInviteLink() {
        // Requests the link on a new thread and handles the result on the main thread; on error
        // mLink stays null, so copy and save keep doing nothing.
        NetService.getInstance().getService()
                .requestInvite()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> response) {
                        // Stored before anything is drawn, so the copy and save handlers find it
                        // as soon as the QR code is on screen.
                        mLink = response.data;
                        renderShareLink(mLink);
                        showQrCode(mLink);
                    }
                }, new ErrorConsumer(this));
    }
}
