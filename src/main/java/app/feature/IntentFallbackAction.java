package app.feature;

import android.content.ActivityNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the primary launcher and, when no activity can handle it, falls back to
 * the second launcher with a visual media request.
 */
public final class IntentFallbackAction implements Function0 {
    public final int kind;
    public final j.i_2 launcher;

    public final j.i_2 fallbackLauncher;

    public IntentFallbackAction(j.i_2 launcher, j.i_2 fallbackLauncher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.fallbackLauncher = fallbackLauncher;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 sets m.b_2.a on the fallback request; every other kind value sets m.c_2.a.
        switch (this.kind) {
            case 0: {
                j.i_2 launcher = this.launcher;
                j.i_2 fallbackLauncher = this.fallbackLauncher;
                Unit unit = Unit.INSTANCE;
                try {
                    launcher.O(unit);
                    return unit;
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException reaches the fallback; any Throwable the
                    // fallback throws, including IllegalStateException, goes to E4.a.o.
                    try {
                        // A new request is built on every attempt, so nothing carries over between
                        // invocations.
                        l.j_2 request = new l.j_2();
                        request.a = m.b_2.a;
                        fallbackLauncher.O(request);
                        return unit;
                    } catch (Throwable th) {
                        E4.a.o(th);
                        return unit;
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the first launcher is dropped and the fallback
                    // is not tried.
                    return unit;
                }
            }
            // Same flow as kind 0; only the value assigned to request.a differs.
            default: {
                j.i_2 launcher = this.launcher;
                j.i_2 fallbackLauncher = this.fallbackLauncher;
                Unit unit = Unit.INSTANCE;
                try {
                    launcher.O(unit);
                    return unit;
                } catch (ActivityNotFoundException e) {
                    try {
                        l.j_2 request = new l.j_2();
                        request.a = m.c_2.a;
                        fallbackLauncher.O(request);
                        return unit;
                    } catch (Throwable th) {
                        E4.a.o(th);
                        return unit;
                    }
                } catch (IllegalStateException e) {
                    return unit;
                }
            }
        }
    }
}
