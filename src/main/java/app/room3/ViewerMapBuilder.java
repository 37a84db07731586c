/*
 * Coroutine body that builds a map from viewer user id to frame URL and writes it into the shared
 * CompositionDefaults.defaultState. It reads the viewer list from uiState once and keeps only
 * viewers whose frame passes UiHelpers.isAnimatedImageUrl. It runs without suspending and replaces
 * the whole map on each run.
 */
package app.room3;

import app.feature.CompositionDefaults;
import app.login.UiHelpers;
import com.pelvalin.app.data.net.RoomViewerDto;
import com.pelvalin.app.data.net.RoomViewersResponse;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewerMapBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ androidx.compose.runtime.MutableState uiState;

    public ViewerMapBuilder(androidx.compose.runtime.MutableState uiState, Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ViewerMapBuilder(this.uiState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewerMapBuilder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        Object frameUrl;
        Iterable viewers;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.runtime.MutableState frameState = CompositionDefaults.defaultState;
        float spacing = RoomScreenKt.seatSpacing;
        // uiState must hold a RoomUiState, or this cast fails.
        RoomViewersResponse roomViewersResponse = ((RoomUiState) this.uiState.getValue()).getViewerList();
        if (roomViewersResponse != null) {
            viewers = roomViewersResponse.getItems();
        } else {
            viewers = null;
        }
        // A missing viewer list or item list falls back to the empty list, so null is never iterated.
        if (viewers == null) {
            // An empty list yields an empty map, which still replaces the old one.
            viewers = kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList pairs = new ArrayList();
        for (Object item : viewers) {
            RoomViewerDto roomViewerDto = (RoomViewerDto) item;
            String frame = roomViewerDto.getFrame();
            if (frame != null) {
                // A frame that is null or fails the check drops that viewer from the map. For
                // example, viewer 7 with a passing frame and viewer 8 with a null frame give
                // {7=frame}.
                if (UiHelpers.isAnimatedImageUrl(frame)) {
                    frameUrl = frame;
                } else {
                    frameUrl = null;
                }
            } else {
                frameUrl = null;
            }
            Pair pair = frameUrl != null ? new Pair(new Long(roomViewerDto.getUserId()), frameUrl) : null;
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // If a user id appears twice, toMap keeps the later pair.
        Map frames = kotlin.collections.MapsKt.toMap(pairs);
        androidx.compose.runtime.MutableState frameState2 = CompositionDefaults.defaultState;
        // The map is replaced, not merged, so viewers missing from this list lose their entries.
        frameState2.setValue(frames);
        return Unit.INSTANCE;
    }
}
