/*
 * Compose content lambda that fixes thirty scene-layer parameters when it is built. On each
 * composition call it passes them, in the same order, with the composer and change mask to
 * TarzNokaSahnesiKt.createSceneLayer. It adds no logic of its own, and each field maps one to one
 * to a parameter of that function. Adding or reordering a parameter means changing the field list,
 * the constructor and the call together.
 */
package com.pelvalin.app.ui.room.noka;

import com.pelvalin.app.AppState;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScreenBuilder implements kotlin.jvm.functions.Function2 {

    public final AppState account;

    /**
     * A primitive long, so it is always present, unlike createdAt and anchorId, which are nullable
     * boxed Longs.
     */
    public final long id;

    public final Long createdAt;

    public final List items;

    public final androidx.compose.ui.Modifier modifier;

    public final kotlin.jvm.functions.Function0 onStart;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 onEnd;

    public final boolean visible;

    public final float scaleX;

    public final float scaleY;

    public final float alpha;

    public final kotlin.jvm.functions.Function1 onDrag;

    public final kotlin.jvm.functions.Function1 onDrop;

    public final boolean pressed;

    public final Map extras;

    /**
     * These four Function2 labels are forwarded without being invoked here, so when they run is up
     * to createSceneLayer.
     */
    public final kotlin.jvm.functions.Function2 leftLabel;

    public final kotlin.jvm.functions.Function2 rightLabel;

    public final boolean selected;

    public final Long anchorId;

    public final kotlin.jvm.functions.Function2 topLabel;

    public final kotlin.jvm.functions.Function2 bottomLabel;

    public final Set keys;

    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * Typed as Object and forwarded without a cast, so this class never checks its type.
     */
    public final Object payload;

    public final kotlin.jvm.functions.Function1 onChange;

    /**
     * The four ints countA to countD are the last values passed before the composer.
     */
    public final int countA;

    public final int countB;

    public final int countC;

    public final int countD;

    public ScreenBuilder(AppState account, long id, Long createdAt, List items, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onStart, boolean enabled, kotlin.jvm.functions.Function0 onEnd, boolean visible, float scaleX, float scaleY, float alpha, kotlin.jvm.functions.Function1 onDrag, kotlin.jvm.functions.Function1 onDrop, boolean pressed, Map extras, kotlin.jvm.functions.Function2 leftLabel, kotlin.jvm.functions.Function2 rightLabel, boolean selected, Long anchorId, kotlin.jvm.functions.Function2 topLabel, kotlin.jvm.functions.Function2 bottomLabel, Set keys, kotlin.jvm.functions.Function1 onSelect, Object payload, kotlin.jvm.functions.Function1 onChange, int countA, int countB, int countC, int countD) {
        this.account = account;
        this.id = id;
        this.createdAt = createdAt;
        this.items = items;
        this.modifier = modifier;
        this.onStart = onStart;
        this.enabled = enabled;
        this.onEnd = onEnd;
        this.visible = visible;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.pressed = pressed;
        this.extras = extras;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.selected = selected;
        this.anchorId = anchorId;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.keys = keys;
        this.onSelect = onSelect;
        this.payload = payload;
        this.onChange = onChange;
        this.countA = countA;
        this.countB = countB;
        this.countC = countC;
        this.countD = countD;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise the cast throws before the layer is
        // built.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The change mask is unboxed from an Integer, and null throws before createSceneLayer is
        // called.
        int changed = ((Integer) obj2).intValue();
        // Arguments follow the constructor order exactly, and because many of them share a type
        // (booleans, floats, ints, Function1s), swapping two of them would still compile.
        return TarzNokaSahnesiKt.createSceneLayer(this.account, this.id, this.createdAt, this.items, this.modifier, this.onStart, this.enabled, this.onEnd, this.visible, this.scaleX, this.scaleY, this.alpha, this.onDrag, this.onDrop, this.pressed, this.extras, this.leftLabel, this.rightLabel, this.selected, this.anchorId, this.topLabel, this.bottomLabel, this.keys, this.onSelect, this.payload, this.onChange, this.countA, this.countB, this.countC, this.countD, composer, changed);
    }
}
