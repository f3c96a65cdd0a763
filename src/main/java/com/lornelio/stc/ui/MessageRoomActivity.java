/*
 * Shows a message board: initView wires the input, the send button and a RecyclerView of messages,
 * and initData loads the existing list. NewMessageEvent posts from the event bus append new
 * messages at the end. Sending only posts text to the server and clears the input on success, so
 * the list grows only through loaded or received messages. After a load, an append or a shrink of
 * the root layout, the list scrolls to its last item.
 */
package com.lornelio.stc.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;
import cn.appsdream.nestrefresh.base.OnPullListener;

import com.lornelio.stc.R;
import com.lornelio.stc.adapter.MessageAdapter;
import com.lornelio.stc.bean.WSMessageBean;
import com.lornelio.stc.databinding.ActivityMessageRoomBinding;
import com.lornelio.stc.event.NewMessageEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageRoomActivity extends BaseActivity<ActivityMessageRoomBinding> {

    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_room;
    }

    @Override
    protected void initData() {
        // Runs on the io scheduler and delivers on the main thread; onResult relies on the adapter
        // created in initView.
        NetService.getInstance().getService().requestMessageList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<List<WSMessageBean>>>(this) {
                    @Override
                    public void onResult(Response<List<WSMessageBean>> response) {
                        // Loaded messages go in front of any already appended from events, then
                        // the view jumps to the newest one at the end.
                        adapter.addToFirst(response.data);
                        dataBinding.messages.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }, new ErrorConsumer(this));

    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy, so events are received for as long as the activity
        // exists, even while it is not visible.
        EventBus.getDefault().register(this);

        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> finish());
        dataBinding.layoutTitle.titleName.setText("留言室");

        int mainColor = ContextCompat.getColor(this, R.color.main_color);
        dataBinding.send.setBackground(CommUtils.getRoundRectBg(mainColor, mainColor, 0, 5));
        dataBinding.input.setBackground(CommUtils.getRoundRectBg(ContextCompat.getColor(this, R.color.color_F5F5F5), 0, 0, 5));

        // close refresh and loading
        dataBinding.refreshMessage.setPullLoadEnable(false);
        dataBinding.refreshMessage.setPullRefreshEnable(false);
        // Both pull actions are disabled above, so the callbacks are left empty.
        dataBinding.refreshMessage.setOnLoadingListener(new OnPullListener() {
            @Override
            public void onRefresh(AbsRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoading(AbsRefreshLayout refreshLayout) {
            }
        });

        adapter = new MessageAdapter(this);
        dataBinding.messages.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.messages.setAdapter(adapter);

        dataBinding.send.setOnClickListener(v -> {
            // The input is trimmed, so whitespace-only text counts as empty and shows the prompt
            // toast instead of sending.
            String msg = dataBinding.input.getText().toString().trim();
            if (msg == null || msg.isEmpty()) {
                CommUtils.toast("请输入您留言的信息");
            } else {
                requestSendMessage(msg);
            }
        });

        dataBinding.layoutRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A drop in the root's bottom edge, e.g. 1800 to 1100 when the soft keyboard
                // opens, scrolls back to the last message so it stays in view; growth or an
                // oldBottom of -1 is ignored.
                if (oldBottom != -1 && oldBottom > bottom) {
                    int last = adapter.getItemCount() - 1;
                    dataBinding.messages.requestLayout();
                    dataBinding.messages.scrollToPosition(last);
                }
            }
        });

    }

    /**
     * Posts the text on io and clears the input only on success; on error ErrorConsumer handles it
     * and the typed text stays in place.
     */
    private void requestSendMessage(String msg) {
        NetService.getInstance().getService().requestSendMessage(msg)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> response) {
                        dataBinding.input.setText("");
                    }
                }, new ErrorConsumer(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNewMessage(NewMessageEvent event) {
        // addToLast takes a list, so the single event bean is wrapped in one.
        List<WSMessageBean> messages = new ArrayList<>();
        messages.add(event.bean);
        adapter.addToLast(messages);
        dataBinding.messages.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    protected void onDestroy() {
        // Ends the bus registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
