/*
 * A no-argument callback whose mode picks one of four actions over the untyped source and target
 * fields. Mode 0 adds or removes a product id in a selection set capped at six ids. Mode 2 passes
 * a Boolean to one of two callbacks. Mode 1 either sets a state to true or requests the next page
 * of family messages. Any other mode reports a room user's id with the inverted flag. The
 * constructors only store objects and invoke casts them by mode, so each caller must pair the mode
 * with matching types.
 */
package app.admin;

import com.pelvalin.app.data.net.NokaUrunYonetimDto;
import app.family.FamilyMessagesUpdate;
import app.family.FamilyMessageViewModel;
import app.family.FamilyState;
import app.room3.RoomTarget;

import java.util.Set;

/** Click handler for selection, paging and toggle callbacks, chosen by {@code mode}. */
public final class DeferredStateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public final Object target;
    public final Object source;
    public final boolean flag;

    /**
     * Stores source as a Function2 and target as a RoomTarget, the types the default branch casts
     * them to.
     */
    public DeferredStateAction(kotlin.jvm.functions.Function2 source, RoomTarget target, boolean flag) {
        super();
        mode = 3;
        this.source = source;
        this.target = target;
        this.flag = flag;
    }

    public DeferredStateAction(int mode, Object source, Object target, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                NokaUrunYonetimDto product = (NokaUrunYonetimDto) this.source;
                boolean selected = this.flag;
                long id = product.getId();
                // The state holds a Set of Long ids. For example, with six ids already chosen, an
                // unselected product leaves the set unchanged, while a selected one is still
                // removed.
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.target;
                // Deselect, or select while fewer than 6 are chosen.
                state.setValue(selected ? kotlin.collections.SetsKt.minus((Set) state.getValue(), Long.valueOf(id))
                        : ((Set) state.getValue()).size() < 6 ? kotlin.collections.SetsKt.plus((Set) state.getValue(), Long.valueOf(id))
                        : (Set) state.getValue());
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Boolean flag;
                kotlin.jvm.functions.Function1 callback;
                // The flag picks which Function1 runs: source when true, target otherwise.
                if (this.flag) {
                    callback = (kotlin.jvm.functions.Function1) this.source;

                    flag = Boolean.FALSE;
                } else {
                    callback = (kotlin.jvm.functions.Function1) this.target;

                    flag = Boolean.FALSE;
                }
                callback.invoke(flag);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // When the flag is true, only the target state is set to TRUE and no page is
                // requested.
                if (this.flag) {
                    Boolean flag = Boolean.TRUE;
                    ((androidx.compose.runtime.MutableState) this.target).setValue(flag);
                } else {
                    FamilyMessageViewModel viewModel = (FamilyMessageViewModel) this.source;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getState();
                    FamilyState familyState = (FamilyState) stateFlow.getValue();
                    Long messagesNext = familyState.getMessagesNext();
                    // A null getMessagesNext means there is no further page, so nothing is updated
                    // or loaded.
                    if (messagesNext != null) {
                        long longValue = messagesNext.longValue();
                        Object value;
                        // This is a compare-and-set retry loop. It re-reads the flow until the
                        // copy replaces exactly the value it was built from, so a concurrent
                        // update is not lost.
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, FamilyState.copy((FamilyState) value, null, null, false, false, null, null, null, false, 191)));
                        // The fetch runs in the view model's scope with the cursor read before the
                        // state update, so it is tied to the view model rather than to this click.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> new FamilyMessagesUpdate(viewModel, longValue).invoke(c));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Long userId = ((RoomTarget) this.target).getUserId();
                // The inverted flag is what gets passed: a flag of true sends false along with the
                // user id.
                Boolean flag = !this.flag;
                ((kotlin.jvm.functions.Function2) this.source).invoke(userId, flag);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
