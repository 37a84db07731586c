package app.admin;

/**
 * Continuation that re-enters AdminFamilyPagingSource.loadFamilies with itself after a suspension.
 */
public final class SuspendOwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AdminFamilyPagingSource $pagingSource;

    public SuspendOwnerContinuation(AdminFamilyPagingSource adminFamilyPagingSource, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.$pagingSource = adminFamilyPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering loadFamilies; a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.$pagingSource.loadFamilies(null, null, null, this);
    }
}
