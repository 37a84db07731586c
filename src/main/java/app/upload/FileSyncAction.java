/*
 * Runs one pass of VideoProcessor.processFile over a whole file as a coroutine body, and turns any
 * failure into the error built by VideoProcessor.createProcessFailedError. create copies the file
 * into a fresh instance tied to the given scope. invoke builds such an instance and runs
 * invokeSuspend straight away, returning Unit. invokeSuspend opens the file for reading and
 * writing, passes it with a four-byte buffer and the range 0 to its length to processFile, then
 * closes it.
 */
package app.upload;

import java.io.File;
import java.io.RandomAccessFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public FileSyncAction(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FileSyncAction action = new FileSyncAction(this.file, completion);
        action.coroutineScope = value;
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FileSyncAction action = (FileSyncAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Unit unit = Unit.INSTANCE;
            CoroutineScope scope = (CoroutineScope) this.coroutineScope;

            Object outcome;
            try {
                // Opening happens inside the outer try, so a missing or unwritable file becomes a
                // failure result just as an error from processFile does.
                RandomAccessFile randomAccessFile = new RandomAccessFile(this.file, "rw");
                try {
                    byte[] buffer = new byte[4];
                    VideoProcessor.processFile(randomAccessFile, buffer, 0L, randomAccessFile.length(), false, 0);
                } catch (Throwable cause) {
                    // closeFinally closes the file and, if closing also fails, adds that error to
                    // cause as suppressed, so the first error is the one that reaches the outer
                    // catch.
                    CloseableKt.closeFinally(randomAccessFile, cause);
                    throw cause;
                }
                CloseableKt.closeFinally(randomAccessFile, null);
                outcome = unit;
            } catch (Throwable failure) {
                outcome = ResultKt.createFailure(failure);
            }

            Throwable failure = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
            if (failure != null) {
                // Every caught failure, whatever its type, is replaced here, so callers never see
                // the underlying exception.
                throw VideoProcessor.createProcessFailedError();
            } else {
                return unit;
            }
        } catch (Throwable thrown) {
            // sneakyThrow passes on whatever was thrown unchanged, checked or not, even though
            // invokeSuspend declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public Object coroutineScope;
    public final File file;
}
