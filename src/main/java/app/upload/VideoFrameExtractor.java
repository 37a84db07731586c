/*
 * Grabs one frame from the video at uri near a requested time and returns it as a Bitmap, or null
 * when no frame can be obtained. It passes the frame to VideoProcessor.orientBitmap with the
 * video's metadata, then to downscaleBitmap with maxSize. create and invoke build a fresh instance
 * for a scope and run invokeSuspend at once, and the body does not suspend. The
 * MediaMetadataRetriever it opens is released on both the success and failure paths.
 */
package app.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class VideoFrameExtractor extends SuspendLambda implements Function2<Object, Object, Object> {

    public VideoFrameExtractor(Context context, Uri uri, long timeMs, int maxSize, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.timeMs = timeMs;
        this.maxSize = maxSize;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VideoFrameExtractor extractor = new VideoFrameExtractor(this.context, this.uri, this.timeMs, this.maxSize, completion);
        extractor.coroutineScope = value;
        return extractor;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VideoFrameExtractor extractor = (VideoFrameExtractor) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return extractor.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(this.context, this.uri);
            VideoInfo info = VideoProcessor.readVideoInfo(retriever);
            // Negative times are raised to 0 before converting milliseconds to microseconds, so
            // 1500 ms becomes 1,500,000 µs and -20 ms becomes 0.
            long timeUs = RangesKt.coerceAtLeast(this.timeMs, 0L) * 1000L;
            // Option 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, so the result is the sync
            // frame nearest the time rather than the exact frame.
            Bitmap frame = retriever.getFrameAtTime(timeUs, 2);
            if (frame != null) {
                bitmap = VideoProcessor.downscaleBitmap(VideoProcessor.orientBitmap(frame, info), this.maxSize);
            }
        } catch (Exception ignored) {
            // An unreadable frame yields no bitmap.
        } finally {
            try {
                retriever.release();
            } catch (Throwable releaseError) {
                // A failed release is absorbed here, so it cannot replace the bitmap or the null
                // being returned.
                ResultKt.createFailure(releaseError);
            }
        }
        return bitmap;
    }

    public final int maxSize;
    public Object coroutineScope;
    public final Context context;
    public final Uri uri;
    public final long timeMs;
}
