/*
 * Static helpers shared across the app; most reach a Context through App.getInstance(). They cover
 * type-aware emptiness checks, dp/sp conversion, toasts and logging, Hawk cache wrappers, keyboard
 * control, GradientDrawable builders with sizes in dp, phone and number formatting, version info,
 * a persisted device id, MD5 hex, picture saving, clipboard, hash-rate scaling and mm:ss
 * formatting. The only mutable shared state is the cached mDeviceId and mDigest, each used only
 * inside a synchronized method. Picture saving writes through MediaStore on Android 10 and later
 * and to a plain file on external storage otherwise.
 */
package com.lornelio.stc.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lornelio.stc.comm.Constants;
import com.lornelio.stc.ui.App;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CommUtils {

    /**
     * 判断对象是否为空，支持类型String,Collection,Map,Set
     */
    public static boolean isEmpty(Object o) {
        // A String counts as empty when blank after trimming, so "  " gives true; any unlisted
        // type, such as an Integer, throws a RuntimeException rather than returning false.
        if (o == null) {
            return true;
        }

        if (o instanceof String) {
            return TextUtils.isEmpty(o.toString().trim());
        } else if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        } else if (o instanceof Map) {
            return ((Map) o).isEmpty();
        } else if (o instanceof Set) {
            return ((Set) o).isEmpty();
        } else {
            throw new RuntimeException("判空异常.params类型为" + o.getClass().getSimpleName());
        }
    }

    public static int dp2px(float dpValue) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 4 dp at density
        // 2.75 is 11.0 → 11, and 3 dp is 8.25 + 0.5 = 8.75 → 8.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, so the same sp gives more pixels
        // when system text is enlarged.
        final float fontScale = App.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static Point getScreen() {
        WindowManager wm = (WindowManager) App.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the full display, including areas used by system bars.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }


    public static void toast(String text) {
        // Null, empty or whitespace-only text shows nothing, so callers can pass server messages
        // unchecked.
        if (isEmpty(text)) {
            return;
        }
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void log(String message) {
        Log.d("----------", "-----" + message);
    }

    public static void cache(String key, Object value) {
        Hawk.put(key, value);
        try {
            // Runs the shell sync command to flush buffers after Hawk.put; an IOException is only
            // printed, and the value stays cached.
            Runtime.getRuntime().exec("sync");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public static <T> T readCache(String key) {
        // Hawk returns null for a missing key here, so callers must check the result.
        return Hawk.get(key);
    }

    public static <T> T readCache(String key, T defValue) {
        return Hawk.get(key, defValue);
    }

    public static final void deleteCache(String key) {
        Hawk.delete(key);
    }

    public static void hideKeyBoard(EditText editText) {
        ((InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public static void showKeyBoard(EditText editText) {
        ((InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static GradientDrawable getRoundBg(int bgColor, int strokeColor, float strokeWidth, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor); //背景

        // Stroke width and radius are in dp and converted here; a strokeWidth of 0 gives no
        // visible border.
        drawable.setStroke(dp2px(strokeWidth), strokeColor);
        drawable.setCornerRadius(dp2px(radius));
        return drawable;
    }

    public static GradientDrawable getRoundRectBg(int bgColor, int strokeColor, float strokeWidth, float radius) {
        // All four corners share one radius, e.g. a radius of 4 with stroke 0 gives a borderless
        // button with 4 dp corners.
        return getRoundRectCompleteBg(bgColor, strokeColor, strokeWidth, radius, radius, radius, radius);
    }

    public static GradientDrawable getBottomRoundRectBg(int bgColor, int strokeColor, float strokeWidth, float radius) {
        // Only the bottom corners are rounded; the top two get radius 0.
        return getRoundRectCompleteBg(bgColor, strokeColor, strokeWidth, 0, 0, radius, radius);
    }

    public static GradientDrawable getTopRoundRectBg(int bgColor, int strokeColor, float strokeWidth, float radius) {
        return getRoundRectCompleteBg(bgColor, strokeColor, strokeWidth, radius, radius, 0, 0);
    }

    /**
     * Corner radii are given clockwise from the top left, each in dp, and each is converted
     * separately.
     */
    public static GradientDrawable getRoundRectCompleteBg(int bgColor, int strokeColor, float strokeWidth, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(bgColor); //背景

        drawable.setStroke(dp2px(strokeWidth), strokeColor);
        setCornerRadii(drawable, dp2px(topLeftRadius), dp2px(topRightRadius), dp2px(bottomRightRadius), dp2px(bottomLeftRadius));
        return drawable;
    }

    /**
     * Each corner takes an x and a y radius in the array, so every value appears twice to keep
     * corners circular: 8 entries in the order tl, tr, br, bl.
     */
    private static void setCornerRadii(GradientDrawable drawable, float tl, float tr, float br, float bl) {
        //左上角 右上角 右下角 左下角
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
    }


    /**
     * Unlike the four-argument getRoundBg, this overload draws a vertical two-colour gradient with
     * no stroke.
     */
    public static GradientDrawable getRoundBg(int startColor, int endColor, float radius) {
        int[] colors = new int[]{startColor, endColor};//分别为开始颜色，结束颜色
        //创建GradientDrawable对象,并设置GradientDrawable的渐变色为colors，渐变方式为从上往下渐变。
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(dp2px(radius));//设置圆角
        return gradientDrawable;
    }

    public static GradientDrawable getLeftRightRoundBg(int startColor, int endColor, float radius) {
        int[] colors = new int[]{startColor, endColor};//分别为开始颜色，结束颜色
        //创建GradientDrawable对象,并设置GradientDrawable的渐变色为colors，渐变方式为从左往右渐变。
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(dp2px(radius));//设置圆角
        return gradientDrawable;
    }


    /**
     * Trace: "13812345678" → insert at 3 → "138 12345678" (12 chars) → insert at 8 → "138 1234
     * 5678"; longer input is cut to 13 characters, and "1381" becomes "138 1" with no second
     * space.
     */
    public static String formatPhoneNumber(String phoneNumber) {
        if (isEmpty(phoneNumber)) {
            return "";
        }
        // Spaces are stripped first, so text that is already formatted comes out the same as raw
        // digits.
        phoneNumber = phoneNumber.replace(" ", "");
        if (isEmpty(phoneNumber)) {
            return phoneNumber.trim();
        }

        // Three characters or fewer have nothing to split, so they are returned as is.
        if (phoneNumber.length() <= 3) {
            return phoneNumber;
        }

        StringBuilder stringBuilder = new StringBuilder(phoneNumber);
        stringBuilder.insert(3, " ");
        if (stringBuilder.length() > 8) {
            stringBuilder.insert(8, " ");
        }

        if (stringBuilder.length() > 13) {
            stringBuilder.delete(13, stringBuilder.length());
        }
        return stringBuilder.toString();
    }

    public static String formatNumber(long number) {
        // The pattern groups by thousands with the default locale's separator, e.g. 1234567 →
        // "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        return decimalFormat.format(number);
    }

    public static Uri getPhotoUri() {
        // Names the file with the current millisecond time inside the app cache dir; only the Uri
        // is built, and no file is created.
        File file = new File(App.getInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }

    public static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(App.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getVersion() {
        try {
            App context = App.getInstance();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Once set, the id stays fixed for the life of the process and skips all later lookups.
     */
    private static String mDeviceId;

    /**
     * Checks memory first, then the "deviceId" SharedPreferences file, then derives a new id.
     * synchronized makes concurrent first calls agree on one value, which matters when a random
     * UUID is generated.
     */
    public synchronized static String getDeviceId() {
        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }

        Context context = App.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
        final String id = sharedPreferences.getString("deviceId", null);

        if (!TextUtils.isEmpty(id)) {
            mDeviceId = id;
            return mDeviceId;
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // For any other ANDROID_ID, nameUUIDFromBytes gives the same UUID for the same input.
            // For this one value, the telephony id is used, or a random UUID as a last resort,
            // which is also taken when there is no ANDROID_ID.
            if (androidId == null) {
                mDeviceId = UUID.randomUUID().toString();
            } else if (!"9774d56d682e549c".equals(androidId)) {
                mDeviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } else {
                final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                mDeviceId = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")).toString() : UUID.randomUUID().toString();
            }
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }

        // commit() writes synchronously, so even a random UUID is read back unchanged on later
        // launches.
        sharedPreferences.edit().putString("deviceId", mDeviceId).commit();

        return mDeviceId;
    }


    public static int getVersionCode() {
        try {
            App context = App.getInstance();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to 100, unlike getVersionCode(Context), which falls back to 0.
            return 100;
        }
    }


    private static MessageDigest mDigest;

    public static synchronized String getMD5(String param) {
        String md5Str = null;

        try {
            if (mDigest == null) {
                mDigest = MessageDigest.getInstance("MD5");
            }
            // The digest is created once and reused across calls, one call at a time. param uses
            // the platform default charset, and null or any failure returns null.
            byte[] bt = mDigest.digest(param.getBytes());

            StringBuilder md5Sb = new StringBuilder();
            // Each byte widens to a signed int; adding 256 maps −1 to 255, and values under 16 get
            // a leading zero, so each byte gives two hex digits (0x0a → "0a", −1 → "ff") and the
            // result has 32 lowercase characters.
            for (int value : bt) {

                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    md5Sb.append("0");
                }

                md5Sb.append(Integer.toHexString(value));
            }

            md5Str = md5Sb.toString();
        } catch (Exception e) {
            System.out.println("MD5异常：" + param);
        }

        return md5Str;
    }


    /**
     * Returns a Uri only when the JPEG was written, or null for a null bitmap or any failure on
     * either path.
     */
    public static Uri savePictureFile(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        App context = App.getInstance();
        // Android 10 and later save under DCIM/signImage through MediaStore; the result depends
        // only on whether saveFile succeeded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String displayName = System.currentTimeMillis() + ".jpg";
            Uri uri = insertFileIntoMediaStore(context, displayName);
            if (uri == null) {
                return null;
            }

            boolean result = saveFile(context, bitmap, uri);

            File file = new File(uri.getPath());
            // Both a MediaScannerConnection scan and a scan broadcast are issued for the new
            // image.
            mediaScan(context, file, "image/jpeg");
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return result ? uri : null;
        } else {
            //保存图片到本地
            try {
                checkFileUriExposure();
                // Older versions write into the "coupon" folder on external storage, named by the
                // current millisecond time.
                String cachePath = getImageCacheDir() + File.separator + System.currentTimeMillis() + ".jpg";
                File file = new File(cachePath);
                // JPEG quality is 80. Any exception in this branch yields null, and the stream
                // is closed either way.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.flush();
                }

                Uri uri = Uri.fromFile(file);
                // The broadcast asks the media scanner to index the new file so galleries can list
                // it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                return uri;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * RELATIVE_PATH is set, and this is called only from the Android 10+ branch; an insert failure
     * is printed and gives null.
     */
    private static Uri insertFileIntoMediaStore(Context context, String displayName) {
        Uri uri = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        String destDirectory = Environment.DIRECTORY_DCIM + "/" + "signImage";

        values.put(MediaStore.Images.Media.RELATIVE_PATH, destDirectory);

        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uri;
    }

    /**
     * Returns false for a null uri or a stream that can't be opened; the compress result isn't
     * checked, so true means the stream closed without error.
     */
    private static boolean saveFile(Context context, Bitmap bitmap, @Nullable Uri uri) {
        if (uri == null) {
            return false;
        }
        ContentResolver contentResolver = context.getContentResolver();

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = contentResolver.openOutputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fileOutputStream == null) {
            return false;
        }

        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
        try {
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The client must get its connection before connect(), since onMediaScannerConnected does
     * nothing while that field is null.
     */
    private static void mediaScan(Context context, File file, String mediaType) {
        MediaScannerConnectionClientImpl client = new MediaScannerConnectionClientImpl(file, mediaType);
        MediaScannerConnection connection = new MediaScannerConnection(context, client);
        client.setMediaScannerConnection(connection);
        connection.connect();
    }

    /**
     * Scans one file once the connection is up, then disconnects when the scan completes, so each
     * connection is used once.
     */
    public static class MediaScannerConnectionClientImpl implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection mediaScannerConnection;
        private File file;
        private String mediaType;

        MediaScannerConnectionClientImpl(File file, String mediaType) {
            this.file = file;
            this.mediaType = mediaType;
        }

        void setMediaScannerConnection(MediaScannerConnection mediaScannerConnection) {
            this.mediaScannerConnection = mediaScannerConnection;
        }

        @Override
        public void onMediaScannerConnected() {
            if (mediaScannerConnection != null) {
                mediaScannerConnection.scanFile(file.getAbsolutePath(), mediaType);
            }
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            mediaScannerConnection.disconnect();
        }
    }

    private static String getImageCacheDir() {
        // Creates the folder if needed; the mkdirs result is ignored, so the path is returned
        // either way.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + "coupon";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    public static void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        //剪切板Data对象
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static String getHashRateValue(BigDecimal hashRate) {
        // Thresholds run from largest to smallest with strict greater-than, so a value just above
        // Constants.G but not above Constants.T is divided by G, and a value exactly equal to
        // Constants.K stays unscaled.
        if (hashRate.compareTo(Constants.P) > 0) {
            hashRate = hashRate.divide(Constants.P);
        } else if (hashRate.compareTo(Constants.T) > 0) {
            hashRate = hashRate.divide(Constants.T);
        } else if (hashRate.compareTo(Constants.G) > 0) {
            hashRate = hashRate.divide(Constants.G);
        } else if (hashRate.compareTo(Constants.M) > 0) {
            hashRate = hashRate.divide(Constants.M);
        } else if (hashRate.compareTo(Constants.K) > 0) {
            hashRate = hashRate.divide(Constants.K);
        }
        // Rounds half up to two places, e.g. 1.005 → "1.01" and 12.3 → "12.30".
        return hashRate.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Uses the same thresholds in the same order as getHashRateValue, so the two give a matching
     * number and unit; at or below Constants.K the unit is "".
     */
    public static String getHashRateUnit(BigDecimal hashRate) {
        String unitHashRate;
        if (hashRate.compareTo(Constants.P) > 0) {
            unitHashRate = "P";
        } else if (hashRate.compareTo(Constants.T) > 0) {
            unitHashRate = "T";
        } else if (hashRate.compareTo(Constants.G) > 0) {
            unitHashRate = "G";
        } else if (hashRate.compareTo(Constants.M) > 0) {
            unitHashRate = "M";
        } else if (hashRate.compareTo(Constants.K) > 0) {
            unitHashRate = "K";
        } else {
            unitHashRate = "";
        }
        return unitHashRate;
    }


    public static String formatBlockTime(long seconds) {
        StringBuilder stringBuilder = new StringBuilder();
        // Trace: 125 s → 2 min → "02:", remainder 5 → "02:05"; minutes never roll into hours, so
        // 3725 s gives "62:05".
        long minutes = seconds / 60;
        if (minutes >= 10) {
            stringBuilder.append(minutes).append(":");
        } else {
            stringBuilder.append(0).append(minutes).append(":");
        }

        long remainder = seconds % 60;
        if (remainder >= 10) {
            stringBuilder.append(remainder);
        } else {
            stringBuilder.append(0).append(remainder);
        }

        return stringBuilder.toString();
    }


    public static String getVerName(Context context) {
        String verName = "";
        try {
            // A missing package is printed and gives "".
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return verName;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // A missing package is printed and gives 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
