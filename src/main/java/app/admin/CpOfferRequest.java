/*
 * Holds one click handler and a kind number. When invoked with a Composer and change flags, it
 * draws a Material 3 TextButton whose content is one of many shared composable lambdas held as
 * static fields elsewhere. The kind is fixed at construction and picks the content; kind 11 draws
 * text instead of a button. Every branch first checks the change flags and the composer so that an
 * unchanged call can be skipped, and every branch returns Unit.
 */
package app.admin;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ages.Ages;
import app.audiolive.InvoiceComposables;
import app.avatar.render.ShopScreenKt;
import app.family.FamilyComposableCache;
import app.feed.InBoxItemList;
import app.feed.StoryComposables;
import app.kitchen.CoLists;
import app.kitchen.NfxArt;
import app.live.LiveComposables;
import app.room3.ComposeCache;
import app.shop.StartRobotShop;
import app.subscription.SubscriptionViewModel;
import app.feed.TransitionSpecs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A raw Function2 so it can be called as a two-argument composable lambda: the first argument must
 * be a Composer and the second a Number carrying the change flags, or the casts in invoke throw
 * ClassCastException.
 */
public final class CpOfferRequest implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 22 each have their own case, and every other value,
     * including negatives and anything above 22, falls to the default, which shows the
     * InvoiceComposables content.
     */
    public final int kind;
    /**
     * Passed unchanged as the TextButton's onClick in every button branch; kind 11 never calls it
     * and only tests it for null.
     */
    public final Function0 onClick;

    public CpOfferRequest(Function0 function0, int i) {
        this.kind = i;
        this.onClick = function0;
    }

    // Each branch skips when the composer can skip, otherwise draws the button with its content.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The kind is read on every call, so one instance always draws the same content; different
        // content needs a new instance.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two flag bits equal 2 and the composer reports it may
                // skip. With flags 2 and skipping true the group is skipped. With flags 3, 3 & 3
                // is 3, not 2, so the button is drawn even when skipping is true. With flags 2 and
                // skipping false it is also drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // TextButton gets onClick, nulls and false for the parameters in between, and
                    // ComposableSingletons.lambda3 as content; the two trailing ints are the same
                    // in every button branch, so only the content varies between kinds.
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda3, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                // Returns Unit whether the button was drawn or skipped.
                return Unit.INSTANCE;
            // Kinds 1 to 4 differ from kind 0 only in which ComposableSingletons lambda is the
            // content; the field order is not sequential, since kind 3 uses lambda19 and kind 4
            // uses lambda17.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda5, composer2, 805306368, 510);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda15, composer3, 805306368, 510);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer4).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda19, composer4, 805306368, 510);
                } else {
                    ((Composer) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer5).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.lambda17, composer5, 805306368, 510);
                } else {
                    ((Composer) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 5 to 7 take their content from the admin dialog and admin panel lambda holders
            // instead of ComposableSingletons.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer6).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) AdminDialogLambdas.lambda1, composer6, 805306368, 510);
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer7).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) AdminPanelLambdas.lambda24, composer7, 805306368, 510);
                } else {
                    ((Composer) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer8).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) AdminPanelLambdas.lambda8, composer8, 805306368, 510);
                } else {
                    ((Composer) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 8 and 9 take their content from FamilyComposableCache, family first and
            // profile second.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer9).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) FamilyComposableCache.familyButtonContent, composer9, 805306368, 510);
                } else {
                    ((Composer) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer10).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) FamilyComposableCache.profileButtonContent, composer10, 805306368, 510);
                } else {
                    ((Composer) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer11).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) StoryComposables.buttonContent, composer11, 805306368, 510);
                } else {
                    ((Composer) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 11 draws no button. It renders one of two fixed Turkish messages through
            // TextBridge.text and uses onClick only to choose: a non-null onClick gives the
            // shorter message, and a null onClick gives the one that also names the wallet.
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer12).getSkipping()) {
                    // The trailing zeros and 131070 are passed as they stand; only the message and
                    // the composer vary between calls.
                    TextBridge.text(this.onClick != null ? "Bu hediye için elmas bakiyen yetmiyor. Elmas yükleyip hemen gönderebilirsin." : "Bu hediye için elmas bakiyen yetmiyor. Cüzdan'dan elmas yükleyip hemen gönderebilirsin.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    ((Composer) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 12 and 13 use the first and second button contents from InBoxItemList.
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer13).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) InBoxItemList.firstButtonContent, composer13, 805306368, 510);
                } else {
                    ((Composer) composer13).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer14).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) InBoxItemList.secondButtonContent, composer14, 805306368, 510);
                } else {
                    ((Composer) composer14).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 14 and 15 use the kitchen package's NfxArt and CoLists contents.
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer15).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) NfxArt.buttonContent, composer15, 805306368, 510);
                } else {
                    ((Composer) composer15).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer16).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) CoLists.buttonContent, composer16, 805306368, 510);
                } else {
                    ((Composer) composer16).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer17).getSkipping()) {
                    // Kinds 16 to 19 first read the content into a typed ComposableLambda local;
                    // only the cast differs, and the TextButton call matches the other branches.
                    androidx.compose.runtime.internal.ComposableLambda composableLambda2 = StartRobotShop.buttonContent;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) composableLambda2, composer17, 805306368, 510);
                } else {
                    ((Composer) composer17).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer18).getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda3 = SubscriptionViewModel.buttonContent;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) composableLambda3, composer18, 805306368, 510);
                } else {
                    ((Composer) composer18).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer19).getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda4 = TransitionSpecs.buttonContent;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) composableLambda4, composer19, 805306368, 510);
                } else {
                    ((Composer) composer19).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer20).getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda5 = Ages.buttonContent;
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) composableLambda5, composer20, 805306368, 510);
                } else {
                    ((Composer) composer20).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 20 uses ComposeCache, and kinds 21 and 22 use the first and second
            // LiveComposables contents.
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer21).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposeCache.buttonContent, composer21, 805306368, 510);
                } else {
                    ((Composer) composer21).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer22).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) LiveComposables.firstButtonContent, composer22, 805306368, 510);
                } else {
                    ((Composer) composer22).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer23).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) LiveComposables.secondButtonContent, composer23, 805306368, 510);
                } else {
                    ((Composer) composer23).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches kind 23 and every unlisted value, so an out-of-range kind still draws a
            // button with InvoiceComposables content rather than failing.
            default:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer24).getSkipping()) {
                    androidx.compose.material3.ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) InvoiceComposables.buttonContent, composer24, 805306368, 510);
                } else {
                    ((Composer) composer24).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
