/*
 * Captures the arguments of one of four composables so they can be replayed on recomposition. Each
 * constructor fixes kind and spreads its values over five shared Object slots and two ints. invoke
 * casts the slots back by kind and calls PairRow, AnalizDetail, infoRow or showRankEntry. Because
 * the slots change meaning by kind, a value's type depends on which constructor built the adapter.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.family.CompetitionComposables;
import com.pelvalin.app.data.net.AnalizDto;
import java.io.Serializable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogActionAdapter implements Function2 {
    public final int kind;
    /**
     * For kinds 0 to 2 this is the changed mask fed to updateChangedFlags. For kind 3 it is a
     * plain first argument of showRankEntry, and secondInt carries the mask instead.
     */
    public final int firstInt;
    public final Object firstArg;
    /**
     * Typed Serializable so it can hold either a String (kinds 1 to 3) or a kotlin.Pair (kind 0),
     * since both implement it.
     */
    public final Serializable secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final int secondInt;

    /**
     * Kind 3: the four strings go into firstArg, secondArg, thirdArg and fourthArg in parameter
     * order, and the Modifier goes into fifthArg.
     */
    public DialogActionAdapter(int firstInt, String firstArg, String secondArg, String thirdArg, String fourthArg, androidx.compose.ui.Modifier fifthArg, int secondInt) {
        this.kind = 3;
        this.firstInt = firstInt;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.secondInt = secondInt;
    }

    public DialogActionAdapter(kotlin.Pair firstArg, kotlin.Pair secondArg, List thirdArg, Function0 fourthArg, Function0 fifthArg, int firstInt, int secondInt) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 1 swaps the usual order: the Function1 goes into thirdArg and the Function0 into
     * fourthArg.
     */
    public DialogActionAdapter(AnalizDto firstArg, String secondArg, Function0 fourthArg, Function1 thirdArg, String fifthArg, int firstInt, int secondInt) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind 2. thirdArg holds the androidx.compose.ui.Modifier, fifthArg the trailing String and fourthArg the Function0.
     */
    public DialogActionAdapter(String firstArg, String secondArg, androidx.compose.ui.Modifier thirdArg, String fifthArg, Function0 fourthArg, int firstInt, int secondInt) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Any kind above 2 or below 0 reaches default, which expects the String and Modifier
        // layout of the first constructor.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Sets bit 0 of firstInt, so 0 becomes 1 before updateChangedFlags. secondInt
                    // is passed through as the final argument.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                    kotlin.Pair firstArg = (kotlin.Pair) this.firstArg;
                    List thirdArg = (List) this.thirdArg;
                    Function0 fifthArg = (Function0) this.fifthArg;
                    int secondInt = this.secondInt;
                    // PairRow receives the two pairs, the list, then fourthArg before fifthArg,
                    // matching the kind 0 constructor's parameter order.
                    AnalizScreenKt.PairRow(firstArg, (kotlin.Pair) this.secondArg, thirdArg, (Function0) this.fourthArg, fifthArg, composer, flags, secondInt);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                    String secondArg = (String) this.secondArg;
                    String fifthArg = (String) this.fifthArg;
                    int secondInt = this.secondInt;
                    // AnalizDetail gets fourthArg (the Function0) before thirdArg (the Function1),
                    // undoing the swap made in the kind 1 constructor.
                    AnalizScreenKt.AnalizDetail((AnalizDto) this.firstArg, secondArg, (Function0) this.fourthArg, (Function1) this.thirdArg, fifthArg, composer, flags, secondInt);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                    Function0 fourthArg = (Function0) this.fourthArg;
                    int secondInt = this.secondInt;
                    AdminBannerEditor.infoRow((String) this.firstArg, (String) this.secondArg, (androidx.compose.ui.Modifier) this.thirdArg, (String) this.fifthArg, fourthArg, composer, flags, secondInt);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Here secondInt is the mask, so a stored 2 becomes 3 before
                    // updateChangedFlags. firstInt goes to showRankEntry unchanged as its first
                    // argument.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                    String firstArg = (String) this.firstArg;
                    String fourthArg = (String) this.fourthArg;
                    androidx.compose.ui.Modifier fifthArg = (androidx.compose.ui.Modifier) this.fifthArg;
                    CompetitionComposables.showRankEntry(this.firstInt, firstArg, (String) this.secondArg, (String) this.thirdArg, fourthArg, fifthArg, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
