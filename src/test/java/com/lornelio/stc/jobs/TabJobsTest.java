/*
 * Tests each of the five tabs of MainActivity after a sign-in. Each test selects its page through
 * tab(), which taps the tab, waits for the ViewPager to move and returns the view of the fragment
 * whose class pageClass() gives for that index. The test then waits for the page's asynchronous
 * content and checks that each tap starts the expected activity. mineTab also counts the mine
 * page's timer messages with pendingPolls(), which reads the main looper's queue by reflection.
 * The api field changes or reads server state outside the UI so the screens can be checked against
 * it.
 */
package com.lornelio.stc.jobs;

import static com.lornelio.stc.AppDriver.text;
import static com.lornelio.stc.AppDriver.pull;
import static com.lornelio.stc.AppDriver.invite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornelio.stc.AppDriver;
import com.lornelio.stc.R;
import com.lornelio.stc.dialog.CommDialog;
import com.lornelio.stc.net.INetService;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.ui.AboutUsActivity;
import com.lornelio.stc.ui.ChoiceExchangeGoodsActivity;
import com.lornelio.stc.ui.ExchangeMallActivity;
import com.lornelio.stc.ui.ExchangeRecordActivity;
import com.lornelio.stc.ui.FeedbackActivity;
import com.lornelio.stc.ui.GameActivity;
import com.lornelio.stc.ui.MainActivity;
import com.lornelio.stc.ui.MyAssetsActivity;
import com.lornelio.stc.ui.MyMinerActivity;
import com.lornelio.stc.ui.PersonalSettingActivity;
import com.lornelio.stc.ui.RealNameAuthenticationActivity;
import com.lornelio.stc.ui.ShareActivity;
import com.lornelio.stc.ui.WebActivity;
import com.lornelio.stc.ui.fragment.GameFragment;
import com.lornelio.stc.ui.fragment.InfoFragment;
import com.lornelio.stc.ui.fragment.MallFragment;
import com.lornelio.stc.ui.fragment.MeFragment;
import com.lornelio.stc.ui.fragment.MineFragment;
import com.lornelio.stc.view.RandomLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

/** J5-J9: the five tabs of MainActivity, each selected through the tab bar after a login. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {

    /**
     * Client calls made straight to the stub server, bypassing the screens, such as verifying an
     * identity or reading the user's balance for comparison.
     */
    private final INetService api = NetService.getInstance().getService();

    @Test
    public void mallTab() throws IOException {
        AppDriver.signIn("13988080005");
        invite("13988081005");
        View mall = tab(AppDriver.launch(MainActivity.class), 0);
        ViewFlipper notices = mall.findViewById(R.id.notice_flipper);
        RandomLayout items = mall.findViewById(R.id.layout_random);
        TextView balance = mall.findViewById(R.id.my_assets_amount);
        RecyclerView goods = mall.findViewById(R.id.exchange_list);
        // The notices, the random items and the goods load separately, so nothing is asserted
        // until all three counts (3, 10 and 6) are reached.
        AppDriver.await("mall", () -> notices.getChildCount() == 3 && items.itemCount() == 10 && goods.getAdapter().getItemCount() == 6);
        assertTrue(notices.isFlipping());
        assertEquals("邀请好友注册即可领取奖励", ((TextView) notices.getCurrentView().findViewById(R.id.message)).getText().toString());
        assertEquals("0.00", balance.getText().toString());

        items.getChildAt(0).performClick(); // the real item is placed first, placeholders after it
        AppDriver.await("collected", () -> balance.getText().toString().equals("20.00"));
        // Collecting the real item leaves the layout still holding 10 items.
        assertEquals(10, items.itemCount());
        items.getChildAt(items.getChildCount() - 1).performClick();
        Dialog notice = ShadowDialog.getLatestDialog(); // a placeholder only tells how to earn
        assertTrue(notice instanceof CommDialog && notice.isShowing());

        // item() needs a laid-out view holder, which the first visible row has.
        item(goods, 0).performClick();
        assertEquals(ChoiceExchangeGoodsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        mall.findViewById(R.id.recruit).performClick();
        assertEquals(ShareActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        mall.findViewById(R.id.layout_more).performClick();
        assertEquals(ExchangeMallActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void gameTab() {
        AppDriver.signIn("13988080006");
        View page = tab(AppDriver.launch(MainActivity.class), 1);
        RecyclerView list = page.findViewById(R.id.games_list);
        AppDriver.await("games", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, page.findViewById(R.id.layout_empty).getVisibility());

        item(list, 1).performClick();
        GameActivity game = (GameActivity) AppDriver.follow();
        assertTrue(AppDriver.texts(game).contains("星际矿工"));
    }

    @Test
    public void mineTab() throws IOException {
        AppDriver.signIn("13988080007");
        // The invited number is the one first-level miner that the pool text and the miner counts
        // report later.
        invite("13988081007");
        // Launching and entering the tab both happen while requests fail, and each stage must
        // leave exactly one timer message queued, so a failed poll re-posts itself once instead of
        // piling up.
        View page = AppDriver.offline(() -> { // the first polls fail
            MainActivity main = AppDriver.launch(MainActivity.class);
            AppDriver.await("the failed poll", () -> pendingPolls() == 1);
            View mine = tab(main, 2);
            AppDriver.await("the failed poll on entering", () -> pendingPolls() == 1);
            return mine;
        });
        // The pool response has not arrived yet, so MyMinerActivity is started without the level
        // counts as extras.
        page.findViewById(R.id.more).performClick(); // no pool yet: the miners open without counts
        assertFalse(AppDriver.nextStarted().hasExtra(MyMinerActivity.KEY_LEVEL_FIRST));
        // Moving the clock 30 seconds lets the queued poll run again, now that requests succeed.
        AppDriver.pass(Duration.ofSeconds(30));
        TextView mined = page.findViewById(R.id.wait_stc);
        AppDriver.await("pool", () -> text(page, R.id.my_miner).equals("我的矿工\n1 人"));
        assertEquals("总发行量\n21000 万枚", text(page, R.id.coin_total));
        assertEquals("我的算力\n1000.00 M", text(page, R.id.my_hash_rate));
        assertEquals("一级矿工1人，二级矿工0人", text(page, R.id.miner_info));

        page.findViewById(R.id.start_mine).performClick(); // not verified: the dialog leads to J19
        ShadowDialog.getLatestDialog().findViewById(R.id.goto_authentication).performClick();
        assertEquals(RealNameAuthenticationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // Verification is completed on the server, and the returned user is put on the app so the
        // next tap on start_mine passes the verification check.
        String bizId = api.requestAuthenticationInfo("张三", "11010519491231002X").blockingFirst().data.bizId;
        AppDriver.app().user = api.requestAuthenticationResult(bizId).blockingFirst().data;

        // The CharSequence instance is kept so the wait below can detect a refresh by identity
        // (!=), even if the new text reads the same.
        CharSequence shown = mined.getText();
        page.findViewById(R.id.start_mine).performClick();
        AppDriver.await("mining", () -> "开始挖矿".equals(AppDriver.lastToast()));
        assertEquals("挖矿中...", text(page, R.id.start_mine));
        AppDriver.await("the pool refreshed", () -> mined.getText() != shown);
        // Starting to mine refreshes the pool without queuing a second timer message.
        assertEquals("the one poll still waits", 1, pendingPolls());
        // Each check moves the clock another 30 seconds so the poll fires again, until the reward
        // is no longer zero.
        AppDriver.await("reward polled", () -> {
            AppDriver.pass(Duration.ofSeconds(30));
            return !mined.getText().toString().equals("挖得 0.00 WGC");
        });
        page.findViewById(R.id.receive).performClick();
        AppDriver.await("received", () -> AppDriver.lastToast().startsWith("领取成功"));
        // The text left after the toast's prefix is the amount received, which must equal the
        // balance the server now reports.
        String amount = AppDriver.lastToast().replace("领取成功，获得", "");
        assertEquals(amount, api.requestUserInfo().blockingFirst().data.stcAmount);

        page.findViewById(R.id.white_paper).performClick();
        assertEquals(WebActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        page.findViewById(R.id.more).performClick();
        Intent miners = AppDriver.nextStarted();
        assertEquals(MyMinerActivity.class.getName(), miners.getComponent().getClassName());
        // With the pool loaded, the intent carries the counts; the default -1 would show that an
        // extra is missing.
        assertEquals(1, miners.getIntExtra(MyMinerActivity.KEY_LEVEL_FIRST, -1));
        assertEquals(0, miners.getIntExtra(MyMinerActivity.KEY_LEVEL_SECOND, -1));
    }

    @Test
    public void infoTab() {
        AppDriver.signIn("13988080008");
        View page = tab(AppDriver.launch(MainActivity.class), 3);
        RecyclerView list = page.findViewById(R.id.info_list);
        AppDriver.await("news", () -> list.getAdapter().getItemCount() == 10);
        View refresh = page.findViewById(R.id.refresh_info);
        // Scrolled to the last of the 10 items, an upward pull of -300 asks for the next page.
        scroll(list, 9);
        // The offline pull fails, so the following pull requests page 2 again and brings the list
        // to 12.
        AppDriver.pullOffline(refresh, -300); // page 2 fails: the next load asks for it again
        pull(refresh, -300); // load more at the end
        AppDriver.await("page 2", () -> list.getAdapter().getItemCount() == 12);
        scroll(list, 0);
        // A downward pull at the top reloads page 1 alone, replacing the list with its 10 items.
        pull(refresh, 300); // refresh at the top: page 1 only
        AppDriver.await("page 1 again", () -> list.getAdapter().getItemCount() == 10);

        item(list, 0).performClick();
        Intent web = AppDriver.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/news/1"));
    }

    @Test
    public void meTab() {
        AppDriver.signIn("13988080009");
        MainActivity main = AppDriver.launch(MainActivity.class);
        // The nickname is changed on the server after launch, so only the reload on entering the
        // tab can show it.
        api.requestChangeNickName("矿工老九").blockingFirst();
        View page = tab(main, 4); // entering the tab reloads the user and posts UserInfoChangeEvent
        AppDriver.await("profile", () -> text(page, R.id.nick_name).equals("矿工老九"));
        assertEquals("账号：13988080009", text(page, R.id.account_number));
        assertEquals("0.00", text(page, R.id.account_balance));

        // The rows and the screens are paired by index, and the loop taps each row and checks the
        // activity it starts.
        int[] rows = {R.id.assets_more, R.id.view_exchange_record, R.id.view_real_name_authentication,
                R.id.view_personal_settings, R.id.view_feedback, R.id.view_about_us};
        Class<?>[] screens = {MyAssetsActivity.class, ExchangeRecordActivity.class, RealNameAuthenticationActivity.class,
                PersonalSettingActivity.class, FeedbackActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), AppDriver.nextStarted().getComponent().getClassName());
        }
    }

    /** Taps tab i of the main tab bar and returns the view of the page it shows. */
    private static View tab(MainActivity main, int i) {
        TabLayout tabs = main.findViewById(R.id.tab);
        tabs.getTabAt(i).view.performClick();
        // The ViewPager's current item confirms that the tap took effect before the fragments are
        // searched.
        AppDriver.await("page " + i, () -> main.<ViewPager>findViewById(R.id.view_pager).getCurrentItem() == i);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Exact class equality is used, so a subclass would not match the page.
            if (f.getClass() == pageClass(i)) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    /** The polls that the mine page has waiting on the main looper. */
    private static int pendingPolls() {
        // Counts queued messages by walking the queue's linked list through its mMessages and next
        // fields, holding the queue's lock while it reads.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int polls = 0;
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                // Messages with a null target are skipped, and targets are matched by class-name
                // suffix.
                if (m.getTarget() != null && m.getTarget().getClass().getName().endsWith("MineFragment$TimeHandle")) polls++;
            }
        }
        return polls;
    }

    private static Class<?> pageClass(int i) {
        // The order must match the tab bar's order, so index 2 is the mine page.
        return new Class<?>[]{MallFragment.class, GameFragment.class, MineFragment.class, InfoFragment.class, MeFragment.class}[i];
    }

    private static void scroll(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Waits until the list can scroll no further toward the target end. Position 0 checks
        // upward (-1), and any other position checks downward, so scroll(list, 9) waits for the
        // bottom.
        AppDriver.await("scrolled", () -> !list.canScrollVertically(position == 0 ? -1 : 1));
    }

    private static View item(RecyclerView list, int position) {
        // Throws a NullPointerException if no view holder is bound at that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
