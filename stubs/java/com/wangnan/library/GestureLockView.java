// Stand-in for the GestureLockView library's GestureLockView: a 3x3 pattern lock. Touching a
// point's circle (down or move) adds it once; lifting the finger completes the pattern, which stays
// drawn until clearView(). Points are numbered 0-8 row by row.
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#3F7CF5");

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Indices of the touched points, in touch order. */
    private final List<Integer> mSelected = new ArrayList<>();
    private OnGestureLockListener mListener;
    private boolean mTouching;
    private float mTouchX;
    private float mTouchY;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mCirclePaint.setStrokeWidth(2 * density);
        mLinePaint.setStrokeWidth(3 * density);
        mLinePaint.setColor(COLOR_SELECTED);
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        mListener = listener;
    }

    /** Forgets the pattern shown and redraws the empty grid. */
    public void clearView() {
        mSelected.clear();
        mTouching = false;
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - 3 * cellSize()) / 2 + cellSize() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return (getHeight() - 3 * cellSize()) / 2 + cellSize() * (index / 3 + 0.5f);
    }

    private float radius() {
        return cellSize() * 0.3f;
    }

    /** The point whose circle holds (x, y), or -1. */
    private int pointAt(float x, float y) {
        float r = radius();
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= r * r) {
                return i;
            }
        }
        return -1;
    }

    private void touchAt(float x, float y) {
        mTouchX = x;
        mTouchY = y;
        int point = pointAt(x, y);
        if (point >= 0 && !mSelected.contains(point)) {
            mSelected.add(point);
            if (mListener != null) mListener.onProgress(pattern());
        }
    }

    private String pattern() {
        StringBuilder sb = new StringBuilder();
        for (int i : mSelected) {
            sb.append(i);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSelected.clear();
                mTouching = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStarted();
                touchAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouching) touchAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (mTouching) {
                    touchAt(event.getX(), event.getY());
                    mTouching = false;
                    // A touch that crossed no point is no pattern.
                    if (!mSelected.isEmpty() && mListener != null) mListener.onComplete(pattern());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearView();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        for (int i = 0; i < 9; i++) {
            boolean selected = mSelected.contains(i);
            mCirclePaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mCirclePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX(i), centerY(i), r, mCirclePaint);
            if (selected) {
                mCirclePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(i), centerY(i), r / 3, mCirclePaint);
            }
        }
        for (int i = 1; i < mSelected.size(); i++) {
            int from = mSelected.get(i - 1);
            int to = mSelected.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mLinePaint);
        }
        if (mTouching && !mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mLinePaint);
        }
    }
}
