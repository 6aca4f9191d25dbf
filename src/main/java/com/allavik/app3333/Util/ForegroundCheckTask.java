/*
 * Runs the foreground check off the main thread and delivers a Boolean to whoever executes it. It
 * compares process names with the package name, so it only finds the process whose name equals the
 * package, not one with a separate process name.
 */
package com.allavik.app3333.Util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Answers whether this app's process is the one in the foreground.
 */
public class ForegroundCheckTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;

    public ForegroundCheckTask(Context context) {
        // Keeping the application context, not the caller's, means a task that outlives an
        // Activity does not hold on to it.
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system returns null when no process is listed, and that counts as not in the
        // foreground.
        if (appProcesses == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
