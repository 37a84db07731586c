package com.pelvalin.app.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** mvn -q test-compile exec:exec@start : starts the server stand-in, then boots the launcher activity under Robolectric. */
public final class StartApp {
    public static void main(String[] args) {
        // the stand-in for the app's own server; sets pelvalin.api.url before the Application starts
        new stubs.server.LuckyServer().start();
        Result r = new JUnitCore().run(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "app started OK" : "app start FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
