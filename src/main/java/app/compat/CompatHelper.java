/*
 * Groups static wrappers that each forward one call to an Android framework API, taking the
 * framework object as an argument and returning its result where there is one. The class has no
 * fields and is abstract, so it cannot be instantiated, and its methods can be called in any
 * order.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

public abstract class CompatHelper {

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void allowAudioCapture(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }

    public static void noop() {}

    public static void classifyMotion(MotionEvent event) {
        event.getClassification();
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Asks the resolver for the content at uri as any image MIME type, forwarding options and
     * passing no cancellation signal; a FileNotFoundException from the resolver propagates to the
     * caller.
     */
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle options) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", options, null);
    }

    public static AudioPlaybackCaptureConfiguration.Builder newAudioPlaybackCaptureBuilder(MediaProjection projection) {
        return new AudioPlaybackCaptureConfiguration.Builder(projection);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Maps its arguments onto getTextRunCursor as context start 0, context end start,
     * left-to-right direction and offset limit, and returns the position the paint computes.
     */
    public static int getTextRunStart(TextPaint paint, CharSequence text, int start, int limit) {
        return paint.getTextRunCursor(text, 0, start, false, limit, 2);
    }

    /**
     * Uses the same argument mapping as getTextRunStart; the two differ only in the final cursor
     * option, 0 here instead of 2.
     */
    public static int getTextRunEnd(TextPaint paint, CharSequence text, int start, int limit) {
        return paint.getTextRunCursor(text, 0, start, false, limit, 0);
    }
}
