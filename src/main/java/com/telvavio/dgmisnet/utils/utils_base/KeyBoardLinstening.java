/*
 * Detects the soft keyboard closing by watching the decor view's layout passes. On each global
 * layout it compares the visible window frame with the root height, and it fires the callback with
 * (null, 0) once for each change from shown to hidden. The listener is added and never removed in
 * this code.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telvavio.dgmisnet.collback.EventCallBack;

/**
 * 软键盘显示/隐藏监听：按窗口可见高度的变化判断，键盘收起时回调一次 Event(null, 0)。
 */
public class KeyBoardLinstening {

    /**
     * 可见高度比根视图少过这个比例即认为键盘弹出
     */
    private static final float KEYBOARD_RATIO = 0.15f;

    public static void keyboardListening(Activity activity, final EventCallBack callBack) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // State kept by each listener; it starts false, so the first layout can never report a
            // close.
            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = rootView.getHeight();
                // Skips layout passes where the root has no height yet.
                if (rootHeight <= 0) {
                    return;
                }
                // e.g. root 2000 px with a visible height of 1400 gives a gap of 600, which is
                // over 300, so shown; a visible height of 1900 gives a gap of 100, so hidden.
                boolean shown = rootHeight - rect.height() > rootHeight * KEYBOARD_RATIO;
                if (keyboardShown && !shown && callBack != null) {
                    callBack.Event(null, 0);//键盘收起
                }
                keyboardShown = shown;
            }
        });
    }
}
