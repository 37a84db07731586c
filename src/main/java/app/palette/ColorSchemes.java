/*
 * Defines the preset colour palettes for the app's themes and one shared Typography, and turns the
 * current palette into a Material 3 theme. Each palette is built once, either from three base
 * colours by fromBaseColors or colour by colour in the static block. getScheme maps an AppTheme
 * constant to its preset. ThemedContent reads the current palette, accent and secondary colour
 * from PaletteTheme, builds a light or dark ColorScheme from them and wraps the given content in
 * MaterialTheme with that scheme and the bolded typography.
 */
package app.palette;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static state and functions, so nothing creates or subclasses it here; every palette
 * is a shared singleton built during class initialisation.
 */
public abstract class ColorSchemes {
    /**
     * These initialisers run in textual order before the static block, so these eight palettes are
     * ready before lucky and the others below are assigned. Each derives its colours from three
     * base values through fromBaseColors.
     */
    public static final Palette gulMoru = fromBaseColors(4294786460L, 4292168419L, 4286989311L);
    public static final Palette gunBatimi = fromBaseColors(4294937156L, 4294924444L, 4291055049L);
    public static final Palette geceMoru = fromBaseColors(4284304383L, 4290333940L, 4284578795L);
    public static final Palette seftali = fromBaseColors(4287454452L, 4292957883L, 4294341997L);
    public static final Palette mercan = fromBaseColors(4294918040L, 4294932091L, 4294946900L);
    public static final Palette okyanus = fromBaseColors(4279286147L, 4283802568L, 4281893355L);
    public static final Palette ates = fromBaseColors(4293870662L, 4294070940L, 4290466505L);
    /**
     * neon passes the same first two base values as geceMoru and differs only in the third, so
     * those derived colours match between the two presets.
     */
    public static final Palette neon = fromBaseColors(4284304383L, 4290333940L, 4292492492L);
    /**
     * Declared final without an initialiser and assigned exactly once in the static block, as are
     * the other palettes and materialScheme below.
     */
    public static final Palette lucky;
    /**
     * Plain colour constants built at class load; the code shown here does not read them.
     */
    public static final long onSurfaceLight = ColorKt.Color(4294917515L);
    public static final long onSurfaceDark = ColorKt.Color(4286263287L);
    public static final Palette acikPembe;
    public static final Palette pastelSari;
    public static final Palette krem;
    public static final Palette bej;
    public static final Palette acikMor;
    public static final Palette formula;
    public static final Palette kraft;
    public static final Palette krom;
    public static final Palette seffafKirmizi;
    public static final Palette suMavisi;
    public static final Palette yavruagzi;
    public static final Palette fildisi;
    public static final Palette acikYesil;
    public static final Palette buzYesili;
    public static final Palette gray;
    public static final Palette tarz;
    /**
     * Material typography shared by every theme; ThemedContent passes this same instance to
     * MaterialTheme whichever palette is active.
     */
    public static final Typography materialScheme;

    static {
        // Hand-built palettes list every colour explicitly instead of deriving them from base
        // colours. lucky and gray pass null for the two colours that tarz and the later presets
        // supply.
        lucky = new Palette(ColorKt.Color(4279110426L), ColorKt.Color(4279899440L), ColorKt.Color(4280622658L), ColorKt.Color(4282003808L), ColorKt.Color(4294242815L), ColorKt.Color(4288451768L), ColorKt.Color(4294951495L), ColorKt.Color(4284277247L), false, null, null, 3584);
        gray = new Palette(ColorKt.Color(4279703578L), ColorKt.Color(4280493353L), ColorKt.Color(4281348920L), ColorKt.Color(4282730833L), ColorKt.Color(4293717487L), ColorKt.Color(4288520874L), ColorKt.Color(4294951495L), ColorKt.Color(4284277247L), false, null, null, 3584);
        tarz = new Palette(ColorKt.Color(4279370242L), ColorKt.Color(4280551175L), ColorKt.Color(4281995280L), ColorKt.Color(4286196248L), ColorKt.Color(4294833116L), ColorKt.Color(4291207541L), ColorKt.Color(4294951495L), ColorKt.Color(4285518058L), false, ColorKt.Color(4292877083L), ColorKt.Color(4294948391L), 2048);
        // Presets from here on pass true where the dark presets above pass false, and give both of
        // their trailing colours explicitly.
        acikPembe = new Palette(ColorKt.Color(4294766323L), ColorKt.Color(4294965242L), ColorKt.Color(4294368486L), ColorKt.Color(4293640914L), ColorKt.Color(4281998890L), ColorKt.Color(4287258482L), ColorKt.Color(4290283019L), ColorKt.Color(4278882229L), true, ColorKt.Color(4292230002L), ColorKt.Color(4289212000L), 2048);
        pastelSari = new Palette(ColorKt.Color(4294965468L), ColorKt.Color(4294966510L), ColorKt.Color(4294438340L), ColorKt.Color(4293450138L), ColorKt.Color(4282003986L), ColorKt.Color(4286476870L), ColorKt.Color(4289230848L), ColorKt.Color(4278882229L), true, ColorKt.Color(4290278400L), ColorKt.Color(4288305664L), 2048);
        krem = new Palette(ColorKt.Color(4294702569L), ColorKt.Color(4294966517L), ColorKt.Color(4294043603L), ColorKt.Color(4292924086L), ColorKt.Color(4282003231L), ColorKt.Color(4286475861L), ColorKt.Color(4289756434L), ColorKt.Color(4279992222L), true, ColorKt.Color(4289226284L), ColorKt.Color(4286861343L), 2048);
        bej = new Palette(ColorKt.Color(4294109402L), ColorKt.Color(4294637038L), ColorKt.Color(4293318852L), ColorKt.Color(4292133286L), ColorKt.Color(4281608219L), ColorKt.Color(4285949006L), ColorKt.Color(4289231119L), ColorKt.Color(4279992222L), true, ColorKt.Color(4287916864L), ColorKt.Color(4285681454L), 2048);
        acikMor = new Palette(ColorKt.Color(4294044923L), ColorKt.Color(4294637823L), ColorKt.Color(4293188343L), ColorKt.Color(4291871470L), ColorKt.Color(4280556090L), ColorKt.Color(4285029762L), ColorKt.Color(4290283019L), ColorKt.Color(4278882229L), true, ColorKt.Color(4286796500L), ColorKt.Color(4285153216L), 2048);
        formula = new Palette(ColorKt.Color(4279374614L), ColorKt.Color(4280032546L), ColorKt.Color(4280756528L), ColorKt.Color(4282006854L), ColorKt.Color(4294243574L), ColorKt.Color(4288586155L), ColorKt.Color(4294951495L), ColorKt.Color(4284277247L), false, ColorKt.Color(4292937216L), ColorKt.Color(4294928896L), 2048);
        kraft = new Palette(ColorKt.Color(4292394132L), ColorKt.Color(4293448628L), ColorKt.Color(4291669636L), ColorKt.Color(4290287210L), ColorKt.Color(4280950033L), ColorKt.Color(4284368432L), ColorKt.Color(4287259136L), ColorKt.Color(4279201416L), true, ColorKt.Color(4286467874L), ColorKt.Color(4284365336L), 2048);
        krom = new Palette(ColorKt.Color(4293191659L), ColorKt.Color(4294178295L), ColorKt.Color(4292205280L), ColorKt.Color(4290560972L), ColorKt.Color(4280033577L), ColorKt.Color(4283982189L), ColorKt.Color(4289231376L), ColorKt.Color(4278878120L), true, ColorKt.Color(4283062892L), ColorKt.Color(4281219656L), 2048);
        seffafKirmizi = new Palette(ColorKt.Color(4294831598L), ColorKt.Color(4294965239L), ColorKt.Color(4294433243L), ColorKt.Color(4293770689L), ColorKt.Color(4281996568L), ColorKt.Color(4287125596L), ColorKt.Color(4289755662L), ColorKt.Color(4278882229L), true, ColorKt.Color(4292094532L), ColorKt.Color(4289207350L), 2048);
        suMavisi = new Palette(ColorKt.Color(4293326842L), ColorKt.Color(4294311165L), ColorKt.Color(4291817203L), ColorKt.Color(4289322470L), ColorKt.Color(4279118384L), ColorKt.Color(4283069307L), ColorKt.Color(4289231376L), ColorKt.Color(4278878120L), true, ColorKt.Color(4279467675L), ColorKt.Color(4279261838L), 2048);
        yavruagzi = new Palette(ColorKt.Color(4294963174L), ColorKt.Color(4294965491L), ColorKt.Color(4294696139L), ColorKt.Color(4294099624L), ColorKt.Color(4281999382L), ColorKt.Color(4286996559L), ColorKt.Color(4289755662L), ColorKt.Color(4278882229L), true, ColorKt.Color(4292433722L), ColorKt.Color(4290265390L), 2048);
        fildisi = new Palette(ColorKt.Color(4294966772L), ColorKt.Color(4294967295L), ColorKt.Color(4294308062L), ColorKt.Color(4293320645L), ColorKt.Color(4281215516L), ColorKt.Color(4285952088L), ColorKt.Color(4289758224L), ColorKt.Color(4279992222L), true, ColorKt.Color(4288442664L), ColorKt.Color(4286207260L), 2048);
        acikYesil = new Palette(ColorKt.Color(4293785577L), ColorKt.Color(4294442229L), ColorKt.Color(4292472786L), ColorKt.Color(4290370990L), ColorKt.Color(4279644186L), ColorKt.Color(4283790168L), ColorKt.Color(4289231376L), ColorKt.Color(4278878120L), true, ColorKt.Color(4281305675L), ColorKt.Color(4280249400L), 2048);
        buzYesili = new Palette(ColorKt.Color(4293458164L), ColorKt.Color(4294376955L), ColorKt.Color(4291817704L), ColorKt.Color(4289257682L), ColorKt.Color(4279184936L), ColorKt.Color(4283069291L), ColorKt.Color(4289231376L), ColorKt.Color(4278878120L), true, ColorKt.Color(4279733362L), ColorKt.Color(4279266906L), 2048);
        // Reads the default Material 3 token styles; only the label and display styles and
        // headlineLarge are replaced below, and every other role keeps its token style unchanged.
        TextStyle bodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
        TextStyle bodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
        TextStyle bodySmall = TypographyTokens.INSTANCE.getBodySmall();
        TextStyle labelLarge = TypographyTokens.INSTANCE.getLabelLarge();
        TextStyle labelMedium = TypographyTokens.INSTANCE.getLabelMedium();
        TextStyle labelSmall = TypographyTokens.INSTANCE.getLabelSmall();
        TextStyle displayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
        TextStyle displayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
        TextStyle headlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
        TextStyle titleLarge = TypographyTokens.INSTANCE.getTitleLarge();
        TextStyle titleMedium = TypographyTokens.INSTANCE.getTitleMedium();
        TextStyle titleSmall = TypographyTokens.INSTANCE.getTitleSmall();
        TextStyle displaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
        TextStyle headlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
        TextStyle headlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
        // Copies of the default text styles with only the font weight replaced
        TextStyle labelLarge2 = ThemeBridgeKt.withFontWeight(labelLarge, FontWeight.Companion.getExtraBold());
        // One Bold weight is shared by labelMedium, labelSmall and displayLarge; labelLarge alone
        // gets ExtraBold, and SemiBold below covers displayMedium, headlineLarge and displaySmall.
        FontWeight fontWeight = FontWeight.Companion.getBold();
        TextStyle labelMedium2 = ThemeBridgeKt.withFontWeight(labelMedium, fontWeight);
        TextStyle labelSmall2 = ThemeBridgeKt.withFontWeight(labelSmall, fontWeight);
        TextStyle displayLarge2 = ThemeBridgeKt.withFontWeight(displayLarge, fontWeight);
        FontWeight fontWeight2 = FontWeight.Companion.getSemiBold();
        TextStyle displayMedium2 = ThemeBridgeKt.withFontWeight(displayMedium, fontWeight2);
        TextStyle headlineLarge2 = ThemeBridgeKt.withFontWeight(headlineLarge, fontWeight2);
        TextStyle displaySmall2 = ThemeBridgeKt.withFontWeight(displaySmall, fontWeight2);
        // Arguments are positional, so each reweighted copy must sit in the same slot as the
        // original style it replaces.
        materialScheme = ThemeBridgeKt.typographyOf(bodyLarge, bodyMedium, bodySmall, labelLarge2, labelMedium2, labelSmall2, displayLarge2, displayMedium2, headlineLarge2, titleLarge, titleMedium, titleSmall, displaySmall2, headlineSmall, headlineMedium);
    }

    /**
     * Composable entry point that themes content. The int carries the caller's change flags for
     * content; the restart group lets Compose rerun only this function when the palette it reads
     * changes.
     */
    public static final void ThemedContent(ComposableLambda content, Composer composer, int i) {
        int dirty;
        ColorScheme colors;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-744290420);
        // When neither bit 2 nor bit 4 is set, the caller gave no verdict on content, so it is
        // compared with the last composition here.
        if ((i & 6) == 0) {
            // Example: i = 0 with content unchanged gives dirty = 2, so dirty & 3 == 2 and the
            // body may be skipped. If content changed, dirty = 4 and dirty & 3 == 0, so it
            // recomposes.
            dirty = i | (composerImpl.changed(content) ? 4 : 2);
        } else {
            dirty = i;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The same white is passed for both colours drawn on the two accents, in light and
            // dark schemes alike.
            long textOnAccent = ThemeBridgeKt.whiteColor();
            // Only the palette's isLight flag chooses between the light and dark builders; both
            // branches pass the same palette colours in the same argument order.
            if (PaletteTheme.getPalette().isLight) {
                long accent = PaletteTheme.getAccent();
                long accent2 = PaletteTheme.getAccent2();
                long gold = PaletteTheme.getPalette().gold;
                long background = PaletteTheme.getPalette().background;
                long text = PaletteTheme.getPalette().text;
                long surface = PaletteTheme.getPalette().surface;
                long text2 = PaletteTheme.getPalette().text;
                long surfaceHigh = PaletteTheme.getPalette().surfaceHigh;
                long muted = PaletteTheme.getPalette().muted;
                long surface2 = PaletteTheme.getPalette().surface;
                long surface3 = PaletteTheme.getPalette().surface;
                long surfaceHigh2 = PaletteTheme.getPalette().surfaceHigh;
                long surfaceHigh3 = PaletteTheme.getPalette().surfaceHigh;
                long outline = PaletteTheme.getPalette().outline;
                // Surface and surfaceHigh are each passed three times, so several container roles
                // share one palette colour, and text fills two roles.
                colors = ThemeBridgeKt.lightScheme(accent, textOnAccent, accent2, textOnAccent, gold, background, text, surface, text2, surfaceHigh, muted, PaletteTheme.getSecondaryColor(), outline, surface2, surfaceHigh2, surfaceHigh3, surface3);
            } else {
                long accent3 = PaletteTheme.getAccent();
                long accent22 = PaletteTheme.getAccent2();
                long gold2 = PaletteTheme.getPalette().gold;
                long background2 = PaletteTheme.getPalette().background;
                long text3 = PaletteTheme.getPalette().text;
                long surface4 = PaletteTheme.getPalette().surface;
                long text4 = PaletteTheme.getPalette().text;
                long surfaceHigh4 = PaletteTheme.getPalette().surfaceHigh;
                long muted2 = PaletteTheme.getPalette().muted;
                long surface5 = PaletteTheme.getPalette().surface;
                long surface6 = PaletteTheme.getPalette().surface;
                long surfaceHigh5 = PaletteTheme.getPalette().surfaceHigh;
                long surfaceHigh6 = PaletteTheme.getPalette().surfaceHigh;
                long outline2 = PaletteTheme.getPalette().outline;
                long secondaryColor = PaletteTheme.getSecondaryColor();
                ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
                // Dark palettes build the scheme directly and take every role not derived from the
                // palette from the dark tokens.
                colors = ThemeBridgeKt.darkScheme(accent3, textOnAccent, accent22, textOnAccent, gold2, background2, text3, surface4, text4, surfaceHigh4, muted2, secondaryColor, outline2, surface5, surfaceHigh5, surfaceHigh6, surface6);
            }
            // Wraps the caller's content in a remembered lambda so MaterialTheme receives a stable
            // function across recompositions.
            ComposableLambda content2 = ComposableLambdaKt.rememberComposableLambda(-1630407880, true, new AgencySelection(content, 0), composerImpl, 54);
            // Passing null as the second argument leaves the shapes at their default, while the
            // colour scheme and materialScheme are supplied explicitly.
            MaterialThemeKt.MaterialTheme(colors, null, materialScheme, (Function2) content2, composerImpl, 3456, 2);
        }
        // A null result means Compose has nothing to restart; otherwise the registered lambda
        // reruns ThemedContent with the same content and flags.
        ScopeUpdateScope endRestart = composerImpl.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new ConnectedSignal(content, i, 0));
        }
    }

    /**
     * Derives a full palette from three base colours by darkening them with fixed factors; alpha
     * in the inputs is discarded because scaleColor always produces opaque colours.
     */
    public static final Palette fromBaseColors(long base1, long base2, long base3) {
        // The three scaled bases become the scheme list in base order: base1 at 0.8, base2 at 0.78
        // and base3 at 0.76. For example, a red channel of 0.5 in base2 becomes 0.39.
        List scheme = ThemeBridgeKt.colorList(scaleColor(ColorKt.Color(base1), 0.8f), scaleColor(ColorKt.Color(base2), 0.78f), scaleColor(ColorKt.Color(base3), 0.76f));
        // The first colour reuses list entry 1, the 0.78-scaled base2. The others come from base3
        // at 0.34, 0.48 and 0.5, base2 at 0.95 and base1 at 0.5, plus four fixed colours shared by
        // every derived preset.
        return new Palette(ThemeBridgeKt.colorValue(scheme.get(1)), scaleColor(ColorKt.Color(base3), 0.34f), scaleColor(ColorKt.Color(base3), 0.48f), scaleColor(ColorKt.Color(base2), 0.95f), ColorKt.Color(4294967295L), ColorKt.Color(4293516789L), ColorKt.Color(4294959234L), ColorKt.Color(4288408319L), false, scaleColor(ColorKt.Color(base1), 0.5f), scaleColor(ColorKt.Color(base3), 0.5f), scheme);
    }

    // Multiplies the red, green and blue channels by the factor and makes the result opaque
    public static final long scaleColor(long base, float amount) {
        // Every caller here passes a factor between 0.34 and 0.95, so each channel only darkens.
        // The result is built in sRGB; for example, channels (1.0, 0.5, 0.2) at 0.5 give (0.5,
        // 0.25, 0.1).
        return ColorKt.Color(ThemeBridgeKt.red(base) * amount, ThemeBridgeKt.green(base) * amount, ThemeBridgeKt.blue(base) * amount, 1.0f, ColorSpaces.INSTANCE.getSrgb());
    }

    /**
     * Maps each theme constant to its static palette, so repeated calls return the same instance.
     * A new theme needs both a field and a case here; a null argument fails when the switch runs.
     */
    public static final Palette getScheme(AppTheme $this$scheme) {
        switch ($this$scheme) {
            case LUCKY:
                return lucky;
            case GUL_MORU:
                return gulMoru;
            case GUN_BATIMI:
                return gunBatimi;
            case GECE_MORU:
                return geceMoru;
            case SEFTALI:
                return seftali;
            case MERCAN:
                return mercan;
            case OKYANUS:
                return okyanus;
            case ATES:
                return ates;
            case NEON:
                return neon;
            case ACIK_PEMBE:
                return acikPembe;
            case PASTEL_SARI:
                return pastelSari;
            case KREM:
                return krem;
            case BEJ:
                return bej;
            case ACIK_MOR:
                return acikMor;
            case FORMULA:
                return formula;
            case KRAFT:
                return kraft;
            case KROM:
                return krom;
            case SEFFAF_KIRMIZI:
                return seffafKirmizi;
            case SU_MAVISI:
                return suMavisi;
            case YAVRUAGZI:
                return yavruagzi;
            case FILDISI:
                return fildisi;
            case ACIK_YESIL:
                return acikYesil;
            case BUZ_YESILI:
                return buzYesili;
            case GRAY:
                return gray;
            case TARZ:
                return tarz;
            default:
                // Reached only for an AppTheme constant that has no case above, so adding a theme
                // without a palette fails at the first lookup.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
