package app.admin;

/**
 * Continuation for AdminRepository.loadAgencies. label and result keep its suspend state
 * between resumptions.
 */
public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AdminRepository owner;
    public int label;
    public Object result;

    public RetryContinuation(AdminRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved here before loadAgencies is re-entered with this object, so
        // that call can read it back.
        this.result = obj;
        // sign bit marks a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAgencies(null, null, null, this);
    }
}
