/*
 * Continuation frame for AppUtilsKt.shareMoment: on resume it stores the result and sets the sign
 * bit of labelBits, which by the Kotlin convention marks a resumption. It then re-enters
 * shareMoment with null arguments and itself as the continuation.
 */
package app.family;

import android.content.Context;
import app.notifications.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
public int labelBits;
public Object result;
public Context appContext;
public String url;
public FetchContinuation(Continuation continuation) { super(continuation); }
@Override
public final Object invokeSuspend(Object o) { this.result = o; this.labelBits |= Integer.MIN_VALUE; return AppUtilsKt.shareMoment((Context) null, (com.pelvalin.app.data.net.MomentDto) null, (String) null, (Continuation) this); }}
