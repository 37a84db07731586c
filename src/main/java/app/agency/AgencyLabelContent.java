package app.agency;

/**
 * Composable content showing the label text of an agency input field.
 */
public final class AgencyLabelContent implements f7.e_2 {
    /**
     * Field names map to kind numbers out of order. The text shown comes from the kind in the
     * switch below, not from the field name.
     */
    public static final AgencyLabelContent commissionLabel = new AgencyLabelContent(0);
    public static final AgencyLabelContent defaultCommissionLabel = new AgencyLabelContent(3);
    public static final AgencyLabelContent idLabel = new AgencyLabelContent(7);
    public static final AgencyLabelContent inviteNoteLabel = new AgencyLabelContent(6);
    public static final AgencyLabelContent nameLabel = new AgencyLabelContent(2);
    public static final AgencyLabelContent noteLabel = new AgencyLabelContent(9);
    public static final AgencyLabelContent quotaLabel = new AgencyLabelContent(4);
    public static final AgencyLabelContent sampleLabel = new AgencyLabelContent(8);
    public static final AgencyLabelContent searchLabel = new AgencyLabelContent(5);
    public static final AgencyLabelContent settingsLabel = new AgencyLabelContent(1);
    /**
     * Kinds 0 to 8 each select a label; 9 and every other value fall through to the default label.
     */
    public final int kind;

    public AgencyLabelContent(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Z.m_2 composer;
        int i;
        R6.D_2 unit = R6.D_2.a;
        // All ten cases share one shape, so a change to the skip test or the text call has to be
        // repeated in each.
        switch (kind) {
            case 0: // '\0'
                composer = (Z.m_2)composerArg;
                // changedArg must be a Number, or this throws ClassCastException.
                i = ((Number)changedArg).intValue();
                // Only the low two bits of changedArg are tested. When they equal 2 and D()
                // returns true, V() is called and no text is drawn. For example, 6 gives 6 & 3 = 2
                // and may skip, while 7 gives 3 and always draws.
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Ajans komisyonu (%)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 1: // '\001'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Ajans ayarları", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 2: // '\002'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Ajans adı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 3: // '\003'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Varsayılan ajans komisyonu (%)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 4: // '\004'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Yayıncı kontenjanı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 5: // '\005'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Ad ya da ID ile ara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 6: // '\006'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Davet notu (isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 7: // '\007'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Ajans ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            case 8: // '\b'
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("örn. 1250", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // Reached by noteLabel (kind 9) and by any kind not listed above, including negative
            // ones.
            default:
                composer = (Z.m_2)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((Z.r_2)composer).D())
                    ((Z.r_2)composer).V();
                else
                    g1.v_2.h("Not (isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;
        }
    }
}
