/*
 * Holds the arguments of one composable call so Compose can run that call again when its scope
 * recomposes. invoke receives the Composer, passes the stored changed mask through
 * updateChangedFlags, and calls either the video picker section or the follow button with the two
 * stored flags and the target. The first constructor stores a VideoUploader with a caller-chosen
 * kind. The second constructor always sets kind 2 and stores a click callback. Because kind
 * decides how target is cast, a kind that does not match the constructor used fails with a
 * ClassCastException.
 */
package app.family;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import video.VideoUploader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes a composable with updated changed flags; kind selects which one
public final class ComposeLambdaWrapper implements Function2 {

    public final boolean firstFlag;

    public final boolean secondFlag;
    /**
     * This is the changed mask from the original call. invoke ORs in the low bit before passing
     * the mask on, and that bit forces the callee to run instead of skipping.
     */
    public final int changed;

    public final Object target;
    public final int kind;

    public ComposeLambdaWrapper(VideoUploader appConfigSource, boolean firstFlag, boolean secondFlag, int changed, int kind) {
        this.kind = kind;
        this.target = appConfigSource;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    public ComposeLambdaWrapper(boolean firstFlag, Function0<Unit> function0, boolean secondFlag, int changed) {
        this.kind = 2;
        this.firstFlag = firstFlag;
        this.target = function0;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kinds 0 and 1 make the same call. Every other kind, including the 2 set by the second
        // constructor, reaches default and casts target to a Function0.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean first = this.firstFlag;
                boolean second = this.secondFlag;
                MomentVideoUi.VideoPickerSection((VideoUploader) this.target, first, second, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean first2 = this.firstFlag;
                boolean second2 = this.secondFlag;
                MomentVideoUi.VideoPickerSection((VideoUploader) this.target, first2, second2, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0<Unit> function0 = (Function0) this.target;
                boolean first3 = this.firstFlag;
                boolean second3 = this.secondFlag;
                MomentAuthorUiKt.FollowButton(first3, second3, function0, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
