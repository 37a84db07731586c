package app.feature;

import android.content.ActivityNotFoundException;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the primary launcher and, when no activity can handle it, falls back to
 * the second launcher with a visual media request.
 */
public final class IntentFallbackAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public final ActivityResultLauncher fallbackLauncher;

    public IntentFallbackAction(ActivityResultLauncher launcher, ActivityResultLauncher fallbackLauncher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.fallbackLauncher = fallbackLauncher;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 asks the fallback for images only; every other kind value asks for videos only.
        switch (this.kind) {
            case 0: {
                ActivityResultLauncher launcher = this.launcher;
                ActivityResultLauncher fallbackLauncher = this.fallbackLauncher;
                Unit unit = Unit.INSTANCE;
                try {
                    launcher.launch(unit);
                    return unit;
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException reaches the fallback; any Throwable the
                    // fallback throws, including IllegalStateException, is caught and dropped.
                    try {
                        // A new request is built on every attempt, so nothing carries over between
                        // invocations.
                        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                        request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                        fallbackLauncher.launch(request.build());
                        return unit;
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                        return unit;
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the first launcher is dropped and the fallback
                    // is not tried.
                    return unit;
                }
            }
            // Same flow as kind 0; only the requested media type differs.
            default: {
                ActivityResultLauncher launcher = this.launcher;
                ActivityResultLauncher fallbackLauncher = this.fallbackLauncher;
                Unit unit = Unit.INSTANCE;
                try {
                    launcher.launch(unit);
                    return unit;
                } catch (ActivityNotFoundException e) {
                    try {
                        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                        request.setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                        fallbackLauncher.launch(request.build());
                        return unit;
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                        return unit;
                    }
                } catch (IllegalStateException e) {
                    return unit;
                }
            }
        }
    }
}
