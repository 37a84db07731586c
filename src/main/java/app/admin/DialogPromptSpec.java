package app.admin;

import app.palette.PaletteTheme;

/* Dialog ve form alanlarında kullanılan metin/ikon bileşenleri; caseId hangisinin çizileceğini seçer. */
public final class DialogPromptSpec implements f7.e_2 {
    public final int caseId;

    public DialogPromptSpec(int caseId) { this.caseId = caseId; }

    public static final DialogPromptSpec reasonPrompt = new DialogPromptSpec(0);

    public static final DialogPromptSpec replyPrompt = new DialogPromptSpec(1);

    public static final DialogPromptSpec rejectConfirm = new DialogPromptSpec(2);

    public static final DialogPromptSpec reasonLimits = new DialogPromptSpec(3);

    /**
     * Draws the same thing as searchHint (caseId 12): the icon from d5.b_2.T() tinted with the
     * accent colour, with "Ara" as its text argument.
     */
    public static final DialogPromptSpec searchUsers = new DialogPromptSpec(4);

    public static final DialogPromptSpec reasonLabel = new DialogPromptSpec(5);

    public static final DialogPromptSpec messageRemoveConfirm = new DialogPromptSpec(6);

    /**
     * caseId 7 draws the danger-coloured notice that the message is removed from the family chat
     * for everyone. It does not draw any agency text.
     */
    public static final DialogPromptSpec agencyCreate = new DialogPromptSpec(7);

    /**
     * caseId 8 draws the title "Ajans kur". The agency name label with its 2-80 range is caseId 9.
     */
    public static final DialogPromptSpec agencyNameLimits = new DialogPromptSpec(8);

    public static final DialogPromptSpec agencyNameLabel = new DialogPromptSpec(9);

    public static final DialogPromptSpec selfLabel = new DialogPromptSpec(10);

    public static final DialogPromptSpec userIdOrNameHint = new DialogPromptSpec(11);

    public static final DialogPromptSpec searchHint = new DialogPromptSpec(12);

    public static final DialogPromptSpec agencyIdHint = new DialogPromptSpec(13);

    public static final DialogPromptSpec queueNumberHint = new DialogPromptSpec(14);

    public static final DialogPromptSpec roomIdHint = new DialogPromptSpec(15);

    public static final DialogPromptSpec emptySearchHint = new DialogPromptSpec(16);

    public static final DialogPromptSpec supportNumberHint = new DialogPromptSpec(17);

    /**
     * Like timeRangeHint, this is drawn with V.l3_2.b rather than g1.v_2.h. The pattern string is
     * shown exactly as written.
     */
    public static final DialogPromptSpec phoneHint = new DialogPromptSpec(18);

    public static final DialogPromptSpec hourNoteHint = new DialogPromptSpec(19);

    public static final DialogPromptSpec timeRangeHint = new DialogPromptSpec(20);

    public static final DialogPromptSpec aboutTextHint = new DialogPromptSpec(21);

    public static final DialogPromptSpec revokeGiftsLabel = new DialogPromptSpec(22);

    /**
     * Only the wording of the revoke warning lives here. This class performs no revoke.
     */
    public static final DialogPromptSpec revokeGiftsNotice = new DialogPromptSpec(23);

    public static final DialogPromptSpec orderNumberHint = new DialogPromptSpec(24);

    public static final DialogPromptSpec guardianDeleteConfirm = new DialogPromptSpec(25);

    public static final DialogPromptSpec femaleLabel = new DialogPromptSpec(26);

    public static final DialogPromptSpec maleLabel = new DialogPromptSpec(27);

    public static final DialogPromptSpec vipLabel = new DialogPromptSpec(28);

    /**
     * caseId 29 has no case of its own, so it reaches default and draws plain "Kadın", without the
     * leading emoji that femaleLabel shows.
     */
    public static final DialogPromptSpec defaultWomanLabel = new DialogPromptSpec(29);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Z.m_2 and obj2 to Number, so any other argument types throw
        // ClassCastException. Every branch returns R6.D_2.a.
        switch (this.caseId) {
            case 0: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                // Draws unless (changed & 3) == 2 and composer.D() returns true; in that case only
                // V() is called. Example: changed = 6 (binary 110) has low bits 2 and may skip,
                // while 0, 1, 3, 4, 5 and 7 always draw. Every case repeats this test.
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Gerek\u00e7e (kayda ge\u00e7er)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 1: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Yan\u0131t\u0131n (1-500)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 2: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // This case passes textColor, so its last argument is 131066 instead of the
                    // 131070 used by plain labels. Cases 6 and 8 pair the same way, so change the
                    // colour and the mask together.
                    g1.v_2.h("Ba\u015fvuru reddedilsin mi?", null, PaletteTheme.getPalette().textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 3: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // Ranges shown in labels, such as (3-200), (1-500) and (2-80), are text only.
                    // This class checks no typed input.
                    g1.v_2.h("Gerek\u00e7e (3-200)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 4: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    V.B0_2.a(d5.b_2.T(), "Ara", null, PaletteTheme.getAccent(), composer, 48, 4);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 5: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Sebep (3-200)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 6: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Mesaj kald\u0131r\u0131ls\u0131n m\u0131?", null, PaletteTheme.getPalette().textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 7: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // This is the only case that reads dangerColor and passes a style from
                    // composer.j(V.r3_2.a). Its last argument, 65530, differs from every other
                    // case, so change it together with those two arguments.
                    long dangerColor = PaletteTheme.getPalette().dangerColor;
                    Z.d1_2 styleLocal = V.r3_2.a;
                    g1.v_2.h("Mesaj aile sohbetinden herkes i\u00e7in kald\u0131r\u0131l\u0131r.", null, dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V.q3_2) ((Z.r_2) composer).j(styleLocal)).l, composer, 6, 0, 65530);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 8: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Ajans kur", null, PaletteTheme.getPalette().textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 9: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Ajans ad\u0131 (2-80)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 10: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Ben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 11: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Kullan\u0131c\u0131 ID ya da ad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 12: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    V.B0_2.a(d5.b_2.T(), "Ara", null, PaletteTheme.getAccent(), composer, 48, 4);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 13: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // The label says the agency ID is optional, digits only and may not start with
                    // 0. None of that is enforced here.
                    g1.v_2.h("Ajans ID (iste\u011fe ba\u011fl\u0131, yaln\u0131z rakam, 0 ile ba\u015flamaz)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 14: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // The hint says a blank field takes the next number. That default is not
                    // applied in this class.
                    g1.v_2.h("Bo\u015f b\u0131rak\u0131l\u0131rsa s\u0131radaki numara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 15: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Oda ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 16: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("\uD83D\uDCAC Ara ara yazs\u0131n", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 17: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Destek numaras\u0131 (\u00FClke koduyla, yaln\u0131z rakam)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 18: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    V.l3_2.b("905xxxxxxxxx", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 19: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Saat notu (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 20: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    V.l3_2.b("10:00 \u2013 24:00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 21: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // The hint says blank means the default text. The fallback itself is not
                    // applied here.
                    g1.v_2.h("Hakk\u0131m\u0131zda metni (bo\u015f = varsay\u0131lan metin)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 22: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Hediyeleri geri al", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 23: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // The warning states a 14-day window, that a receiver's shortfall is written
                    // as debt, and that the action cannot be undone. These rules appear here only
                    // as wording.
                    g1.v_2.h("Bu ki\u015finin son 14 g\u00fcnde g\u00f6nderdi\u011fi hediyelerin goldu, hediyeyi alanlardan geri al\u0131nacak. Alan\u0131n bakiyesi yetmezse kalan k\u0131s\u0131m ona bor\u00e7 yaz\u0131l\u0131r. Bu i\u015flem geri al\u0131namaz.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 24: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Sipari\u015f no (GPA...), ki\u015fi ID ya da ad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 25: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("Kal\u0131c\u0131 olarak silinsin mi?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 26: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("\uD83D\uDC69 Kad\u0131n", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 27: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("\uD83D\uDC68 Erkek", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            case 28: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    g1.v_2.h("\uD83D\uDC51 VIP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
            default: {
                Z.m_2 composer = (Z.m_2) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !((Z.r_2) composer).D()) {
                    // Reached by caseId 29 and by any unlisted value, including negatives.
                    g1.v_2.h("Kad\u0131n", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((Z.r_2) composer).V();
                }
                return R6.D_2.a;
            }
        }
    }
}
