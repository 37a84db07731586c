/*
 * Continuation frame for AppUtilsKt.downloadImageFile: on resume it keeps the result and sets the
 * sign bit of labelBits to mark a resumption. It then re-enters the function with null and 0
 * arguments and itself as the continuation.
 */
package app.family;

import android.content.Context;
import app.notifications.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
public Object result;
public int labelBits;
public LoadContinuation(Continuation continuation) { super(continuation); }
@Override
public final Object invokeSuspend(Object o) { this.result = o; this.labelBits |= Integer.MIN_VALUE; return AppUtilsKt.downloadImageFile((Context) null, (String) null, 0L, (Continuation) this); }}
