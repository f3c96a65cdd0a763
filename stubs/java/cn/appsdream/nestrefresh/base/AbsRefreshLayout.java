// Stand-in for the nestrefresh library's AbsRefreshLayout: a layout holding one scrolling child
// (usually a RecyclerView). Dragging down while the child is at its top calls onRefresh, dragging
// up while the child is at its end calls onLoading (each only while enabled); onLoadFinished ends
// the refreshing/loading state. Plain: the child follows the finger, no header/footer art.
package cn.appsdream.nestrefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class AbsRefreshLayout extends FrameLayout {

    /** Drag distance (dp) a release must reach to start a refresh or a load. */
    private static final int TRIGGER_DP = 40;

    private final int mTouchSlop;
    private final int mTriggerDistance;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private OnPullListener mListener;

    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownY;
    /** 1: pulling down (refresh), -1: pulling up (load), 0: no pull under way. */
    private int mDirection;

    public AbsRefreshLayout(Context context) {
        this(context, null);
    }

    public AbsRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setOnLoadingListener(OnPullListener listener) {
        mListener = listener;
    }

    /** Ends the refresh or load under way; new pulls are taken again. */
    public void onLoadFinished() {
        mRefreshing = false;
        mLoading = false;
        moveContent(0);
    }

    private boolean isBusy() {
        return mRefreshing || mLoading;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Decides from the drag so far whether a pull starts. */
    private boolean startPull(float y) {
        if (isBusy() || !isEnabled()) {
            return false;
        }
        View content = getContent();
        float dy = y - mDownY;
        if (dy > mTouchSlop && mPullRefreshEnable && (content == null || !content.canScrollVertically(-1))) {
            mDirection = 1;
        } else if (dy < -mTouchSlop && mPullLoadEnable && (content == null || !content.canScrollVertically(1))) {
            mDirection = -1;
        }
        return mDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDirection != 0 || startPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the child did not take the touch.
                mDownY = ev.getY();
                mDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDirection == 0 && !startPull(ev.getY())) {
                    return true;
                }
                float dy = ev.getY() - mDownY;
                // The content follows at half the finger's distance, only in the pull's direction.
                moveContent(mDirection > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                return true;
            case MotionEvent.ACTION_UP:
                if (mDirection != 0) {
                    float distance = (ev.getY() - mDownY) * mDirection;
                    int direction = mDirection;
                    mDirection = 0;
                    moveContent(0);
                    if (distance >= mTriggerDistance) {
                        if (direction > 0) {
                            mRefreshing = true;
                            if (mListener != null) mListener.onRefresh(this);
                        } else {
                            mLoading = true;
                            if (mListener != null) mListener.onLoading(this);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDirection = 0;
                moveContent(0);
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }
}
