/*
 * Decodes the image at uri through BitmapUtils.decodeScaled with a size of 256 and returns
 * BitmapUtils.skinToneRatio of it, boxed as a Double. The body runs synchronously and never
 * returns COROUTINE_SUSPENDED. create ignores the scope value, so each copy carries only the
 * context and uri.
 */
package app.upload;

import android.content.Context;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoDurationLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public VideoDurationLoader(Context context, Uri uri, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VideoDurationLoader(this.context, this.uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VideoDurationLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Nothing here catches errors, so a failure while decoding or computing the ratio leaves
        // invokeSuspend as is.
        double ratio = BitmapUtils.skinToneRatio(BitmapUtils.decodeScaled(this.context, this.uri, 256, null));
        return new Double(ratio);
    }

    public final Context context;
    public final Uri uri;
}
