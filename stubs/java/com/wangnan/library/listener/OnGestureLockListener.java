// Stand-in for the GestureLockView library's OnGestureLockListener: reports a pattern being drawn on
// a GestureLockView; patterns are the touched points' indices (0-8, row by row) as a string.
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    /** A finger went down on the view. */
    void onStarted();

    /** A point was added; progress is the pattern so far, e.g. "012". */
    void onProgress(String progress);

    /** The finger was lifted; result is the whole pattern, e.g. "0124". */
    void onComplete(String result);
}
