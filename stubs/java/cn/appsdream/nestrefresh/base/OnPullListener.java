// Stand-in for the nestrefresh library's OnPullListener: the callbacks of a pull-to-refresh /
// pull-to-load layout (AbsRefreshLayout).
package cn.appsdream.nestrefresh.base;

public interface OnPullListener {

    /** The content was pulled down at its top (a refresh is asked for). */
    void onRefresh(AbsRefreshLayout layout);

    /** The content was pulled up at its end (the next page is asked for). */
    void onLoading(AbsRefreshLayout layout);
}
