/*
 * Renders one fixed Turkish label string through TextBridge.text, with the string chosen by kind.
 * The ten shared constants below cover kinds 0 to 9, and AgencyComposableKeys wraps each of them
 * in a ComposableLambdaImpl. Every branch follows the same Compose pattern: it reads the changed
 * bits from the second argument, then either skips the group or emits the text.
 */
package app.agency;

/**
 * Composable content showing the label text of an agency input field.
 */
public final class AgencyLabelContent implements kotlin.jvm.functions.Function2 {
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
     * Selects the string. Any value other than 0 to 8 falls to the default branch, so kind 9 and
     * any unlisted number both render "Not (isteğe bağlı)".
     */
    public final int kind;

    public AgencyLabelContent(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer;
        int i;
        // Unit is returned from every branch, including the skipping path.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            // kind 0 is commissionLabel, wrapped as composeKey20.
            case 0: // '\0'
                composer = (androidx.compose.runtime.Composer)composerArg;
                // The first argument must be a Composer and the second a Number, or the casts
                // throw ClassCastException.
                i = ((Number)changedArg).intValue();
                // When the low two changed bits equal 2 and the composer reports it may skip, the
                // earlier output is kept and nothing is emitted; otherwise the text is drawn. Only
                // the string differs between branches, and the trailing numbers are passed to
                // TextBridge.text unchanged.
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Ajans komisyonu (%)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 1 is settingsLabel, wrapped as composeKey23.
            case 1: // '\001'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Ajans ayarları", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 2 is nameLabel, wrapped as composeKey25.
            case 2: // '\002'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Ajans adı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 3 is defaultCommissionLabel (composeKey26); its text differs from kind 0 only
            // by the leading "Varsayılan".
            case 3: // '\003'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Varsayılan ajans komisyonu (%)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 4 is quotaLabel, wrapped as composeKey27.
            case 4: // '\004'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Yayıncı kontenjanı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 5 is searchLabel, wrapped as composeKey28.
            case 5: // '\005'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Ad ya da ID ile ara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 6 is inviteNoteLabel, wrapped as composeKey29.
            case 6: // '\006'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Davet notu (isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 7 is idLabel, wrapped as composeKey30.
            case 7: // '\007'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Ajans ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // kind 8 is sampleLabel (composeKey31); its text is an example entry, "örn. 1250",
            // rather than a field name.
            case 8: // '\b'
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("örn. 1250", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;

            // noteLabel (kind 9, composeKey32) reaches this branch, as does any other unlisted
            // kind.
            default:
                composer = (androidx.compose.runtime.Composer)composerArg;
                i = ((Number)changedArg).intValue();
                if((i & 3) == 2 && ((androidx.compose.runtime.Composer)composer).getSkipping())
                    ((androidx.compose.runtime.Composer)composer).skipToGroupEnd();
                else
                    app.admin.TextBridge.text("Not (isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                return unit;
        }
    }
}
