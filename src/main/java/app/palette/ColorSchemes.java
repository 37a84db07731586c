package app.palette;

import V.D0_2;
import V.O_2;
import V.q3_2;

import V0.Q_2;

import Y.A_2;

import Z.d1_2;
import Z.w0_2;

import s0.N_2;

import java.util.List;

public abstract class ColorSchemes {
    /**
     * Each of these presets is derived by fromBaseColors, so it is always dark (isLight false).
     * These field initializers run before the static block below, in textual order.
     */
    public static final Palette gulMoru = fromBaseColors(4294786460L, 4292168419L, 4286989311L);
    public static final Palette gunBatimi = fromBaseColors(4294937156L, 4294924444L, 4291055049L);
    public static final Palette geceMoru = fromBaseColors(4284304383L, 4290333940L, 4284578795L);
    public static final Palette seftali = fromBaseColors(4287454452L, 4292957883L, 4294341997L);
    public static final Palette mercan = fromBaseColors(4294918040L, 4294932091L, 4294946900L);
    public static final Palette okyanus = fromBaseColors(4279286147L, 4283802568L, 4281893355L);
    public static final Palette ates = fromBaseColors(4293870662L, 4294070940L, 4290466505L);
    /**
     * Shares its first two base colours with geceMoru, so only the third-derived colours differ.
     */
    public static final Palette neon = fromBaseColors(4284304383L, 4290333940L, 4292492492L);
    public static final Palette lucky;
    public static final long onSurfaceLight = N_2.d(4294917515L);
    public static final long onSurfaceDark = N_2.d(4286263287L);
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
    public static final q3_2 materialScheme;

    static {
        // Presets that pass null for both optional colours use a trailing 3584, and those that
        // pass both use 2048. Keep that value in step when changing which are given.
        lucky = new Palette(N_2.d(4279110426L), N_2.d(4279899440L), N_2.d(4280622658L), N_2.d(4282003808L), N_2.d(4294242815L), N_2.d(4288451768L), N_2.d(4294951495L), N_2.d(4284277247L), false, null, null, 3584);
        gray = new Palette(N_2.d(4279703578L), N_2.d(4280493353L), N_2.d(4281348920L), N_2.d(4282730833L), N_2.d(4293717487L), N_2.d(4288520874L), N_2.d(4294951495L), N_2.d(4284277247L), false, null, null, 3584);
        tarz = new Palette(N_2.d(4279370242L), N_2.d(4280551175L), N_2.d(4281995280L), N_2.d(4286196248L), N_2.d(4294833116L), N_2.d(4291207541L), N_2.d(4294951495L), N_2.d(4285518058L), false, new s0.s_2(N_2.d(4292877083L)), new s0.s_2(N_2.d(4294948391L)), 2048);
        // These presets set isLight to true, which sends ThemedContent down its light-scheme
        // branch.
        acikPembe = new Palette(N_2.d(4294766323L), N_2.d(4294965242L), N_2.d(4294368486L), N_2.d(4293640914L), N_2.d(4281998890L), N_2.d(4287258482L), N_2.d(4290283019L), N_2.d(4278882229L), true, new s0.s_2(N_2.d(4292230002L)), new s0.s_2(N_2.d(4289212000L)), 2048);
        pastelSari = new Palette(N_2.d(4294965468L), N_2.d(4294966510L), N_2.d(4294438340L), N_2.d(4293450138L), N_2.d(4282003986L), N_2.d(4286476870L), N_2.d(4289230848L), N_2.d(4278882229L), true, new s0.s_2(N_2.d(4290278400L)), new s0.s_2(N_2.d(4288305664L)), 2048);
        krem = new Palette(N_2.d(4294702569L), N_2.d(4294966517L), N_2.d(4294043603L), N_2.d(4292924086L), N_2.d(4282003231L), N_2.d(4286475861L), N_2.d(4289756434L), N_2.d(4279992222L), true, new s0.s_2(N_2.d(4289226284L)), new s0.s_2(N_2.d(4286861343L)), 2048);
        bej = new Palette(N_2.d(4294109402L), N_2.d(4294637038L), N_2.d(4293318852L), N_2.d(4292133286L), N_2.d(4281608219L), N_2.d(4285949006L), N_2.d(4289231119L), N_2.d(4279992222L), true, new s0.s_2(N_2.d(4287916864L)), new s0.s_2(N_2.d(4285681454L)), 2048);
        acikMor = new Palette(N_2.d(4294044923L), N_2.d(4294637823L), N_2.d(4293188343L), N_2.d(4291871470L), N_2.d(4280556090L), N_2.d(4285029762L), N_2.d(4290283019L), N_2.d(4278882229L), true, new s0.s_2(N_2.d(4286796500L)), new s0.s_2(N_2.d(4285153216L)), 2048);
        formula = new Palette(N_2.d(4279374614L), N_2.d(4280032546L), N_2.d(4280756528L), N_2.d(4282006854L), N_2.d(4294243574L), N_2.d(4288586155L), N_2.d(4294951495L), N_2.d(4284277247L), false, new s0.s_2(N_2.d(4292937216L)), new s0.s_2(N_2.d(4294928896L)), 2048);
        kraft = new Palette(N_2.d(4292394132L), N_2.d(4293448628L), N_2.d(4291669636L), N_2.d(4290287210L), N_2.d(4280950033L), N_2.d(4284368432L), N_2.d(4287259136L), N_2.d(4279201416L), true, new s0.s_2(N_2.d(4286467874L)), new s0.s_2(N_2.d(4284365336L)), 2048);
        krom = new Palette(N_2.d(4293191659L), N_2.d(4294178295L), N_2.d(4292205280L), N_2.d(4290560972L), N_2.d(4280033577L), N_2.d(4283982189L), N_2.d(4289231376L), N_2.d(4278878120L), true, new s0.s_2(N_2.d(4283062892L)), new s0.s_2(N_2.d(4281219656L)), 2048);
        seffafKirmizi = new Palette(N_2.d(4294831598L), N_2.d(4294965239L), N_2.d(4294433243L), N_2.d(4293770689L), N_2.d(4281996568L), N_2.d(4287125596L), N_2.d(4289755662L), N_2.d(4278882229L), true, new s0.s_2(N_2.d(4292094532L)), new s0.s_2(N_2.d(4289207350L)), 2048);
        suMavisi = new Palette(N_2.d(4293326842L), N_2.d(4294311165L), N_2.d(4291817203L), N_2.d(4289322470L), N_2.d(4279118384L), N_2.d(4283069307L), N_2.d(4289231376L), N_2.d(4278878120L), true, new s0.s_2(N_2.d(4279467675L)), new s0.s_2(N_2.d(4279261838L)), 2048);
        yavruagzi = new Palette(N_2.d(4294963174L), N_2.d(4294965491L), N_2.d(4294696139L), N_2.d(4294099624L), N_2.d(4281999382L), N_2.d(4286996559L), N_2.d(4289755662L), N_2.d(4278882229L), true, new s0.s_2(N_2.d(4292433722L)), new s0.s_2(N_2.d(4290265390L)), 2048);
        fildisi = new Palette(N_2.d(4294966772L), N_2.d(4294967295L), N_2.d(4294308062L), N_2.d(4293320645L), N_2.d(4281215516L), N_2.d(4285952088L), N_2.d(4289758224L), N_2.d(4279992222L), true, new s0.s_2(N_2.d(4288442664L)), new s0.s_2(N_2.d(4286207260L)), 2048);
        acikYesil = new Palette(N_2.d(4293785577L), N_2.d(4294442229L), N_2.d(4292472786L), N_2.d(4290370990L), N_2.d(4279644186L), N_2.d(4283790168L), N_2.d(4289231376L), N_2.d(4278878120L), true, new s0.s_2(N_2.d(4281305675L)), new s0.s_2(N_2.d(4280249400L)), 2048);
        buzYesili = new Palette(N_2.d(4293458164L), N_2.d(4294376955L), N_2.d(4291817704L), N_2.d(4289257682L), N_2.d(4279184936L), N_2.d(4283069291L), N_2.d(4289231376L), N_2.d(4278878120L), true, new s0.s_2(N_2.d(4279733362L)), new s0.s_2(N_2.d(4279266906L)), 2048);
        Q_2 bodyLarge = A_2.d;
        Q_2 bodyMedium = A_2.e;
        Q_2 bodySmall = A_2.f;
        Q_2 labelLarge = A_2.g;
        Q_2 labelMedium = A_2.h;
        Q_2 labelSmall = A_2.i;
        Q_2 displayLarge = A_2.m;
        Q_2 displayMedium = A_2.n;
        Q_2 headlineLarge = A_2.o;
        Q_2 titleLarge = A_2.a;
        Q_2 titleMedium = A_2.b;
        Q_2 titleSmall = A_2.c;
        Q_2 displaySmall = A_2.j;
        Q_2 headlineSmall = A_2.k;
        Q_2 headlineMedium = A_2.l;
        // Copies of the default text styles with only the font weight replaced
        Q_2 labelLarge2 = Q_2.b(labelLarge, 0L, 0L, Z0.k_2.r, null, 0L, null, 0L, null, null, 16777211);
        Z0.k_2 fontWeight = Z0.k_2.q;
        Q_2 labelMedium2 = Q_2.b(labelMedium, 0L, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777211);
        Q_2 labelSmall2 = Q_2.b(labelSmall, 0L, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777211);
        Q_2 displayLarge2 = Q_2.b(displayLarge, 0L, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777211);
        Z0.k_2 fontWeight2 = Z0.k_2.g;
        Q_2 displayMedium2 = Q_2.b(displayMedium, 0L, 0L, fontWeight2, null, 0L, null, 0L, null, null, 16777211);
        Q_2 headlineLarge2 = Q_2.b(headlineLarge, 0L, 0L, fontWeight2, null, 0L, null, 0L, null, null, 16777211);
        Q_2 displaySmall2 = Q_2.b(displaySmall, 0L, 0L, fontWeight2, null, 0L, null, 0L, null, null, 16777211);
        // Arguments are positional, so swapping two styles of the same type still compiles but
        // assigns them to the wrong roles.
        materialScheme = new q3_2(bodyLarge, bodyMedium, bodySmall, labelLarge2, labelMedium2, labelSmall2, displayLarge2, displayMedium2, headlineLarge2, titleLarge, titleMedium, titleSmall, displaySmall2, headlineSmall, headlineMedium);
    }

    /**
     * Wraps content in a colour scheme built from the current PaletteTheme palette and in the
     * adjusted type scale.
     */
    public static final void ThemedContent(h0.d_2 content, Z.m_2 composer, int i) {
        int dirty;
        O_2 colors;
        Z.r_2 composerImpl = (Z.r_2) composer;
        composerImpl.d0(-744290420);
        // When the caller gave no change bits for content, ask the composer and record 4 for
        // changed or 2 for unchanged.
        if ((i & 6) == 0) {
            dirty = i | (composerImpl.h(content) ? 4 : 2);
        } else {
            dirty = i;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 3) == 2 && composerImpl.D()) {
            composerImpl.V();
        } else {
            // The same value is supplied as the content colour for both accents.
            long textOnAccent = s0.s_2.d;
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
                // Light palettes go through the factory, which fills the roles not listed here;
                // the trailing numbers must stay as they are.
                colors = V.Q_2.d(accent, textOnAccent, accent2, textOnAccent, gold, background, text, surface, text2, surfaceHigh, muted, PaletteTheme.secondaryColor, outline, surface2, surfaceHigh2, surfaceHigh3, surface3, 1001921948, 12);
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
                long secondaryColor = PaletteTheme.secondaryColor;
                d1_2 colorSchemeLocal = V.Q_2.a;
                // Dark palettes build the scheme directly and take every role not derived from the
                // palette from Y.b_2.
                colors = new O_2(accent3, textOnAccent, Y.b_2.l, Y.b_2.g, Y.b_2.c, accent22, textOnAccent, Y.b_2.n, Y.b_2.h, gold2, Y.b_2.i, Y.b_2.r, Y.b_2.j, background2, text3, surface4, text4, surfaceHigh4, muted2, accent3, Y.b_2.d, Y.b_2.b, secondaryColor, Y.b_2.e, Y.b_2.a, Y.b_2.f, outline2, Y.b_2.k, Y.b_2.m, Y.b_2.o, Y.b_2.q, surface5, surfaceHigh5, surfaceHigh6, surface6, Y.b_2.p);
            }
            // The key must stay fixed so the wrapped lambda is recognised across recompositions.
            h0.d_2 content2 = h0.i_2.d(-1630407880, new AgencySelection(content, 0), composerImpl);
            D0_2.a(colors, null, materialScheme, content2, composerImpl, 3456);
        }
        // Registers a restart that re-runs this function with the original i, not dirty.
        w0_2 endRestart = composerImpl.t();
        if (endRestart != null) {
            endRestart.d = new ConnectedSignal(content, i, 0);
        }
    }

    /**
     * Builds a dark palette from three base colours. The scheme list holds base1, base2 and base3
     * scaled by 0.8, 0.78 and 0.76. The first argument reuses list entry 1, so a base2 channel of
     * 0.5 becomes 0.39.
     */
    public static final Palette fromBaseColors(long base1, long base2, long base3) {
        List scheme = S6.o.G(new s0.s_2[]{new s0.s_2(scaleColor(N_2.d(base1), 0.8f)), new s0.s_2(scaleColor(N_2.d(base2), 0.78f)), new s0.s_2(scaleColor(N_2.d(base3), 0.76f))});
        // Later fields come from base3 at 0.34 and 0.48 and from base2 at 0.95. The two optional
        // colours are base1 and base3 at 0.5. This constructor takes the list instead of a
        // trailing int.
        return new Palette(((s0.s_2) scheme.get(1)).a_2, scaleColor(N_2.d(base3), 0.34f), scaleColor(N_2.d(base3), 0.48f), scaleColor(N_2.d(base2), 0.95f), N_2.d(4294967295L), N_2.d(4293516789L), N_2.d(4294959234L), N_2.d(4288408319L), false, new s0.s_2(scaleColor(N_2.d(base1), 0.5f)), new s0.s_2(scaleColor(N_2.d(base3), 0.5f)), scheme);
    }

    // Multiplies the red, green and blue channels by the factor and makes the result opaque
    public static final long scaleColor(long base, float amount) {
        // Any alpha in base is discarded. Every factor used in this file is at most 0.95, so no
        // result is brighter than its base; a channel of 0.6 at 0.8 becomes 0.48.
        return N_2.b(s0.s_2.i(base) * amount, s0.s_2.h(base) * amount, s0.s_2.f(base) * amount, 1.0f, t0.e_2.e);
    }

    /**
     * Every constant needs its own case, because any value not matched here reaches the throw in
     * default.
     */
    public static final Palette getScheme(DmMessageWrapper $this$scheme) {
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
                throw new I3.e_2(0);
        }
    }
}
