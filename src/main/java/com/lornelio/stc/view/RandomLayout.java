package com.lornelio.stc.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Places item views at random free spots within its own bounds: an item overlaps neither another
 * item nor the base rect (from the top left corner to the given right/bottom, e.g. the view the
 * items gather around). A tap on an item reports the id it was added with. Items added before
 * this layout has a size are placed once it has one.
 */
public class RandomLayout extends FrameLayout {
    /**
     * Random spots tried for a free one; if none is free (too little room), the item goes to the
     * tried spot that overlaps least.
     */
    private static final int MAX_TRIES = 50;

    private final Map<View, Long> mItems = new LinkedHashMap<>();
    private final Map<View, Rect> mItemRects = new LinkedHashMap<>();
    private final List<View> mPending = new ArrayList<>();
    private final Rect mBaseRect = new Rect();
    private final Random mRandom = new Random();
    private OnRandomItemClickListener mListener;

    public interface OnRandomItemClickListener {
        void onItemClick(View view, long id);
    }

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener listener) {
        mListener = listener;
    }

    public void setBaseRect(int right, int bottom) {
        mBaseRect.set(0, 0, right, bottom);
    }

    public int itemCount() {
        return mItems.size();
    }

    public void addViewAtRandomXY(View view, long id) {
        mItems.put(view, id);
        view.setOnClickListener(v -> {
            if (mListener != null && mItems.containsKey(v)) {
                mListener.onItemClick(v, mItems.get(v));
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        if (getWidth() > 0 && getHeight() > 0) {
            place(view, params);
        } else {
            mPending.add(view);
        }
        addView(view, params);
    }

    public void removeRandomView(View view) {
        mItems.remove(view);
        mItemRects.remove(view);
        mPending.remove(view);
        removeView(view);
    }

    public void removeAllRandomView() {
        for (View view : new ArrayList<>(mItems.keySet())) {
            removeRandomView(view);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !mPending.isEmpty()) {
            // Placed after this layout pass, since placing changes the children's layout params.
            post(() -> {
                for (View view : new ArrayList<>(mPending)) {
                    mPending.remove(view);
                    LayoutParams params = (LayoutParams) view.getLayoutParams();
                    place(view, params);
                    view.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Sets the margins of a free random spot for the view and records its rect.
     */
    private void place(View view, LayoutParams params) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int rangeX = Math.max(getWidth() - getPaddingLeft() - getPaddingRight() - width, 0) + 1;
        int rangeY = Math.max(getHeight() - getPaddingTop() - getPaddingBottom() - height, 0) + 1;
        Rect rect = new Rect();
        Rect candidate = new Rect();
        long leastOverlap = Long.MAX_VALUE;
        for (int i = 0; i < MAX_TRIES && leastOverlap > 0; i++) {
            int left = getPaddingLeft() + mRandom.nextInt(rangeX);
            int top = getPaddingTop() + mRandom.nextInt(rangeY);
            candidate.set(left, top, left + width, top + height);
            long overlap = overlap(candidate);
            if (overlap < leastOverlap) {
                leastOverlap = overlap;
                rect.set(candidate);
            }
        }
        params.leftMargin = rect.left - getPaddingLeft();
        params.topMargin = rect.top - getPaddingTop();
        mItemRects.put(view, rect);
    }

    /**
     * The area the rect shares with the base rect and the placed items; 0 for a free spot.
     */
    private long overlap(Rect rect) {
        long area = area(rect, mBaseRect);
        for (Rect other : mItemRects.values()) {
            area += area(rect, other);
        }
        return area;
    }

    private static long area(Rect a, Rect b) {
        long width = Math.min(a.right, b.right) - Math.max(a.left, b.left);
        long height = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
        return width > 0 && height > 0 ? width * height : 0;
    }
}
