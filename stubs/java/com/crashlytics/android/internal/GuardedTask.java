package com.crashlytics.android.internal;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's guarded task: run() does onRun(), and an error in it is
 * logged rather than thrown into the app.
 */
public abstract class GuardedTask implements Runnable {
    @Override
    public final void run() {
        try {
            onRun();
        } catch (RuntimeException e) {
            Log.e("Crashlytics", "Crash task failed", e);
        }
    }

    public abstract void onRun();
}
