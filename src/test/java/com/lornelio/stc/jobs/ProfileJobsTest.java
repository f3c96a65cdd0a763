/*
 * Drives the personal-settings screens end to end under Robolectric against the stub server, with
 * one test per job. Each test signs in with its own mobile, so the server holds a fresh user. It
 * works the screens through AppDriver's clicks and waits, then checks both the app's stored user
 * and what the server returns through the same API client. Screens the app starts are followed
 * through the started intents, and a started form's result is handed back to its caller by the
 * save helper. Two more helpers find a dialog's list by its adapter type and read the current
 * fragment step.
 */
package com.lornelio.stc.jobs;

import static com.lornelio.stc.AppDriver.click;
import static com.lornelio.stc.AppDriver.type;
import static com.lornelio.stc.AppDriver.text;
import static com.lornelio.stc.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lornelio.stc.AppDriver;
import com.lornelio.stc.R;
import com.lornelio.stc.adapter.AreaAdapter;
import com.lornelio.stc.adapter.CityAdapter;
import com.lornelio.stc.adapter.ProvinceAdapter;
import com.lornelio.stc.bean.ReceivingAddressBean;
import com.lornelio.stc.bean.User;
import com.lornelio.stc.net.INetService;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.ui.ChangeMobileActivity;
import com.lornelio.stc.ui.GestureActivity;
import com.lornelio.stc.ui.LoginActivity;
import com.lornelio.stc.ui.PersonalSettingActivity;
import com.lornelio.stc.ui.ReceivingAddressActivity;
import com.lornelio.stc.ui.fragment.ChangeMobileFragment;
import com.lornelio.stc.ui.fragment.NewPhoneNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import stubserver.StubServer;

/** J10-J13: personal settings, nickname, mobile number, receiving addresses. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Shared API client for reading the server's side after a screen has acted; it uses the token
     * the app holds, as the logout check relies on.
     */
    private static final INetService api = NetService.getInstance().getService();

    @Test
    public void personalSettingsShowsUserUploadsAvatarAndLogsOut() throws Exception { // J10
        // A distinct mobile per test gives each job its own user on the server.
        User user = AppDriver.signIn("13911000010");
        PersonalSettingActivity screen = AppDriver.launch(PersonalSettingActivity.class);
        assertTrue(AppDriver.texts(screen).containsAll(Arrays.asList(user.nickname, user.mobile)));
        // The first tap only asks for permissions, camera among them; once they are granted, the
        // second tap opens the photo choice dialog.
        click(screen, R.id.layout_head_image);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CAMERA));
        shadowOf(AppDriver.app()).grantPermissions(asked);
        click(screen, R.id.layout_head_image);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.findViewById(R.id.photograph).isShown());
        choice.findViewById(R.id.choice_from_album).performClick();
        // Choosing the album starts a pick for result, which the test answers itself further down.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album answers with a media row; its file is a 90x60 picture.
        ContentValues media = new ContentValues();
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "album.png");
        // Inserting a media row yields a uri whose DATA column is a file path; a 90x60 PNG is
        // written there so the picked uri leads to a real image.
        Uri picked = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        try (Cursor row = screen.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File photo = new File(row.getString(0));
            photo.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ImageView head = screen.findViewById(R.id.head_image);
        // Upload is asynchronous, so this polls until the user's avatar is set and the head image
        // holds a bitmap 60 pixels wide, made from the 90x60 picture.
        await("the uploaded avatar", () -> AppDriver.app().user.avatar != null && head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 60);
        // The server's copy of the user must carry the same avatar the app stored.
        assertEquals(AppDriver.app().user.avatar, api.requestUserInfo().blockingFirst().data.avatar);

        click(screen, R.id.layout_change_gesture_pattern);
        Intent gesture = AppDriver.nextStarted();
        assertEquals(GestureActivity.class.getName(), gesture.getComponent().getClassName());
        // The gesture screen is opened from here with type 3.
        assertEquals(3, gesture.getIntExtra("type", 0));
        String token = AppDriver.app().token;
        click(screen, R.id.quilt_login);
        Intent[] next = new Intent[1];
        // The login screen is started only after the server answers the logout, so the test polls
        // for the started intent.
        await("the login screen", () -> (next[0] = AppDriver.nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The old token is put back only to ask the server; code 600 shows the session was ended
        // there, not just in the app.
        AppDriver.app().token = token; // the server ended the session
        assertEquals(600, api.requestUserInfo().blockingFirst().code);
    }

    @Test
    public void changeNickNameRefusesEmptyAndSaves() { // J11
        AppDriver.signIn("13911000011");
        PersonalSettingActivity settings = AppDriver.launch(PersonalSettingActivity.class);
        click(settings, R.id.layout_nick_name);
        Activity edit = AppDriver.follow();
        // Clearing the field and committing must be refused with the empty-nickname toast.
        click(edit, R.id.clean_input);
        click(edit, R.id.commit);
        assertEquals("昵称不能为空", AppDriver.lastToast());
        type(edit, R.id.change_nick_name, "新昵称");
        click(edit, R.id.commit);
        // Saving is asynchronous, and the edit screen finishes once the server has answered.
        await("the nickname saved", edit::isFinishing);
        assertEquals("新昵称", AppDriver.app().user.nickname);
        // The settings screen behind the edit screen already shows the new name without being
        // relaunched.
        assertEquals("新昵称", text(settings, R.id.nick_name));
        assertEquals("新昵称", api.requestUserInfo().blockingFirst().data.nickname);
    }

    @Test
    public void changeMobileInTwoSteps() { // J12
        String old = "13911000012", fresh = "13911000112";
        AppDriver.signIn(old);
        ChangeMobileActivity screen = AppDriver.launch(ChangeMobileActivity.class);
        assertTrue(text(screen, R.id.current_phone_number).contains(old));
        // The first step verifies the current number, which moves the screen to the new-number
        // fragment.
        verifyCurrentNumber(screen, old);
        // Going back from step 2 returns to the first fragment, where the current number must be
        // verified again.
        click(screen, R.id.title_back);
        assertTrue(step(screen) instanceof ChangeMobileFragment);
        verifyCurrentNumber(screen, old);
        type(screen, R.id.phone_number, fresh);
        click(screen, R.id.request_verification_code);
        // Code type 2 is asked for the new number; verifyCurrentNumber reads type 1 and signIn
        // reads type 0.
        await("the new number's code", () -> StubServer.lastCode(fresh, "2") != null);
        type(screen, R.id.verification_code, StubServer.lastCode(fresh, "2"));
        click(screen, R.id.bind);
        // Binding ends the activity, after which both the app and the server hold the new number.
        await("the number changed", screen::isFinishing);
        assertEquals(fresh, AppDriver.app().user.mobile);
        assertEquals(fresh, api.requestUserInfo().blockingFirst().data.mobile);
    }

    private static void verifyCurrentNumber(ChangeMobileActivity screen, String mobile) {
        click(screen, R.id.request_verification_code);
        // Waiting for the success toast makes sure the server has issued the code before it is
        // read.
        await("the code sent", () -> "验证码发送成功".equals(AppDriver.lastToast()));
        String code = StubServer.lastCode(mobile, "1");
        // The code without its first character is wrong, so the next tap must be refused with a
        // toast.
        type(screen, R.id.verification_code, code.substring(1));
        click(screen, R.id.next);
        assertEquals("请输入正确的验证码", AppDriver.lastToast());
        type(screen, R.id.verification_code, code);
        click(screen, R.id.next);
        // The right code moves to the next fragment only after the server checks it, hence the
        // wait.
        await("step 2", () -> step(screen) instanceof NewPhoneNumberFragment);
    }

    @Test
    public void receivingAddressesCreateEditSelectDelete() { // J13
        AppDriver.signIn("13911000013");
        ReceivingAddressActivity list = AppDriver.launch(ReceivingAddressActivity.class);
        // A new user has no addresses, so the list shows its empty group once loaded.
        await("the empty view", () -> list.findViewById(R.id.group_empty).isShown());
        click(list, R.id.add_new_address);
        // The form is started by hand from the intent the list asked for, and that intent is kept
        // so save can return the result against it.
        Intent request = AppDriver.nextStarted();
        Activity form = AppDriver.start(request);
        type(form, R.id.receiver_name, "张三");
        type(form, R.id.mobile_input, "13800000000");
        type(form, R.id.address_details_input, "1号");
        click(form, R.id.address_choice);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Province 0, city 2 and area 0 give the text below; tap idles the looper first, so each
        // list is filled before its row is tapped.
        tap(picker, ProvinceAdapter.class, 0);
        tap(picker, CityAdapter.class, 2);
        tap(picker, AreaAdapter.class, 0);
        assertEquals("江苏省苏州市虎丘区", text(form, R.id.address_choice));
        // Reopening the picker, paging back to provinces, tapping another province and then
        // closing must leave the earlier pick on the form.
        click(form, R.id.address_choice); // another province looked at, then closed: the pick stays
        picker.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(0);
        tap(picker, ProvinceAdapter.class, 1);
        picker.findViewById(R.id.close).performClick();
        // Reopened after the close, the picker's city list belongs to the first province again, so
        // city 0 and area 0 select within it.
        click(form, R.id.address_choice);
        tap(picker, CityAdapter.class, 0);
        tap(picker, AreaAdapter.class, 0);
        assertEquals("江苏省南京市玄武区", text(form, R.id.address_choice));
        save(list, request, form, R.id.save_address);
        // The list row joins the picked region and the details with two spaces; the list reloads
        // after the result, so the test waits for it.
        await("the new address", () -> AppDriver.texts(list).contains("江苏省南京市玄武区  1号"));

        click(list, R.id.edit_address);
        // Editing opens the form through a new intent, and request is replaced so the result goes
        // back for that intent.
        form = AppDriver.start(request = AppDriver.nextStarted());
        type(form, R.id.address_details_input, "2号");
        save(list, request, form, R.id.save_address);
        // Here the edited text is already in the list once save has handed the result back and
        // idled, so no wait is needed.
        assertTrue(AppDriver.texts(list).contains("江苏省南京市玄武区  2号"));

        Intent select = new Intent(AppDriver.app(), ReceivingAddressActivity.class).putExtra(ReceivingAddressActivity.KEY_SELECT, true);
        // Launched with KEY_SELECT, the list acts as a chooser: tapping an address finishes it and
        // puts that bean into the result.
        Activity chooser = AppDriver.launch(ReceivingAddressActivity.class, select);
        await("the list", () -> chooser.findViewById(R.id.layout_address) != null);
        click(chooser, R.id.layout_address);
        assertTrue(chooser.isFinishing());
        ReceivingAddressBean chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(ReceivingAddressActivity.KEY_BEAN);
        assertEquals("2号", chosen.shippingAddressDetail);

        click(list, R.id.edit_address);
        form = AppDriver.start(request = AppDriver.nextStarted());
        // On the edit form, the title's text operation opens a dialog whose confirm button save
        // then taps; the list turns empty again afterwards, so this removes the address.
        click(form, R.id.title_text_operation);
        save(list, request, form, R.id.confirm);
        await("the empty view again", () -> list.findViewById(R.id.group_empty).isShown());
    }

    /** Taps the button (on the screen or its latest dialog), waits for the screen to close and hands its result back. */
    private static void save(Activity caller, Intent request, Activity form, int button) {
        View view = form.findViewById(button);
        (view != null ? view : ShadowDialog.getLatestDialog().findViewById(button)).performClick();
        await("the form closed", form::isFinishing);
        // The form's result code and intent are delivered to the caller for the original request,
        // as the system would.
        shadowOf(caller).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Idling lets the caller act on the result before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the dialog's list that the given adapter fills. */
    private static void tap(Dialog dialog, Class<?> adapter, int position) {
        // Idling first lets the dialog's lists bind their rows; findViewHolderForAdapterPosition
        // gives null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        find(dialog.getWindow().getDecorView(), adapter).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView find(View view, Class<?> adapter) {
        // Depth-first search for the first RecyclerView whose adapter is an instance of the given
        // class; it returns null when none is found.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Object step(FragmentActivity screen) {
        // The fragment in the content container is the screen's current step.
        return screen.getSupportFragmentManager().findFragmentById(R.id.content);
    }

}
