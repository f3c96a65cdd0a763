/*
 * Shows the signed-in user's nickname, mobile number and round avatar, links to the screens that
 * change them, and lets the user replace the avatar or log out. Tapping the avatar row checks
 * storage and camera permissions, asking for them if needed, and then shows a dialog. The dialog's
 * callbacks launch either the system image picker or the camera. onActivityResult turns the
 * returned image into a File and passes it to uploadAvatar. The camera path stores its target in
 * the uri and mFilePath fields, which onActivityResult reads later. After a successful upload the
 * global user's avatar is updated and a UserInfoChangeEvent is posted, which this activity also
 * receives while it is registered with EventBus.
 */
package com.lornelio.stc.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import com.lornelio.stc.R;
import com.lornelio.stc.comm.ImageLoader;
import com.lornelio.stc.databinding.ActivityPersonalSettingBinding;
import com.lornelio.stc.dialog.PhotographAndPictureDialog;
import com.lornelio.stc.event.UserInfoChangeEvent;
import com.lornelio.stc.net.ErrorConsumer;
import com.lornelio.stc.net.NetService;
import com.lornelio.stc.net.Response;
import com.lornelio.stc.net.SuccessConsumer;
import com.lornelio.stc.utils.BitmapUtils;
import com.lornelio.stc.utils.CommUtils;
import com.lornelio.stc.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalSettingActivity extends BaseActivity<ActivityPersonalSettingBinding> implements PhotographAndPictureDialog.OperationListener {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell camera,
     * album and crop results apart.
     */
    private final int CAMERA = 1;
    private final int CHOOSE = 2;
    private final int CROP = 3;

    /**
     * Absolute path of the camera output file before Android Q; the CAMERA result decodes the
     * bitmap from this path.
     */
    private String mFilePath;
    /**
     * Output uri of the last camera launch, which is a MediaStore row on Q and later; it is read
     * back by the CAMERA result and, on R and later, by the CROP result.
     */
    private Uri uri;
    /**
     * Crop output file set by openCrop; the CROP result uploads it, or returns early when it is
     * null.
     */
    private File photoFile;
    /**
     * Evaluated once when the activity is created; it decides between a MediaStore uri and an app
     * file path for camera output.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so baseInfoChangeEvent runs only while
        // this screen exists.
        EventBus.getDefault().register(this);
        dataBinding.titleLayout.titleBack.setOnClickListener(v -> finish());

        initBaseInfo();

        dataBinding.titleLayout.titleName.setText(getString(R.string.str_personal_settings));
        dataBinding.layoutNickName.setOnClickListener(v -> startActivity(new Intent(PersonalSettingActivity.this, ChangeNickNameActivity.class)));
        dataBinding.layoutHeadImage.setOnClickListener(v -> checkPermission());
        dataBinding.layoutMyAddress.setOnClickListener(v -> startActivity(new Intent(PersonalSettingActivity.this, ReceivingAddressActivity.class)));
        dataBinding.layoutChangePhone.setOnClickListener(v -> startActivity(new Intent(PersonalSettingActivity.this, ChangeMobileActivity.class)));
        dataBinding.layoutChangeGesturePattern.setOnClickListener(v -> {
            Intent intent = new Intent(PersonalSettingActivity.this, GestureActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        });
        dataBinding.quiltLogin.setOnClickListener(v -> requestLoginOut());
    }

    private void requestLoginOut() {
        // Calls the logout endpoint on the io scheduler and handles the reply on the main thread;
        // onResult clears the local session with logout(0) and closes the screen, while errors go
        // to ErrorConsumer.
        NetService.getInstance().getService().loginOut()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessConsumer<Response<String>>(this) {
                    @Override
                    public void onResult(Response<String> result) {
                        App.getInstance().logout(0);
                        finish();
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Runs on the main thread because it updates views; it refreshes the shown info whenever a
     * UserInfoChangeEvent is posted, including the one posted by uploadAvatar here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseInfoChangeEvent(UserInfoChangeEvent event) {
        CommUtils.log("个人设置 接收到事件");
        initBaseInfo();
    }

    /**
     * Reads the global user each time it runs, so calling it again after the user changes
     * refreshes all three views.
     */
    private void initBaseInfo() {
        dataBinding.nickName.setText(App.getInstance().user.nickname);
        dataBinding.account.setText(App.getInstance().user.mobile);
        ImageLoader.displayCircleImage(App.getInstance().user.avatar, R.mipmap.icon_avatar_grey, dataBinding.headImage);
    }

    @Override
    protected void initData() {
        initBaseInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_setting;
    }

    private void checkPermission() {
        // Storage and camera permissions are requested together because the dialog can lead to
        // either the album or the camera.
        String permissionArrays[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Stays 0 if the package lookup fails; on M or later the target check below is then false,
        // so neither the dialog nor a permission request happens.
        int targetVersion = 0;
        try {
            targetVersion = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.targetSdkVersion;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        // Runtime permissions apply from Android M to apps that target M or higher; below M the
        // dialog opens at once, and on M or later with a lower target no branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetVersion >= Build.VERSION_CODES.M) {

                if (checkPermissionAllGranted(permissionArrays)) {

                    CommUtils.log("所有权限已经授权！");
                    new PhotographAndPictureDialog(this, this).show();
                } else {

                    // Request code 1 is matched in onRequestPermissionsResult, which opens the
                    // dialog once every permission is granted.
                    ActivityCompat.requestPermissions(this, permissionArrays, 1);
                }
            }
        } else {

            new PhotographAndPictureDialog(this, this).show();
        }
    }

    /**
     * Stops at the first permission that is not granted and logs it; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissionArrays) {
        for (String p : permissionArrays) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {

                CommUtils.log("权限:" + p + " 没有授权");
                return false;
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // Starts true, and the loop sets it to false at the first denied entry.
                boolean permissionAllGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionAllGranted = false;
                        break;
                    }
                }

                if (permissionAllGranted) {

                    CommUtils.log("权限都授权了");
                    new PhotographAndPictureDialog(this, this).show();
                } else {

                    CommUtils.toast("当前应用缺少必要权限，该功能暂时无法使用。如若需要继续使用，请前往设置中心进行权限授权。");
                }

                break;
        }
    }

    /**
     * Built on first use and reused by later calls to permissionDialog.
     */
    private AlertDialog alertDialog;

    /**
     * The positive button opens this app's system settings page so the user can grant permissions
     * by hand; both buttons cancel the dialog first.
     */
    private void permissionDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【设置】按钮前往设置中心进行权限授权。")
                    .setPositiveButton("设置", (dialog, which) -> {
                        cancelPermissionDialog();
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                    })
                    .setNegativeButton("取消", (dialog, which) -> cancelPermissionDialog())
                    .create();
        }
        alertDialog.show();
    }

    private void cancelPermissionDialog() {
        alertDialog.cancel();
    }

    @Override
    public void onClickChoiceFromAlbum() {
        // ACTION_PICK on the external images collection returns a content uri in data.getData(),
        // which the CHOOSE result resolves to a file path.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CHOOSE);
    }

    @Override
    public void onClickCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no installed app can handle image capture.
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {

            // This local variable shadows the field; it is copied into this.uri below so the
            // result handler can read it.
            Uri uri = null;

            // On Q and later the camera writes into a new MediaStore row; before Q it writes to an
            // app-specific file whose path is kept in mFilePath.
            if (isAndroidQ) {

                uri = createImageUri();
            } else {

                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                if (photoFile != null) {

                    mFilePath = photoFile.getAbsolutePath();
                    // From N, file uris may not be passed to other apps, so a FileProvider content
                    // uri is used; its authority is the package name plus .fileprovider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        uri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider",
                                photoFile);
                    } else {

                        uri = Uri.fromFile(photoFile);
                    }
                }
            }

            // Assigned even when null, so a failed camera setup clears any uri left over from an
            // earlier attempt.
            this.uri = uri;
            if (uri != null) {

                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write the photo into the uri.
                takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(takePhotoIntent, CAMERA);
            }
        }
    }

    /**
     * Inserts an empty image row and returns its uri, using external storage when it is mounted
     * and internal storage otherwise.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {

            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {

            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() throws IOException {
        // Names the file after the current time to the second, using the pattern yyyyMMdd_HHmmss,
        // with no extension.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());

        File storageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        // Returns null when app external storage is unavailable; onClickCamera then leaves the uri
        // null and does not start the camera.
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        File image = new File(storageDir, timeStamp);

        String state = EnvironmentCompat.getStorageState(image);
        // Also returns null when the storage that holds the file is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return image;
    }

    private void openCrop(Uri uri) {
        // photoFile is reset only when external storage is mounted; otherwise its previous value
        // is used as the crop output.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String name = date + ".jpg";
            photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/0"), name);
        }

        // Uses the system crop action to cut a 1:1 area scaled to 250x250, written as PNG to
        // photoFile, and also requests return-data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("output", Uri.fromFile(photoFile));
        intent.putExtra("outputFormat", "PNG");

        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every image route ends in uploadAvatar, with isCamera true for files this activity
        // created and false for album files.
        switch (requestCode) {

            case CAMERA:
                if (resultCode == RESULT_OK) {

                    Bitmap bitmap = null;

                    // On Q and later the photo is read back through the MediaStore uri, and before
                    // Q from the file path. It is then copied to a gallery file, and isCamera is
                    // true so that copy is deleted after upload.
                    if (isAndroidQ) {

                        bitmap = FileUtils.getBitmapFromUri(this, uri);
                    } else {

                        bitmap = BitmapFactory.decodeFile(mFilePath);
                    }

                    // Copies the decoded bitmap into a gallery file, so both paths upload from a
                    // file.
                    File imageFile = FileUtils.getImageGalleryFile(this, bitmap);

                    uploadAvatar(imageFile,true);
                } else if (isAndroidQ && uri != null) {
                    // Cancelled: the empty MediaStore row made for the photo goes again.
                    getContentResolver().delete(uri, null, null);
                }
                break;

            case CHOOSE:
                if (resultCode == RESULT_OK) {

                    if (data == null) {
                        return;
                    }

                    try {

                        Uri choiceImageUri = data.getData();

                        // Resolves the picked content uri to a filesystem path via the DATA
                        // column. Album files are uploaded with isCamera false, so they are never
                        // deleted.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(choiceImageUri, filePathColumn, null, null, null);

                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                        String picturePath = cursor.getString(columnIndex);

                        cursor.close();

                        File file = new File(picturePath);

                        uploadAvatar(file,false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommUtils.toast("头像修改失败");
                    }
                }
                break;

            case CROP:

                // Without a prepared crop output file nothing is uploaded.
                if (photoFile == null) {
                    return;
                }

                if (photoFile != null && photoFile.getAbsolutePath() != null) {

                    // From R the crop output is looked up through the DATA column of the uri
                    // field; before R photoFile itself is uploaded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        if (uri != null) {

                            photoFile=getCropFile(uri);
                            uploadAvatar(photoFile,true);
                        }
                    } else {

                        uploadAvatar(photoFile,true);
                    }
                }
                break;
        }
    }

    /**
     * Uploads a compressed copy as the multipart part "file", named after the source file and
     * typed image/jpeg. Exceptions while building the request are logged, and the user is told that
     * the avatar was not changed.
     */
    private void uploadAvatar(File photoFile,boolean isCamera) {
        try {
            // The compressed copy made by BitmapUtils is what gets sent; the original photoFile
            // only supplies the part's file name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpeg"), new File(BitmapUtils.compressImage(photoFile.getPath())));

            MultipartBody.Part part = MultipartBody.Part.createFormData("file", photoFile.getName(), requestFile);
            NetService.getInstance().getService().requestChangeAvatar(part)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessConsumer<Response<String>>(this) {
                        @Override
                        public void onResult(Response<String> result) {
                            // Deletion happens only after the server accepts the upload, so a
                            // failed upload leaves the file in place.
                            if(isCamera){

                                FileUtils.delete(photoFile.getPath());
                            }

                            // The server's data string becomes the global user's avatar, and the
                            // event makes listening screens, this one included through
                            // baseInfoChangeEvent, reload it.
                            App.getInstance().user.avatar = result.data;
                            EventBus.getDefault().post(new UserInfoChangeEvent());
                            CommUtils.toast("头像修改成功");
                            ImageLoader.displayCircleImage(App.getInstance().user.avatar, R.mipmap.icon_avatar_grey, dataBinding.headImage);
                        }
                    }, new ErrorConsumer(this));
        } catch (Exception e) {
            e.printStackTrace();
            CommUtils.toast("头像修改失败");
        }
    }

    /**
     * Returns a File for the DATA path in the query's first row, or null when the query has no
     * rows.
     */
    private File getCropFile(Uri uri) {
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
            cursor.close();
            return new File(path);
        } else {

            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before calling super so no further event reaches the activity as it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
