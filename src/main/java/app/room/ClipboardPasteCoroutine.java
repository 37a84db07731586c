/*
 * Fills a text field's MutableState with a link taken from the system clipboard. It acts only when
 * the field is blank and the clipboard description advertises plain-text or HTML content. invoke
 * builds a fresh instance through create and runs invokeSuspend straight away; the body never
 * suspends, so it finishes within that call. A failure while reading the clip description becomes
 * null and ends the attempt without touching the state.
 */
package app.room;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Set;

public final class ClipboardPasteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    public ClipboardPasteCoroutine(Context context, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new ClipboardPasteCoroutine(this.context, this.state, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is not kept; create copies only the context and the state into the
        // new instance.
        ClipboardPasteCoroutine supplier = (ClipboardPasteCoroutine)this.create((kotlinx.coroutines.CoroutineScope)object, (kotlin.coroutines.Continuation)object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        supplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        Set knownValues = ReportUiKt.getINVALID_VIDEO_ERROR_CODES();
        // only prefill from the clipboard while the field is still blank
        if (kotlin.text.StringsKt.isBlank((String)this.state.getValue())) {
            Context context = this.context;
            // getSystemService can return null; string2 then stays null and the state is left as
            // it was.
            ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
            String string2 = null;
            if (clipboardManager != null) {
                Object obj;
                // Any Throwable from reading the description is wrapped as a Result failure, which
                // the next check turns into null.
                try {
                    obj = clipboardManager.getPrimaryClipDescription();
                }
                catch (Throwable throwable) {
                    obj = kotlin.ResultKt.createFailure(throwable);
                }
                if (obj instanceof kotlin.Result.Failure) {
                    obj = null;
                }
                ClipDescription clipDescription = (ClipDescription)obj;
                // Only text/plain or text/html descriptions lead to a read. Any other type, or a
                // null description, leaves string2 null.
                if (clipDescription != null
                        && (clipDescription.hasMimeType("text/plain") || clipDescription.hasMimeType("text/html"))) {
                    kotlin.text.Regex linkPattern = PlatformLinkKt.LINK_PATTERN;
                    // The clipboard text is passed through PlatformLinkKt.extractLink, and
                    // whatever it returns is written to the state below only if it is non-null.
                    string2 = PlatformLinkKt.extractLink(ReportUiKt.readClipboardText(context));
                }
            }
            if (string2 != null) {
                this.state.setValue(string2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
