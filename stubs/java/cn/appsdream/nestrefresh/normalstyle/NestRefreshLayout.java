// Stand-in for the nestrefresh library's NestRefreshLayout: the concrete refresh layout used in
// layout XML; all its behaviour is in AbsRefreshLayout (no header/footer art here).
package cn.appsdream.nestrefresh.normalstyle;

import android.content.Context;
import android.util.AttributeSet;

import cn.appsdream.nestrefresh.base.AbsRefreshLayout;

public class NestRefreshLayout extends AbsRefreshLayout {

    public NestRefreshLayout(Context context) {
        super(context);
    }

    public NestRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
