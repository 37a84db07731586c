/*
 * Holds the state of a suspended VoiceSessionFlow.emit call. On resume it saves the result, sets
 * the sign bit of label, and calls emit again with a null value and itself.
 */
package app.room3;

import app.palette.VoiceSessionFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationC extends ContinuationImpl {
    public final /* synthetic */ VoiceSessionFlow sessionFlow;
    public int label;
    public Object result;

    public EmitContinuationC(VoiceSessionFlow voiceSessionFlow, Continuation continuation) {
        super(continuation);
        this.sessionFlow = voiceSessionFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume of an existing frame, not a fresh emit.
        this.label |= Integer.MIN_VALUE;
        return this.sessionFlow.emit(null, this);
    }
}
