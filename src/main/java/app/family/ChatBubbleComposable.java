/*
 * Restart callback that replays one of two composable calls with values captured at construction.
 * The first constructor stores two lists, an index, a click action and three callbacks for
 * MomentAuthorUiKt.viewersSheet, which runs when kind is 0 or 1. The second constructor fixes kind
 * to 2 and stores a vector image, three strings and a modifier for ComposeWidgets.formField. Both
 * shapes share the five Object slots, so the casts in invoke hold only when the kind matches the
 * constructor that filled them.
 */
package app.family;

import androidx.compose.runtime.Composer;
import app.feature.ComposeWidgets;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatBubbleComposable implements Function2 {

    public final int flags;
    public final int kind;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final int index;
    public final Function0 onClick;
    /**
     * Callers must pass kind 0 or 1 here; any other kind reaches the default branch, whose casts
     * expect the second constructor's values and throw ClassCastException on the lists.
     */
    public ChatBubbleComposable(List list, List list2, int index, Function0 onClick, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int flags, int kind) {
        this.kind = kind;
        this.firstValue = list;
        this.secondValue = list2;
        this.index = index;
        this.onClick = onClick;
        this.thirdValue = firstCallback;
        this.fourthValue = secondCallback;
        this.fifthValue = thirdCallback;
        this.flags = flags;

    }
    /**
     * Kind is fixed to 2, so invoke takes the default branch; message1, message2 and showAvatar
     * fill slots two, three and five, and modifier fills slot four.
     */
    public ChatBubbleComposable(androidx.compose.ui.graphics.vector.ImageVector cache, String message1, String message2, androidx.compose.ui.Modifier modifier, String showAvatar, Function0 onClick, int index, int flags) {
        this.kind = 2;
        this.firstValue = cache;
        this.secondValue = message1;
        this.thirdValue = message2;
        this.fourthValue = modifier;
        this.fifthValue = showAvatar;
        this.onClick = onClick;
        this.index = index;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 and 1 make the same viewersSheet call; the default branch, though listed between
        // them, runs for every other kind.
        switch (this.kind) {
            case 1:
                Composer it = (Composer) composer;
                ((Integer) changed).intValue();
                // ORing in bit 1 marks the call as forced, so the composable re-executes instead
                // of skipping; for example, flags 0b100 becomes 0b101 before updateChangedFlags.
                MomentAuthorUiKt.viewersSheet(
                        (List) this.firstValue,
                        (List) this.secondValue,
                        this.index,
                        this.onClick,
                        (Function1) this.thirdValue,
                        (Function1) this.fourthValue,
                        (Function1) this.fifthValue,
                        it,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
            default:
                // In this form the index slot carries the changed flags and flags the default flags
                int flags = this.flags;
                // Unlike the other branches, the low bit and updateChangedFlags go to index here,
                // while this.flags is passed raw as the last argument.
                int flags0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                androidx.compose.ui.graphics.vector.ImageVector cache = (androidx.compose.ui.graphics.vector.ImageVector) this.firstValue;
                String message = (String) this.secondValue;
                String message2 = (String) this.thirdValue;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.fourthValue;
                String showAvatar = (String) this.fifthValue;
                Function0 clickAction = this.onClick;
                ((Integer) changed).getClass();
                ComposeWidgets.formField(cache, message, message2, modifier, showAvatar, clickAction, (Composer) composer, flags0, flags);
                return Unit.INSTANCE;
            case 0:
                Composer it3 = (Composer) composer;
                ((Integer) changed).intValue();
                MomentAuthorUiKt.viewersSheet(
                        (List) this.firstValue,
                        (List) this.secondValue,
                        this.index,
                        this.onClick,
                        (Function1) this.thirdValue,
                        (Function1) this.fourthValue,
                        (Function1) this.fifthValue,
                        it3,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
