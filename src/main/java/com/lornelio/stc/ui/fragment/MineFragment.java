/*
 * Shows the mining pool dashboard. It fetches pool figures from the server, renders them as
 * two-size styled text, and pulses the miner image while the server reports mining. A call to
 * startRequest(true) starts a polling chain: a success, failure or error each posts handleRunnable
 * on timeHandle 30 seconds later, and that runnable calls startRequest(true) again, while
 * startRequest(false) refreshes once. initData starts the chain, onHiddenChanged stops it when
 * hidden and restarts it at once when shown, and onDestroy drops the queued run. mMinePool holds
 * the last successful response and feeds both the render and the miner-list screen.
 */
package com.lornelio.stc.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornelio.stc.R;
import com.lornelio.stc.bean.MinePool;
import com.lornelio.stc.databinding.FragmentMineBinding;
import com.lornelio.stc.dialog.AuthenticationDialog;
import com.lornelio.stc.event.NewMineRegisterEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.ui.App;
import com.lornelio.stc.ui.MyMinerActivity;
import com.lornelio.stc.ui.RealNameAuthenticationActivity;
import com.lornelio.stc.ui.ShareActivity;
import com.lornelio.stc.ui.WebActivity;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Built once by startAnimation and reused afterwards; null until the first response that
     * reports mining.
     */
    private AnimatorSet mAnimator; //矿工抖动动画
    /**
     * Null until the first successful response.
     */
    private MinePool mMinePool; //本地存放的挖矿池信息，用来跳转到下级矿工页面
    /**
     * Runs the poll runnable; it holds the fragment only through a weak reference.
     */
    private TimeHandle timeHandle = new TimeHandle(this);
    /**
     * Each run fetches with polling on, which schedules the next run, so a single post keeps the
     * 30-second cycle going.
     */
    private Runnable handleRunnable = () -> startRequest(true);

    @Override
    public void startRequest(boolean showDialog) {
        // showDialog here only decides whether the outcome schedules the next poll; all three
        // outcome branches post the same 30 000 ms delay when it is true, so a failed or rejected
        // request still keeps the cycle alive.
        NetService.getInstance()
                .getService()
                .requestMinePoolInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<MinePool>>(this) {
                    @Override
                    protected void fail(Response<MinePool> data) {
                        super.fail(data);
                        if (showDialog) { //自动刷新失败，继续轮询
                            timeHandle.postDelayed(handleRunnable, 30 * 1000);
                        }
                    }

                    @Override
                    public void onResult(Response<MinePool> minePool) {
                        // Stored before rendering because renderMinePool reads only this field.
                        mMinePool = minePool.data;
                        renderMinePool();
                        if (showDialog) { //自动刷新30s执行一次
                            timeHandle.postDelayed(handleRunnable, 30 * 1000);
                        }

                        // The pulse follows the server: started, or left running, while isMining
                        // is true and cancelled otherwise, so a finished session stops it on the
                        // next refresh.
                        if (minePool.data.isMining) {
                            startAnimation();
                        } else {
                            if (mAnimator != null) {
                                mAnimator.cancel();
                            }
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void onError() {
                        if (showDialog) { //自动刷新失败，继续轮询
                            timeHandle.postDelayed(handleRunnable, 30 * 1000);
                        }
                    }
                });
    }

    private void requestReceive() {
        NetService.getInstance()
                .getService()
                .requestReceiveReward()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> data) {
                        // Shows the server message, then refreshes once with polling off so this
                        // refresh posts no extra poll.
                        CommUtils.toast(data.msg);
                        startRequest(false);
                    }
                }, new ErrorConsumer(this));
    }

    private void requestStartMiner() {
        NetService.getInstance()
                .getService()
                .requestStartMine()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> data) {
                        CommUtils.toast(data.msg);
                        // The label changes right away. renderMinePool overwrites it with the
                        // server's isMining value once the refresh below returns. Passes false as
                        // requestReceive does, so the pending poll stays the only chain.
                        dataBinding.startMine.setText("挖矿中...");
                        startRequest(false);
                        // Starts the pulse before the server confirms, since the refresh above
                        // returns later; if that refresh reports not mining, its onResult cancels
                        // it.
                        startAnimation();
                    }
                }, new ErrorConsumer(this));
    }


    private void renderMinePool() {
        // stcTotal is divided by 10000 because the suffix counts in units of ten thousand (万); a
        // total of 21000000 shows a value of 2100.
        renderMinePoolText(dataBinding.coinTotal, "总发行量\n", String.valueOf(mMinePool.stcTotal / 10000), " 万枚");
        renderMinePoolText(dataBinding.coinCirculate, "流通数量\n", String.valueOf(mMinePool.stcCirculation), "");
        // Block height is always rendered as a dash, whatever the response holds.
        renderMinePoolText(dataBinding.blockHeight, "区块高度\n", "-", "");
        // Hash rates go through CommUtils twice, once for the number and once for its unit, and
        // the unit is set off by a space.
        renderMinePoolText(dataBinding.totalHashRate, "全网算力\n", CommUtils.getHashRateValue(mMinePool.totalHashPs), " " + CommUtils.getHashRateUnit(mMinePool.totalHashPs));
        renderMinePoolText(dataBinding.hashRateBenefit, "算力收益\n", mMinePool.hashPsEarning, " G/枚");
        renderMinePoolText(dataBinding.blockTime, "出块时间\n", CommUtils.formatBlockTime(mMinePool.blockCreateTime), "");
        renderMinePoolText(dataBinding.myHashRate, "我的算力\n", CommUtils.getHashRateValue(mMinePool.myHashPs), " " + CommUtils.getHashRateUnit(mMinePool.myHashPs));
        renderMinePoolText(dataBinding.myMinerHashRate, "矿工贡献算力\n", CommUtils.getHashRateValue(mMinePool.myMinerHashPs), " " + CommUtils.getHashRateUnit(mMinePool.myMinerHashPs));
        // The miner total is the sum of the first- and second-level counts, which minerInfo below
        // also lists separately.
        renderMinePoolText(dataBinding.myMiner, "我的矿工\n", String.valueOf(mMinePool.myMiner1Count + mMinePool.myMiner2Count), " 人");

        renderBenefit(dataBinding.waitBlock, "参与 ", String.valueOf(mMinePool.blockNum), " 个出块");
        renderBenefit(dataBinding.waitStc, "挖得 ", mMinePool.notTakeReward, " WGC");

        dataBinding.minerInfo.setText("一级矿工" + mMinePool.myMiner1Count + "人，二级矿工" + mMinePool.myMiner2Count + "人");
        // The label always comes from isMining, so it replaces the early label set by
        // requestStartMiner.
        dataBinding.startMine.setText(mMinePool.isMining ? "挖矿中..." : "开始挖矿");
    }

    /**
     * Prefix and last get 13sp grey and first gets 18sp in the accent colour. For "参与 " + "5" + "
     * 个出块" the text has 8 characters, so the spans cover 0–3, 3–4 and 4–8.
     */
    private void renderBenefit(TextView view, String prefix, String first, String last) {
        SpannableString ss = new SpannableString(prefix + first + last);
        ss.setSpan(new AbsoluteSizeSpan(CommUtils.sp2px(13)), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(CommUtils.sp2px(18)), prefix.length(), prefix.length() + first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The suffix span is measured back from the end of the whole text.
        ss.setSpan(new AbsoluteSizeSpan(CommUtils.sp2px(13)), ss.length() - last.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#535353")), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB91B")), prefix.length(), prefix.length() + first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#535353")), ss.length() - last.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(ss);
    }

    /**
     * The prefix, a label ending in a newline, gets 12sp, the center 15sp and the suffix 12sp; an
     * empty suffix adds nothing and gets no span. For "总发行量\n", "2100" and " 万枚" the spans cover
     * 0–5, 5–9 and 9–12.
     */
    private void renderMinePoolText(TextView view, String prefix, String center, String suffix) {
        SpannableString ss = new SpannableString(prefix + center + (CommUtils.isEmpty(suffix) ? "" : suffix));
        ss.setSpan(new AbsoluteSizeSpan(CommUtils.sp2px(12)), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(CommUtils.sp2px(15)), prefix.length(), prefix.length() + center.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!CommUtils.isEmpty(suffix)) {
            ss.setSpan(new AbsoluteSizeSpan(CommUtils.sp2px(12)), ss.length() - suffix.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(ss);
    }

    /**
     * Called again on every poll while mining; the set is built only on first use, and the
     * isStarted check leaves a running pulse alone instead of restarting it.
     */
    private void startAnimation() {
        if (mAnimator == null) {
            // Scale dips from 1.2 to 0.7 and back while alpha rises from 0.5 to 1 and back, all in
            // one 3000 ms cycle that repeats forever.
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(dataBinding.mineBg, "scaleX", 1.2f, 0.7f, 1.2f);
            xAnimator.setRepeatCount(ValueAnimator.INFINITE);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(dataBinding.mineBg, "scaleY", 1.2f, 0.7f, 1.2f);
            yAnimator.setRepeatCount(ValueAnimator.INFINITE);

            ObjectAnimator aAnimator = ObjectAnimator.ofFloat(dataBinding.mineBg, "alpha", 0.5f, 1, 0.5f);
            aAnimator.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(xAnimator, yAnimator, aAnimator);
            set.setDuration(3000);
            mAnimator = set;
        }
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void initData() {
        // Starts the polling cycle.
        startRequest(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Takes the visible-again path: it drops the queued poll and fetches at once, and that fetch
     * resumes the 30-second cycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(NewMineRegisterEvent registerEvent) {
        //收到新注册事件，刷新数据
        onHiddenChanged(false);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        int bgColor = Color.parseColor("#599DFF");
        dataBinding.layoutInfo.setBackground(CommUtils.getRoundBg(bgColor, bgColor, 5));
        dataBinding.whitePaper.setBackground(CommUtils.getRoundBg(Color.TRANSPARENT, Color.WHITE, 0.5f, 2));

        // The two cards share the width left after 16dp margins on each side, and height is width
        // / 2.05. On a 1080px screen where 32dp is 96px, that gives (1080 − 96) / 2 = 492px wide
        // and 240px high.
        int half = (CommUtils.getScreen().x - CommUtils.dp2px(16 * 2)) / 2;
        int height = (int) (half / 2.05f);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.mineGroup.getLayoutParams();
        params.width = half;
        params.height = height;
        dataBinding.mineGroup.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) dataBinding.welfare.getLayoutParams();
        params1.width = half;
        params1.height = height;
        dataBinding.welfare.setLayoutParams(params1);

        // One drawable with 15dp bounds serves as the left icon of both reward lines;
        // setCompoundDrawables draws with the bounds already set, so they must be set first.
        Drawable iconDrawable = getResources().getDrawable(R.mipmap.icon_mine_bg);
        iconDrawable.setBounds(0, 0, CommUtils.dp2px(15), CommUtils.dp2px(15));
        dataBinding.waitBlock.setCompoundDrawables(iconDrawable, null, null, null);
        dataBinding.waitBlock.setCompoundDrawablePadding(CommUtils.dp2px(6));
        dataBinding.waitStc.setCompoundDrawables(iconDrawable, null, null, null);
        dataBinding.waitStc.setCompoundDrawablePadding(CommUtils.dp2px(6));

        RelativeLayout.LayoutParams minerParams = (RelativeLayout.LayoutParams) dataBinding.minePool.getLayoutParams();
        // Places the pool view's left edge 56dp left of the screen centre.
        minerParams.leftMargin = CommUtils.getScreen().x / 2 - CommUtils.dp2px(56);
        dataBinding.minePool.setLayoutParams(minerParams);

        int strokeColor = Color.parseColor("#448AEF");
        dataBinding.receive.setBackground(CommUtils.getRoundBg(Color.TRANSPARENT, strokeColor, 0.5f, 2));

        dataBinding.whitePaper.setOnClickListener(v -> {
            Intent bookIntent = new Intent(getActivity(), WebActivity.class);
            bookIntent.putExtra("title", "白皮书");
            bookIntent.putExtra("url", "http://docs.example/#/whiteBook");
            getActivity().startActivity(bookIntent);
        });

        dataBinding.share.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ShareActivity.class);
            startActivity(intent);
        });

        dataBinding.chat.setOnClickListener(v -> CommUtils.toast("开发中"));
        dataBinding.mineGroup.setOnClickListener(v -> CommUtils.toast("开发中"));
        dataBinding.welfare.setOnClickListener(v -> CommUtils.toast("开发中"));

        dataBinding.receive.setOnClickListener(v -> {
            requestReceive();
        });

        dataBinding.startMine.setOnClickListener(v -> {
            // Mining can only be started after face verification. Otherwise the dialog's action
            // opens real-name authentication, and nothing here retries the start afterwards.
            if (App.getInstance().user.isFacePassed) {
                requestStartMiner();
            } else {
                AuthenticationDialog.newInstance().withListener(() -> {
                    Intent intent = new Intent(requireContext(), RealNameAuthenticationActivity.class);
                    startActivity(intent);
                }).show();
            }
        });

        dataBinding.more.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyMinerActivity.class);
            // Uses the counts from the last successful pool response; before one, none are passed.
            if (mMinePool != null) {
                intent.putExtra(MyMinerActivity.KEY_LEVEL_FIRST, mMinePool.myMiner1Count);
                intent.putExtra(MyMinerActivity.KEY_LEVEL_SECOND, mMinePool.myMiner2Count);
            }
            startActivity(intent);
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.getInstance().handler.removeCallbacks(null);
        // Drops the queued poll and stops the pulse.
        timeHandle.removeCallbacks(handleRunnable);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Any queued poll is removed first, so showing the page posts one immediate run instead of
        // leaving an older delayed one queued beside it.
        if (timeHandle != null) {
            timeHandle.removeCallbacks(handleRunnable); //全部都先移除轮询
        }

        if (!hidden) { //显示到当前页面才启动轮询
            if (timeHandle == null) {
                timeHandle = new TimeHandle(this);
            }
            timeHandle.post(handleRunnable);
        }
    }

    /**
     * Handler that carries the poll runnable; it keeps the fragment only through a weak reference.
     */
    private class TimeHandle extends Handler {
        private WeakReference<MineFragment> reference;

        public TimeHandle(MineFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public String getMessageName(Message msg) {
            reference.get().startRequest(true);
            return super.getMessageName(msg);
        }
    }
}
