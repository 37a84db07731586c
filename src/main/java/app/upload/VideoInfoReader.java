/*
 * Reads a video's metadata from uri into a VideoInfo through a MediaMetadataRetriever that is
 * released on every path. Unlike the frame grabber, it never returns null on trouble. An
 * ApiException from VideoProcessor.readVideoInfo passes through unchanged, and any other Exception
 * becomes an ApiException with code VIDEO_UNREADABLE and a Turkish message for the user. create
 * and invoke build a fresh instance tied to the scope and run the body at once, and the body does
 * not suspend.
 */
package app.upload;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import app.social2.ApiException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoInfoReader extends SuspendLambda implements Function2<Object, Object, Object> {

    public VideoInfoReader(Context context, Uri uri, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VideoInfoReader reader = new VideoInfoReader(this.context, this.uri, completion);
        reader.coroutineScope = value;
        return reader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VideoInfoReader reader = (VideoInfoReader) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return reader.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.coroutineScope;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            VideoInfo info;
            try {
                retriever.setDataSource(this.context, this.uri);
                info = VideoProcessor.readVideoInfo(retriever);
            } catch (ApiException apiException) {
                throw apiException;
            } catch (Exception exception) {
                // Errors such as OutOfMemoryError are not Exceptions, so they skip this conversion
                // and leave through the outer catch.
                throw new ApiException(0, "VIDEO_UNREADABLE", "Video okunamad\u0131. Ba\u015fka bir video dene.", null, null);
            } finally {
                try {
                    retriever.release();
                } catch (Throwable releaseError) {
                    // A release failure is absorbed so it cannot hide the VideoInfo or the
                    // exception already on its way out.
                    ResultKt.createFailure(releaseError);
                }
            }

            return info;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows whatever arrives unchanged, checked or not, even though
            // invokeSuspend declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public Object coroutineScope;
    public final Context context;
    public final Uri uri;
}
