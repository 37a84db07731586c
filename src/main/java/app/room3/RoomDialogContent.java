package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.palette.PaletteTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared composable content for the room dialogs; each instance renders one mode.
public final class RoomDialogContent implements Function2<Composer, Integer, Object> {
    /**
     * Each shared instance fixes its mode when created. The field name and the number must stay
     * matched to the case handled in invoke.
     */
    public static final RoomDialogContent roomSearchSheet = new RoomDialogContent(0);
    public static final RoomDialogContent gradientDivider = new RoomDialogContent(1);
    public static final RoomDialogContent giftChestTitle = new RoomDialogContent(2);
    public static final RoomDialogContent goodLuckText = new RoomDialogContent(3);
    public static final RoomDialogContent shareRoomTitle = new RoomDialogContent(4);
    public static final RoomDialogContent lockedRoomLabel = new RoomDialogContent(5);
    public static final RoomDialogContent roomPasswordLabel = new RoomDialogContent(6);
    public static final RoomDialogContent roomTitleLabel = new RoomDialogContent(7);
    public static final RoomDialogContent roomTitleFieldLabel = new RoomDialogContent(8);
    public static final RoomDialogContent announcementLabel = new RoomDialogContent(9);
    public static final RoomDialogContent welcomeMessageLabel = new RoomDialogContent(10);
    public static final RoomDialogContent emptyContent = new RoomDialogContent(11);
    public static final RoomDialogContent pkModeLabel = new RoomDialogContent(12);
    public static final RoomDialogContent eventModeLabel = new RoomDialogContent(13);
    public static final RoomDialogContent micInviteTitle = new RoomDialogContent(14);
    public static final RoomDialogContent notEnoughDiamondsTitle = new RoomDialogContent(15);
    public static final RoomDialogContent notEnoughDiamondsMessage = new RoomDialogContent(16);
    public static final RoomDialogContent groupedValue = new RoomDialogContent(17);
    /**
     * Modes 0 to 16 have their own branch; any other value, including 17 for groupedValue, takes
     * the default branch.
     */
    public final int mode;

    public RoomDialogContent(int i) {
        this.mode = i;
    }

    /**
     * Return type is Object because the default branch returns a D.K_2 instance; every other mode
     * returns Unit.
     */
    @Override
    public final Object invoke(Composer composer, Integer changed) {
        switch (this.mode) {
            case 0: {
                ComposerImpl composerImpl;
                // (changed & 3) == 2 means no input changed. If the composer is also skipping, the
                // group is skipped and nothing is emitted.
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // 131066 is 131070 with bit 2 (value 4) cleared, matching the third argument,
                    // the palette colour, being supplied. Modes 12 and 13 do the same; the others
                    // pass 0L with 131070.
                    g1.v_2.h("\u015eark\u0131 ya da sanat\u00e7\u0131 ara", null, PaletteTheme.getPalette().primary, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    D.s_2.a(androidx.compose.foundation.a.a(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(Modifier.Companion,
                            1.0F), 4), d2.z_2.s(ActionSheetKt.warning, 0.0F, 0.0F, 14), null, 6), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("\ud83c\udf81 Hediye Sand\u0131\u011f\u0131 at", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Bol \u015fans! \ud83c\udf40", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Oday\u0131 payla\u015f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("\ud83d\udd12 \u015eifreli oda", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Oda \u015fifresi", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Modes 7 and 8 pass the same text and arguments, so they render identically.
                    g1.v_2.h("Oda ba\u015fl\u0131\u011f\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Oda ba\u015fl\u0131\u011f\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Duyuru", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Oda selam\u0131 (girene g\u00f6sterilir)", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Mode 11 emits nothing on either path; the check only decides whether the group
                // is skipped.
                if ((changed & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Modes 12 and 13 read the secondary palette colour, while mode 0 reads the
                    // primary one. The palette is read on each composition that is not skipped.
                    g1.v_2.h("\u2694\ufe0f PK modu", null, PaletteTheme.getPalette().secondary, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("\ud83c\udfc1 Etkinlik modu", null, PaletteTheme.getPalette().secondary, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("\ud83c\udfa4 Mikrofona davet", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Yeterli elmas\u0131n yok", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerImpl composerImpl;
                if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    g1.v_2.h("Bu hediye i\u00e7in elmas bakiyen yetmiyor. Elmas y\u00fckleyip hemen g\u00f6nderebilirsin.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The unboxing throws if changed is null, as the masking in the other branches
                // would.
                changed.intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.b0(-2071212038);
                // A new holder is created on every call in this branch; nothing is kept between
                // recompositions.
                D.K_2 holder = new D.K_2();
                composerImpl.p(false);
                return holder;
            }
        }
    }
}
