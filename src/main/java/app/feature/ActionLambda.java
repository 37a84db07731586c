/*
 * Captures the arguments of one of two button composables and calls that composable again with
 * them when invoked with a Composer. The invoke signature takes a Composer and an Integer, the
 * shape Compose uses for restart lambdas. The field kind, set by whichever constructor ran, picks
 * AppUiComponents.TextButton or ComposeWidgets.gradientButton. Every other field goes through
 * unchanged, except changed, which gets bit 0 set before updateChangedFlags.
 */
package app.feature;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.notifications.AppUiComponents;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The constructor fixes kind: an ImageVector decoration selects TextButton, and a Brush decoration
 * selects gradientButton.
 */
public final class ActionLambda implements Function2 {
    /**
     * Set to 0 or 1 by the constructor, and invoke treats every value other than 0 like 1.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Changed-flag mask saved from the original call. Invoke ORs in 1 and runs the result through
     * updateChangedFlags, so for example 6 becomes 7 before that call.
     */
    public final int changed;
    /**
     * Typed Object because it holds an ImageVector for kind 0 and a Brush for kind 1; invoke casts
     * it back according to kind.
     */
    public final Object decoration;
    public final boolean firstFlag;
    public final Function0 onClick;

    public final boolean secondFlag;
    /**
     * Default-parameter mask, passed to the callee as is without updateChangedFlags.
     */
    public final int defaults;
    public final String text;

    public ActionLambda(String text, Function0 onClick, Modifier modifier, ImageVector decoration, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.decoration = decoration;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The parameter order differs from the ImageVector constructor: here both flags come before
     * the Brush.
     */
    public ActionLambda(String text, Function0 onClick, Modifier modifier, boolean firstFlag, boolean secondFlag, Brush decoration, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.decoration = decoration;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The obj argument must be a Composer. The following cast only checks that obj2 is
                // an Integer and ignores its value, throwing on null or on any other type.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                int defaults = this.defaults;
                // The cast holds because only the ImageVector constructor sets kind 0.
                AppUiComponents.TextButton(this.text, this.onClick, this.modifier, (ImageVector) this.decoration, firstFlag, secondFlag, composer, updatedChanged, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean firstFlag2 = this.firstFlag;
                boolean secondFlag2 = this.secondFlag;
                // Any kind but 0 casts decoration to Brush, which only the second constructor
                // guarantees.
                Brush brush = (Brush) this.decoration;
                int defaults2 = this.defaults;
                ComposeWidgets.gradientButton(this.text, this.onClick, this.modifier, firstFlag2, secondFlag2, brush, composer2, updatedChanged2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
