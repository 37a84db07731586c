package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.ModAnalizSatiri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * It holds one ModAnalizSatiri line plus a text value. It passes both, with AppState and the two
 * states, to ModAnalysisDetailLoader2.
 */
public final class AnalysisLineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final AppState appState;
    public final ModAnalizSatiri line;
    public final String text;
    public final MutableState firstState;
    public final MutableState secondState;

    public AnalysisLineCoroutine(CoroutineScope coroutineScope, AppState appState, ModAnalizSatiri modAnalizSatiri, String str, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.appState = appState;
        this.line = modAnalizSatiri;
        this.text = str;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The passed scope object is dropped. Each copy keeps the captured scope, line and text,
        // so repeated invocations target the same line.
        return new AnalysisLineCoroutine(this.scope, this.appState, this.line, this.text, this.firstState, this.secondState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is built per call, and its invokeSuspend runs immediately. The return
        // value is Unit even though ModAnalysisDetailLoader2 is only handed off, not awaited here.
        AnalysisLineCoroutine analysisLineCoroutine = (AnalysisLineCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        analysisLineCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through throwOnFailure before the loader block is handed to launch.
        kotlin.ResultKt.throwOnFailure(result);
        ModAnalysisDetailLoader2 loader = new ModAnalysisDetailLoader2(this.appState, this.line, this.text, this.firstState, this.secondState);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> loader.invoke(c));
        return Unit.INSTANCE;
    }
}
