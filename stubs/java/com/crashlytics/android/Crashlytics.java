package com.crashlytics.android;

import android.content.Context;

import unnamed.CrashFileManager;
import unnamed.CrashReportSession;

/**
 * Stand-in for the crash-reporting SDK's entry point. It keeps a session for this app and, at
 * start, has the report files left by an earlier run handed to the report sender, which sends
 * them to no server.
 */
public class Crashlytics {
    private static Crashlytics instance;
    private final CrashReportSession session;

    private Crashlytics(CrashReportSession session) {
        this.session = session;
    }

    public static void start(Context context) {
        instance = new Crashlytics(new CrashReportSession(context.getPackageName()));
        new CrashFileManager(context).start();
    }

    public static Crashlytics getInstance() {
        return instance;
    }

    /** The current session, or null before start. */
    public CrashReportSession getSession() {
        return session;
    }
}
