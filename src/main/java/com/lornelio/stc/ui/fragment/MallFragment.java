/*
 * Builds the mall home screen from three things: a rotating notice strip, the user's asset amount
 * surrounded by collectable items placed at random, and a grid of the first six goods.
 * startRequest fetches the notices and the asset info. The asset response's inviteLogId list fills
 * allIds, the ids still uncollected, and moreIds, a queue of ids not yet placed. addNewData puts
 * ten items on screen, and each successful collection removes one and adds one through
 * addSingleData. The fragment registers with EventBus in initView and unregisters in onDestroy. A
 * NewMineRegisterEvent runs startRequest again.
 */
package com.lornelio.stc.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.AverageSpaceDecoration;
import com.lornelio.stc.adapter.MallGoodsAdapter;
import com.lornelio.stc.bean.GoodsInfoBean;
import com.lornelio.stc.bean.MyAssetsBean;
import com.lornelio.stc.bean.NewAmountBean;
import com.lornelio.stc.bean.NoticeBean;
import com.lornelio.stc.databinding.FragmentMallBinding;
import com.lornelio.stc.dialog.CommDialog;
import com.lornelio.stc.event.NewMineRegisterEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.ui.ChoiceExchangeGoodsActivity;
import com.lornelio.stc.ui.ExchangeMallActivity;
import com.lornelio.stc.ui.ShareActivity;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.view.AnimationImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallFragment extends BaseFragment<FragmentMallBinding> {
    private MallGoodsAdapter adapter;
    /**
     * This queue is consumed from the front, ten at a time by addNewData and one at a time by
     * addSingleData. Once it is empty, only placeholders are placed.
     */
    private List<Long> moreIds = new ArrayList<>();
    /**
     * These are the ids from the latest asset response that have not been collected yet. The field
     * decides whether a new response rebuilds the items, and whether a collect result still
     * applies.
     */
    private List<Long> allIds = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void startRequest(boolean showLoading) {
        // The notice request and the asset request run independently, so either callback may
        // finish first.
        NetService.getInstance().getService().requestNoticeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<NoticeBean>>>(this) {
                    @Override
                    public void onResult(Response<List<NoticeBean>> data) {
                        // The flipper is stopped and emptied before it is refilled, so repeated
                        // startRequest calls do not pile up notice views.
                        if (dataBinding.noticeFlipper.isFlipping()) {
                            dataBinding.noticeFlipper.stopFlipping();
                        }
                        dataBinding.noticeFlipper.removeAllViews();

                        if (data.data.isEmpty()) {
                            dataBinding.noticeFlipper.setVisibility(View.GONE);
                        } else {
                            dataBinding.noticeFlipper.setVisibility(View.VISIBLE);
                            for (NoticeBean bean : data.data) {
                                // Each notice view is inflated without a parent; addView attaches
                                // it to the flipper.
                                View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_notice_flipper, null);
                                TextView message = view.findViewById(R.id.message);
                                message.setText(bean.content);
                                dataBinding.noticeFlipper.addView(view);
                            }
                            dataBinding.noticeFlipper.startFlipping();
                        }
                    }
                }, new ErrorConsumer(this));

        NetService.getInstance().getService().requestMyWGCInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<MyAssetsBean>>(this) {
                    @Override
                    public void onResult(Response<MyAssetsBean> data) {
                        dataBinding.myAssetsAmount.setText(data.data.stcAmount);

                        // Skips the rebuild when items are already shown and every received id is
                        // already known. For example, allIds {6,7} with response {6,7} returns
                        // here, but response {6,7,8} rebuilds. An empty layout always rebuilds.
                        if (dataBinding.layoutRandom.itemCount() != 0
                                && allIds.containsAll(data.data.inviteLogId)) {
                            return;
                        }

                        // Both lists are reset from the response. allIds holds every id, and
                        // moreIds starts as a full queue for addNewData to draw from.
                        allIds.clear();
                        allIds.addAll(data.data.inviteLogId);
                        dataBinding.layoutRandom.removeAllRandomView();
                        moreIds.clear();
                        moreIds.addAll(data.data.inviteLogId);

                        // Wait for layout so the amount view's position is known before placing items
                        dataBinding.myAssetsAmount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself first so it runs on one layout pass
                                // only. Otherwise every later layout would add ten more items.
                                dataBinding.myAssetsAmount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // The amount view's right and bottom edges are passed to the
                                // random layout before any item is added.
                                dataBinding.layoutRandom.setBaseRect(dataBinding.myAssetsAmount.getRight(), dataBinding.myAssetsAmount.getBottom());
                                addNewData();
                            }
                        });
                    }
                }, new ErrorConsumer(this));
    }
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Id 0 marks a placeholder item, so tapping one shows an explanation dialog instead of
        // sending a collect request.
        dataBinding.layoutRandom.setOnRandomItemClickListener((view, id) -> {
            if (id == 0) {
                CommDialog.newInstance().withTitle("温馨提示")
                        .withContent("招募矿工后才可以领取奖励哦，具体领取详情见“招募矿工”-“规则”")
                        .withConfirmText("我知道了")
                        .withListener(dialogView -> {})
                        .show();
                return;
            }
            requestCollectAssets(view, id);
        });
        // Tapping a goods card opens the exchange screen with that goods bean passed as a
        // Parcelable extra.
        adapter = new MallGoodsAdapter(requireContext(), bean -> {
            Intent intent = new Intent(requireContext(), ChoiceExchangeGoodsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(ChoiceExchangeGoodsActivity.KEY_GOODS_BEAN, bean);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // The goods are shown in a two-column grid with 9dp spacing between items.
        dataBinding.exchangeList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        dataBinding.exchangeList.addItemDecoration(new AverageSpaceDecoration(requireContext(), CommUtils.dp2px(9)));
        dataBinding.exchangeList.setAdapter(adapter);

        dataBinding.recruit.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), ShareActivity.class);
            startActivity(intent);
        });

        dataBinding.layoutMore.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), ExchangeMallActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Requests page 1 with an empty second argument, and only up to six goods reach the
        // adapter.
        NetService.getInstance().getService().requestGoodsList(1,"")
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<GoodsInfoBean>>>(this) {
                    @Override
                    public void onResult(Response<List<GoodsInfoBean>> data) {
                        if (data.data.size()>6){
                            // For example, 10 goods in the response leaves the first 6. subList
                            // gives a view of the response list rather than a new list.
                            adapter.addToFirst(data.data.subList(0, 6));
                        } else {
                            adapter.addToFirst(data.data);
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This runs on the main thread because startRequest's callbacks update views. The items are
     * rebuilt only if the asset response brings ids not already in allIds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(NewMineRegisterEvent event) {
        startRequest(true);
    }

    // Shows up to 10 collectable items; empty slots are filled with placeholder items (id 0)
    private void addNewData() {
        // Takes the first ten ids from the queue. For example, 13 queued ids puts 10 on screen and
        // leaves 3 in moreIds. removeAll drops every equal id, so a duplicate beyond the first ten
        // is removed as well.
        List<Long> randomIds = new ArrayList<>();
        if (moreIds.size() > 10) {
            randomIds.addAll(moreIds.subList(0, 10));
            moreIds.removeAll(randomIds);
        } else {
            randomIds.addAll(moreIds);
            moreIds.clear();
        }

        // Even slots get the red-bag icon and odd slots get the coin icon. Each slot's shake
        // starts 50ms after the previous one, so slot 9 starts 450ms after slot 0. Slots past the
        // real ids get the half icons and id 0.
        for (int i = 0; i < 10; ++i) {
            if (i >= randomIds.size()) {
                AnimationImageView imageView = new AnimationImageView(requireContext());
                if (i % 2 == 0) {
                    imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_readbag_half));
                } else {
                    imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_coin_half));
                }
                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                animation.setStartOffset(i * 50L);
                imageView.startAnimation(animation);
                dataBinding.layoutRandom.addViewAtRandomXY(imageView, 0L);
                continue;
            }

            AnimationImageView imageView = new AnimationImageView(requireContext());
            if (i % 2 == 0) {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_readbag));
            } else {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_coin));
            }
            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
            animation.setStartOffset(i * 50L);
            imageView.startAnimation(animation);
            dataBinding.layoutRandom.addViewAtRandomXY(imageView, randomIds.get(i));
        }
    }

    /**
     * Adds one item to take the place of a collected one. It places a real id from the front of
     * the queue when one is left, and a placeholder with id 0 otherwise. Random.nextInt() can be
     * negative, so the remainder is -1, 0 or 1, and only 0 picks the red-bag icon.
     */
    private void addSingleData() {
        if (moreIds.isEmpty()) {
            AnimationImageView imageView = new AnimationImageView(requireContext());
            if (new Random().nextInt() % 2 == 0) {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_readbag_half));
            } else {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_coin_half));
            }
            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
            imageView.startAnimation(animation);
            dataBinding.layoutRandom.addViewAtRandomXY(imageView, 0L);
        }else {
            // This takes the oldest queued id, matching the front-first order used by addNewData.
            Long id = moreIds.remove(0);
            AnimationImageView imageView = new AnimationImageView(requireContext());
            if (new Random().nextInt() % 2 == 0) {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_readbag));
            } else {
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_coin));
            }
            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
            imageView.startAnimation(animation);
            dataBinding.layoutRandom.addViewAtRandomXY(imageView, id);
        }
    }

    private void requestCollectAssets(View view, long id) {
        NetService.getInstance().getService().requestCollectAssets(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<NewAmountBean>>(this) {
                    @Override
                    public void onResult(Response<NewAmountBean> data) {
                        // Results for ids no longer in allIds are ignored: no view is removed and
                        // the amount is not updated. This covers a second tap on the same item,
                        // and a collect that finishes after a newer asset response rebuilt the
                        // list.
                        if (!allIds.contains(id)) {
                            return;
                        }
                        // Boxing with Long.valueOf makes this call List.remove(Object) rather than
                        // remove(int index). Without it, the call would try to remove by position.
                        allIds.remove(Long.valueOf(id));
                        dataBinding.layoutRandom.removeRandomView(view);
                        dataBinding.myAssetsAmount.setText(data.data.stcAmount);

                        // One item is added back after each collection, so the layout's item count
                        // stays the same.
                        addSingleData();
                    }
                }, new ErrorConsumer(this));
    }


}
