/*
 * Sets the placeholder on the view at once, then downloads the url with one shared OkHttp client
 * on an RxJava io thread, decodes it to a Bitmap, and on the main thread reshapes it and puts it
 * on the view. The four public entry points differ only in the shape code they pass to display,
 * and shape turns that code into a new clipped bitmap. Any failure, from an HTTP error status to a
 * body that won't decode, reaches the error consumer, which only logs, so the placeholder stays.
 */
package com.lornelio.stc.comm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.lornelio.stc.utils.CommUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Shows the placeholder, then the image fetched from the url (off the main thread), shaped as the
 * method names. A null or empty url, or a failed fetch, leaves the placeholder.
 */
public class ImageLoader {
    /**
     * Shape codes passed by the public methods and read only by shape; they only need to be
     * distinct.
     */
    private static final int SHAPE_NONE = 0;
    private static final int SHAPE_CIRCLE = 1;
    private static final int SHAPE_ROUND = 2;
    private static final int SHAPE_TOP_ROUND = 3;
    /**
     * Corner radius in dp of the rounded shapes.
     */
    private static final float RADIUS = 6;

    /**
     * One client serves every load, so its connection pool is reused across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void displayImage(String url, int placeholder, ImageView imageView) {
        display(url, placeholder, imageView, SHAPE_NONE);
    }

    public static void displayCircleImage(String url, int placeholder, ImageView imageView) {
        display(url, placeholder, imageView, SHAPE_CIRCLE);
    }

    public static void displayRoundImage(String url, int placeholder, ImageView imageView) {
        display(url, placeholder, imageView, SHAPE_ROUND);
    }

    public static void displayTopRoundImage(String url, int placeholder, ImageView imageView) {
        display(url, placeholder, imageView, SHAPE_TOP_ROUND);
    }

    private static void display(String url, int placeholder, ImageView imageView, int shape) {
        // The placeholder goes on first, so an earlier image is replaced right away, even when the
        // url is empty and nothing is fetched.
        imageView.setImageResource(placeholder);
        if (CommUtils.isEmpty(url)) {
            return;
        }
        // fromCallable defers the request until subscription; the callable then runs on the io
        // scheduler below, blocking that thread in execute().
        Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            // Try-with-resources closes the response after decoding, so the body stream must be
            // fully read inside this block.
            try (okhttp3.Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx code, or a missing body, becomes an error so it goes to the log
                    // handler instead of being decoded.
                    throw new IllegalStateException("image " + url + " answered " + response.code());
                }
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                // decodeStream returns null for bytes it cannot turn into an image.
                if (bitmap == null) {
                    throw new IllegalStateException("image " + url + " could not be decoded");
                }
                return bitmap;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> imageView.setImageBitmap(shape(bitmap, shape, imageView)),
                        throwable -> CommUtils.log("image load failed: " + throwable.getMessage()));
    }

    /**
     * Returns the source itself for SHAPE_NONE; the other shapes draw it through a BitmapShader
     * into a new ARGB_8888 bitmap, so pixels outside the shape stay transparent. Any code other
     * than SHAPE_NONE or SHAPE_CIRCLE takes the rounded-rectangle path.
     */
    private static Bitmap shape(Bitmap source, int shape, ImageView imageView) {
        if (shape == SHAPE_NONE) {
            return source;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (shape == SHAPE_CIRCLE) {
            // Centre square of the image, drawn as a circle.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the shader so the centred square lands at the output's origin: a 400x300
            // source gives size 300 and a shift of (-50, 0), so columns 50 to 349 fill the circle.
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return output;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // The radius is meant on screen, so it is scaled to the bitmap when the view's width is known.
        float radius = CommUtils.dp2px(RADIUS);
        // A view that is not laid out yet has width 0, so the unscaled pixel radius from dp2px is
        // kept and no division by zero happens.
        if (imageView.getWidth() > 0) {
            // For example, an 18 px radius on a 300 px wide view showing a 600 px wide bitmap
            // becomes 36 bitmap pixels, which looks like 18 px once the bitmap is drawn at the
            // view's width.
            radius = radius * width / imageView.getWidth();
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Only the top-round shape redraws the bottom strip, as tall as the radius, as a plain
        // rect with the same shader, which covers the two lower arcs.
        if (shape == SHAPE_TOP_ROUND) {
            // Square off the bottom corners again.
            canvas.drawRect(0, height - radius, width, height, paint);
        }
        return output;
    }
}
