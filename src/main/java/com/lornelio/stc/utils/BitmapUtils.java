package com.lornelio.stc.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lornelio.stc.ui.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final int MAX_SIDE = 1080;
    private static final int QUALITY = 80;

    /**
     * Writes a smaller JPEG copy of the image (longest side at most MAX_SIDE, quality 80) into the
     * cache directory and returns its path. The source file is left as it is; if it cannot be
     * decoded or the copy cannot be written, the source path is returned.
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        File file = new File(App.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return filePath;
        } finally {
            bitmap.recycle();
        }
    }
}
