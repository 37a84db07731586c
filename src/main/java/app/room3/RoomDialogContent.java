/*
 * Supplies fixed pieces of room dialog UI as composable lambdas: each shared instance keeps a mode
 * number, and invoke switches on it to draw one text label, a gradient strip, nothing at all, or
 * to return a new window-insets holder. Every drawing mode first checks whether Compose lets it
 * skip, then emits through TextBridge.text or BoxKt.Box. Instances hold no state apart from the
 * mode, so one constant can be passed to any number of call sites, as RoomButtonStyles does with
 * roomSearchSheet.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.admin.LayoutBridge;
import app.admin.TextBridge;
import app.palette.PaletteTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared composable content for the room dialogs; each instance renders one mode.
public final class RoomDialogContent implements Function2<Composer, Integer, Object> {
    /**
     * Modes 0 to 17 each have one shared instance; a new instance with a mode above 16 behaves
     * like groupedValue, because both fall to the default branch.
     */
    public static final RoomDialogContent roomSearchSheet = new RoomDialogContent(0);
    public static final RoomDialogContent gradientDivider = new RoomDialogContent(1);
    public static final RoomDialogContent giftChestTitle = new RoomDialogContent(2);
    public static final RoomDialogContent goodLuckText = new RoomDialogContent(3);
    public static final RoomDialogContent shareRoomTitle = new RoomDialogContent(4);
    public static final RoomDialogContent lockedRoomLabel = new RoomDialogContent(5);
    public static final RoomDialogContent roomPasswordLabel = new RoomDialogContent(6);
    public static final RoomDialogContent roomTitleLabel = new RoomDialogContent(7);
    /**
     * roomTitleFieldLabel and roomTitleLabel (modes 8 and 7) render the same string with the same
     * arguments.
     */
    public static final RoomDialogContent roomTitleFieldLabel = new RoomDialogContent(8);
    public static final RoomDialogContent announcementLabel = new RoomDialogContent(9);
    public static final RoomDialogContent welcomeMessageLabel = new RoomDialogContent(10);
    /**
     * Mode 11 emits no UI; it only honours the skip check and returns Unit.
     */
    public static final RoomDialogContent emptyContent = new RoomDialogContent(11);
    public static final RoomDialogContent pkModeLabel = new RoomDialogContent(12);
    public static final RoomDialogContent eventModeLabel = new RoomDialogContent(13);
    public static final RoomDialogContent micInviteTitle = new RoomDialogContent(14);
    public static final RoomDialogContent notEnoughDiamondsTitle = new RoomDialogContent(15);
    public static final RoomDialogContent notEnoughDiamondsMessage = new RoomDialogContent(16);
    public static final RoomDialogContent groupedValue = new RoomDialogContent(17);
    /**
     * Fixed at construction and never changed, so invoke takes the same branch every time for a
     * given instance.
     */
    public final int mode;

    public RoomDialogContent(int i) {
        this.mode = i;
    }

    /**
     * Return type is Object because the default branch returns a MutableWindowInsets instance; every other mode
     * returns Unit.
     */
    @Override
    public final Object invoke(Composer composer, Integer changed) {
        // Every branch unboxes changed, either through the bit test or through intValue, so a null
        // Integer throws NullPointerException whatever the mode.
        switch (this.mode) {
            case 0: {
                Composer composerImpl;
                // Skipping needs both conditions: the low two bits of changed equal 2 and the
                // composer reports skipping. For changed 6, 6 & 3 is 2 so it may skip; changed 7
                // gives 3 and always draws. On a skip, skipToGroupEnd keeps what this group
                // emitted before.
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes the primary palette colour as the third argument where most text
                    // modes pass 0L; the last mask, 131066, differs from their 131070 only by the
                    // bit worth 4.
                    TextBridge.text("\u015eark\u0131 ya da sanat\u00e7\u0131 ara", null, PaletteTheme.getPrimaryColor(), 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                // Every drawing case returns Unit.INSTANCE after drawing or skipping; only the
                // default branch hands back a different type.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerImpl;
                // Same skip rule as mode 0; it is repeated in every drawing case, so a change to
                // it must be made in each one.
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Builds the strip from the inside out: full width at fraction 1.0F, then
                    // LayoutBridge.height with 4, then a background of a horizontal gradient over
                    // ActionSheetKt.getAccentColors on a rectangle shape at alpha 1.0F, drawn by a
                    // Box with no content.
                    BoxKt.Box(BackgroundKt.background(LayoutBridge.height(SizeKt.fillMaxWidth(Modifier.Companion,
                            1.0F), 4), LayoutBridge.horizontalGradient(ActionSheetKt.getAccentColors()), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Text-only modes pass just the string, the composer and the constants 6, 0
                    // and 131070; every other argument is null, zero or false.
                    TextBridge.text("\ud83c\udf81 Hediye Sand\u0131\u011f\u0131 at", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Bol \u015fans! \ud83c\udf40", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Oday\u0131 payla\u015f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("\ud83d\udd12 \u015eifreli oda", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Oda \u015fifresi", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Oda ba\u015fl\u0131\u011f\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Oda ba\u015fl\u0131\u011f\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Duyuru", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Oda selam\u0131 (girene g\u00f6sterilir)", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // The skip test is split into two ifs here, but the outcome matches the other
                // cases; since nothing is drawn either way, the check only decides whether
                // skipToGroupEnd is called.
                if ((changed & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Modes 12 and 13 use the secondary palette colour with the same 131066 mask
                    // as mode 0.
                    TextBridge.text("\u2694\ufe0f PK modu", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("\ud83c\udfc1 Etkinlik modu", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("\ud83c\udfa4 Mikrofona davet", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Yeterli elmas\u0131n yok", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composerImpl;
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    TextBridge.text("Bu hediye i\u00e7in elmas bakiyen yetmiyor. Elmas y\u00fckleyip hemen g\u00f6nderebilirsin.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached by mode 17 (groupedValue) and by any instance built with a mode outside 0 to
            // 16; it applies no skip rule and always builds a new object.
            default: {
                changed.intValue();
                Composer composerImpl = composer;
                // The replace group brackets the allocation, so the composer sees a balanced start
                // and end; endReplaceGroup must follow startReplaceGroup on this path or the group
                // is left open.
                composerImpl.startReplaceGroup(-2071212038);
                // A new holder is created on every call in this branch; nothing is kept between
                // recompositions.
                // R8's D.K_2: a foundation.layout class built with no arguments by a composable lambda that returns
                // it, as a sheet's window-insets slot takes one; MutableWindowInsets (no insets until set) fits.
                androidx.compose.foundation.layout.MutableWindowInsets holder = new androidx.compose.foundation.layout.MutableWindowInsets();
                composerImpl.endReplaceGroup();
                return holder;
            }
        }
    }
}
