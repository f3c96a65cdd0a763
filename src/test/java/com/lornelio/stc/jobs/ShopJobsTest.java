/*
 * Exercises the shop and asset screens against the stub server: goods list and search, exchanging
 * with the real-name, address and balance checks, paged exchange records with logistics details,
 * the balance with income and expense pages, the two miner levels, and the share link with its QR
 * code. Tests build server state through the API, funding a user by inviting new users and
 * collecting their rewards, then launch screens and wait for their lists to fill. Each test signs
 * in a number from mobile(), whose counter keeps every user new. Paging goes through pull, which
 * scrolls a list to its end and drags its refresh layout up; the offline variant lets one load
 * fail first.
 */
package com.lornelio.stc.jobs;

import static com.lornelio.stc.AppDriver.invite;
import static com.lornelio.stc.AppDriver.click;
import static com.lornelio.stc.AppDriver.text;
import static com.lornelio.stc.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lornelio.stc.AppDriver;
import com.lornelio.stc.R;
import com.lornelio.stc.bean.AuthenticationBean;
import com.lornelio.stc.net.INetService;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.ui.ExchangeMallActivity;
import com.lornelio.stc.ui.ExchangeRecordActivity;
import com.lornelio.stc.ui.ExchangeSuccessActivity;
import com.lornelio.stc.ui.MyAssetsActivity;
import com.lornelio.stc.ui.MyMinerActivity;
import com.lornelio.stc.ui.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/** J14-J18: exchange mall, exchange records, my assets, my miners, share. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private static final INetService api = NetService.getInstance().getService();
    /**
     * Counter behind mobile(), shared by all tests of the class so that every call gives a new
     * number.
     */
    private static int users;

    @Test
    public void exchangeMallSearchAndExchange() throws IOException { // J14
        AppDriver.signIn(mobile());
        ExchangeMallActivity mall = AppDriver.launch(ExchangeMallActivity.class);
        RecyclerView goods = mall.findViewById(R.id.goods_list);
        // The list loads ten goods a page: the first load gives 10, pulling up adds the other 4.
        await("page 1", () -> goods.getAdapter().getItemCount() == 10);
        pull(mall.findViewById(R.id.refresh_goods), -300);
        await("page 2", () -> goods.getAdapter().getItemCount() == 14);

        click(mall, R.id.title_more_operation);
        Activity search = AppDriver.follow();
        RecyclerView found = search.findViewById(R.id.goods_list);
        // The search screen opens with a first page of 10 goods; the padded key finds exactly one.
        await("all goods", () -> found.getAdapter().getItemCount() == 10);
        ((TextView) search.findViewById(R.id.input_search_key)).setText(" 帆布 ");
        click(search, R.id.search_operation);
        await("the match", () -> found.getAdapter().getItemCount() == 1);
        assertTrue(AppDriver.texts(search).contains("帆布袋"));
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_goods).performClick();

        // Tapping the item starts the choice screen, which is opened from the recorded intent.
        Intent request = AppDriver.nextStarted();
        Activity choice = AppDriver.start(request);
        assertTrue(AppDriver.texts(choice).contains("需消耗：15.00WGC"));
        click(choice, R.id.exchange);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // real-name check first
        // With the check passed, the next refusal is for the missing address.
        verify();
        click(choice, R.id.exchange);
        assertEquals("请输入详细收货地址", AppDriver.lastToast());
        // An address made through the API is picked on the address screen, and its result is
        // handed back to the choice screen to fill the address row.
        api.requestCreateAddress("李四", "13800000001", "江苏省南京市玄武区", "8号").blockingFirst();
        click(choice, R.id.layout_address);
        Intent pick = AppDriver.nextStarted();
        Activity addresses = AppDriver.start(pick);
        await("the addresses", () -> addresses.findViewById(R.id.layout_address) != null);
        click(addresses, R.id.layout_address);
        shadowOf(choice).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(AppDriver.texts(choice).contains("江苏省南京市玄武区  8号"));

        // A new user holds 0.00, so the exchange is refused; one invite reward of 20.00 covers the
        // 15.00 cost and leaves 5.00.
        click(choice, R.id.exchange);
        await("the refusal", () -> "余额不足，当前余额0.00".equals(AppDriver.lastToast()));
        fund(1);
        click(choice, R.id.exchange);
        Intent[] next = new Intent[1];
        await("the success screen", () -> (next[0] = AppDriver.nextStarted()) != null);
        assertEquals(ExchangeSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("5.00", api.requestUserInfo().blockingFirst().data.stcAmount);
        Activity success = AppDriver.start(next[0]);
        click(success, R.id.exchange_again);
        // Exchange again gives a result that finishes the choice screen.
        shadowOf(choice).receiveResult(next[0], shadowOf(success).getResultCode(), null);
        assertTrue(choice.isFinishing());
        // A separate success screen checks that the record button starts ExchangeRecordActivity.
        click(AppDriver.launch(ExchangeSuccessActivity.class), R.id.exchange_record);
        assertEquals(ExchangeRecordActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void exchangeRecordsPagedWithDetailsAndCopy() throws IOException { // J15
        AppDriver.signIn(mobile());
        // Ten invites give 200.00 for ten exchanges with the address and one with address 0, 11
        // records in all, one more than a page.
        fund(10);
        api.requestCreateAddress("王五", "13800000002", "江苏省南京市鼓楼区", "9号").blockingFirst();
        long address = api.requestAddressList(1).blockingFirst().data.get(0).id;
        for (int i = 0; i < 10; i++) {
            api.requestExchangeGoods(address, 12).blockingFirst();
        }
        api.requestExchangeGoods(0, 1).blockingFirst();
        // The server ships a parcel a few seconds after it was ordered.
        await("shipped", () -> api.requestExchangeList(1).blockingFirst().data.stream().noneMatch(o -> "DELIVERING".equals(o.orderStatus)));

        ExchangeRecordActivity records = AppDriver.launch(ExchangeRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.exchange_record_list);
        await("page 1", () -> list.getAdapter().getItemCount() == 10);
        // The last exchange, made with address 0, comes first as used; those with the address show
        // as shipped.
        assertEquals("已使用", text(item(list, 0), R.id.goods_state));
        assertEquals("已发货", text(item(list, 1), R.id.goods_state));
        pull(records.findViewById(R.id.refresh_exchange_record), -300);
        await("page 2", () -> list.getAdapter().getItemCount() == 11);

        // The last row, one of the exchanges with the address, carries logistics: its number
        // starts with "SF" and copy puts it on the clipboard.
        item(list, 10).findViewById(R.id.item_layout).performClick();
        Activity details = AppDriver.follow();
        String number = text(details.getWindow().getDecorView(), R.id.logistics_number);
        assertTrue(number.startsWith("SF"));
        assertTrue(AppDriver.texts(details).containsAll(Arrays.asList("已发货", "顺丰速运", "王五")));
        click(details, R.id.copy_logistics_number);
        assertEquals(number, clipboard());
        assertEquals("复制成功", AppDriver.lastToast());
    }

    @Test
    public void myAssetsBalanceTodayIncomeAndExpense() throws Exception { // J16
        AppDriver.signIn(mobile());
        MyAssetsActivity empty = AppDriver.launch(MyAssetsActivity.class);
        await("empty pages", () -> page(empty, 0).findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE
                && page(empty, 1).findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", text(page(empty, 1), R.id.empty_text));

        // One reward, then ten more a second later, make 11 income records of 20.00 = 220.00; the
        // exchange spends 50.00, leaving 170.00.
        fund(1);
        Thread.sleep(1000); // a second later: the records on page 1 differ from this one (same type, amount)
        fund(10);
        api.requestExchangeGoods(0, 1).blockingFirst();
        // The balance is asserted at once after launch, without a wait, so the app's user is
        // reloaded before the screen opens.
        AppDriver.app().user = api.requestUserInfo().blockingFirst().data;
        MyAssetsActivity assets = AppDriver.launch(MyAssetsActivity.class);
        assertEquals("170.00", text(assets.getWindow().getDecorView(), R.id.account_balance));
        await("today", () -> "今日收入220.00 今日支出50.00".equals(text(assets.getWindow().getDecorView(), R.id.revenue_expenditure)));
        RecyclerView income = page(assets, 0).findViewById(R.id.assets_list);
        await("income", () -> income.getAdapter().getItemCount() == 10);
        // Page 1 holds 10 of the 11 income records, the first a +20.00 invite reward; the twelfth
        // has no rows left to load.
        assertEquals("邀请奖励", text(item(income, 0), R.id.revenue_expenditure_source));
        assertEquals("+20.00", text(item(income, 0), R.id.revenue_expenditure_value));
        pull(page(assets, 0).findViewById(R.id.refresh_assets), -300, true); // page 2 fails: the next load asks for it again
        pull(page(assets, 0).findViewById(R.id.refresh_assets), -300);
        await("income page 2", () -> income.getAdapter().getItemCount() == 11);
        tab(assets, "支出");
        RecyclerView expense = page(assets, 1).findViewById(R.id.assets_list);
        await("expense", () -> expense.getAdapter().getItemCount() == 1);
        assertEquals("兑换商品", text(item(expense, 0), R.id.revenue_expenditure_source));
        assertEquals("-50.00", text(item(expense, 0), R.id.revenue_expenditure_value));
    }

    @Test
    public void myMinersLevelOneAndTwoPagedAndEmpty() throws IOException { // J17
        // The empty page offers a recruit button that starts ShareActivity.
        String me = mobile();
        AppDriver.signIn(me);
        MyMinerActivity none = AppDriver.launch(MyMinerActivity.class);
        await("the empty view", () -> page(none, 0).findViewById(R.id.my_miner_empty).getVisibility() == View.VISIBLE);
        page(none, 0).findViewById(R.id.recruit_miner).performClick();
        assertEquals(ShareActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // me invites first and ten more (11 at level one), then first invites second, who becomes
        // me's only level-two miner; the extras carry these counts for the tab titles.
        String first = mobile(), second = mobile();
        invite(first);
        for (int i = 0; i < 10; i++) {
            invite(mobile());
        }
        AppDriver.signIn(first);
        invite(second);
        AppDriver.signIn(me);
        Intent intent = new Intent(AppDriver.app(), MyMinerActivity.class)
                .putExtra(MyMinerActivity.KEY_LEVEL_FIRST, 11).putExtra(MyMinerActivity.KEY_LEVEL_SECOND, 1);
        MyMinerActivity miners = AppDriver.launch(MyMinerActivity.class, intent);
        RecyclerView level1 = page(miners, 0).findViewById(R.id.miner_list);
        await("level 1", () -> level1.getAdapter().getItemCount() == 10);
        // The first invitee heads level one, and the last of the 11 arrives on page 2.
        assertEquals(first, text(item(level1, 0), R.id.miner_phone));
        pull(page(miners, 0).findViewById(R.id.refresh_miner), -300, true); // page 2 fails: the next load asks for it again
        pull(page(miners, 0).findViewById(R.id.refresh_miner), -300);
        await("level 1 page 2", () -> level1.getAdapter().getItemCount() == 11);
        tab(miners, "二级(1)");
        RecyclerView level2 = page(miners, 1).findViewById(R.id.miner_list);
        await("level 2", () -> level2.getAdapter().getItemCount() == 1);
        assertEquals(second, text(item(level2, 0), R.id.miner_phone));
        assertEquals("暂未挖矿", text(item(level2, 0), R.id.miner_mining_state));
    }

    @Test
    public void shareShowsLinkAndQrCodeCopiesAndSaves() throws Exception { // J18
        AppDriver.signIn(mobile());
        // Launched with the server unreachable, the screen has no link yet, so save has nothing to
        // write.
        ShareActivity early = AppDriver.offline(() -> AppDriver.launch(ShareActivity.class));
        click(early, R.id.save); // no link yet: nothing to save
        String link = api.requestInvite().blockingFirst().data;
        ShareActivity share = AppDriver.launch(ShareActivity.class);
        View screen = share.getWindow().getDecorView();
        await("the link", () -> text(screen, R.id.share_link).equals("分享链接：" + link));
        // The QR bitmap's pixels are decoded with ZXing as a pure barcode, and the text must be
        // the invite link.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(link, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());

        click(share, R.id.copy);
        assertEquals(link, clipboard());
        // The media store keeps what the app writes into the picture it inserts.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered for row 1 of the images collection, so the picture the app
        // writes there is caught; its decoded width must match the QR bitmap's.
        shadowOf(share.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        click(share, R.id.save);
        assertEquals("保存成功", AppDriver.lastToast());
        assertEquals(w, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getWidth());
    }

    /** A fresh mobile number, unique to this class. */
    private static String mobile() {
        // The counter fills five digits, e.g. the third call gives "13966400003".
        return String.format("139664%05d", ++users);
    }

    /** Invites that many new users and collects each invite reward (20.00) through the prize pool. */
    private static void fund(int invites) throws IOException {
        // Every id in the reward list is collected, the ones from earlier calls included.
        for (int i = 0; i < invites; i++) {
            invite(mobile());
        }
        for (long id : api.requestMyWGCInfo().blockingFirst().data.inviteLogId) {
            api.requestCollectAssets(id).blockingFirst();
        }
    }

    /** Passes the face check with a name and a well-formed ID number; the app's user is the one the check returns. */
    private static void verify() {
        AuthenticationBean face = api.requestAuthenticationInfo("张三", "11010519491231002X").blockingFirst().data;
        AppDriver.app().user = api.requestAuthenticationResult(face.bizId).blockingFirst().data;
    }

    /** The view of the view pager's page i. */
    private static View page(FragmentActivity screen, int i) {
        // Fragments are taken in the manager's order, which the tests use as page order.
        return screen.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** Taps the tab with the given title. */
    private static void tab(Activity screen, String title) {
        // The title's parent is the tab that takes the click; idling the main looper lets the
        // pager move, and the second page must be current.
        View tab = find(screen.getWindow().getDecorView(), title);
        ((View) tab.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) find(screen.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Depth-first search for the first view that is an instance of the given class, or a TextView
     * whose text equals the given string; null when none matches.
     */
    private static View find(View view, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out, since a holder is only found for a row that
        // has been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Scrolls the refresh layout's list to its end and drags the layout by dy (up: load more). */
    private static void pull(View layout, float dy) {
        pull(layout, dy, false);
    }

    /** As pull, offline: with the server unreachable, until the failed load has ended. */
    private static void pull(View layout, float dy, boolean offline) {
        // The list is the refresh layout's first child; its last row is brought into view so that
        // dragging up reaches the load-more end.
        RecyclerView list = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        item(list, list.getAdapter().getItemCount() - 1);
        if (offline) AppDriver.pullOffline(layout, dy); else AppDriver.pull(layout, dy);
    }
}
