/*
 * Resumes AgencyViewModel.loadHosts after a suspension by re-entering it with this continuation. A
 * suspension marker is handed back unchanged, and any other value is wrapped in R6.o.
 */
package app.agency;

/**
 * Coroutine continuation for the suspending AgencyViewModel.loadHosts call.
 */
public final class AgencyFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public final AgencyViewModel viewModel;
    public Object result;
    public String text;
    public AgencyViewModel state;

    public AgencyFetchContinuation(AgencyViewModel viewmodel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation)
    {
        super(continuation);
        viewModel = viewmodel;
    }

    @Override
    public final Object invokeSuspend(Object value)
    {
        result = value;
        // Sets the top bit of flags, the marker Kotlin suspend functions check to tell a resumed
        // call from a fresh one, after storing the delivered value in result.
        flags = flags | 0x80000000;
        value = AgencyViewModel.loadHosts(viewModel, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)
            return value;
        else
            return new R6.o(value);
    }
}
