/*
 * Continuation state holder for the suspending FamilyMessageViewModel.fetchMessages, keeping its
 * label and last result between suspensions.
 */
package app.family;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FamilyMessageViewModel target;
    public Object result;
    public int label;
    public final FamilyMessageViewModel viewModel;

    public RetryContinuation(FamilyMessageViewModel familyViewModel2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = familyViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so fetchMessages reuses this object instead
        // of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchMessages(this);
    }
}
