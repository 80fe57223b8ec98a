/*
 * Keeps a static stack of open activities. addActivity pushes an activity only if it is not
 * already there, removeActivity drops it, and finishCurrentActivity pops the top one and finishes
 * it. ExitApp finishes every activity still listed and empties the stack.
 */
package com.telvavio.dgmisnet.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 界面栈：各界面在 initContentView 中 addActivity，销毁时移除；ExitApp 关闭全部界面。
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static List<Activity> getActivities() {
        // Returns a copy, so callers can iterate while activities remove themselves.
        return new ArrayList<>(activityStack);
    }

    /** 关闭最后加入（当前）的界面 */
    public static void finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            // Popping takes the most recently added activity, which may differ from the visible
            // one if activities were not added in order.
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    private static void finishAllActivity() {
        // The loop runs over a copy, so removals from the stack during the loop cannot break it.
        for (Activity activity : getActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared directly because finished activities run onDestroy only later.
        activityStack.clear();
    }

    /** 退出程序：关闭全部界面 */
    public static void ExitApp(Context context) {
        finishAllActivity();
    }
}
