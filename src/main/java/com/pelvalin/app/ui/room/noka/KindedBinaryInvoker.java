/*
 * One-argument callback that pairs a stored argument with the call's argument and sends both to a
 * layer, placement or size function. The kind decides which function runs and how both values are
 * cast.
 */
package com.pelvalin.app.ui.room.noka;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Transition;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;


public final class KindedBinaryInvoker implements kotlin.jvm.functions.Function1 {

    /**
     * Kind 0 is the sprite layer, 1 the player layer, 2 the transition layer, 3 the animated layer
     * and 4 placement, while any other value stores a size.
     */
    public final int kind;

    /**
     * The type depends on kind: SpriteTransform, PlayerState, Transition, Animatable, Placeable or
     * MutableState. A wrong pairing throws ClassCastException only when invoke runs.
     */
    public final Object arg;

    public KindedBinaryInvoker(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.applySpriteLayer((SpriteTransform) this.arg, (GraphicsLayerScope) obj);
            case 1:
                return TarzNokaSahnesiKt.applyPlayerLayer((PlayerState) this.arg, (GraphicsLayerScope) obj);
            case 2:
                return TarzLandKt.applyTransitionLayer((Transition) this.arg, (GraphicsLayerScope) obj);
            case 3:
                return TarzNokaSahnesiKt.applyAnimatedLayer((Animatable) this.arg, (GraphicsLayerScope) obj);
            case 4:
                return TarzNokaSahnesiKt.placeContent((Placeable) this.arg, (Placeable.PlacementScope) obj);
            default:
                return TarzNokaSahnesiKt.storeSize((androidx.compose.runtime.MutableState) this.arg, (IntSize) obj);
        }
    }
}
