package app.palette

import Z.l0_2
import Z.y_2
import d2.z_2
import s0.E_2
import s0.N_2
import s0.U_2

/**
 * Every getter reads paletteState on each call, so a setPaletteState change shows up on the next
 * read without any other refresh.
 */
object PaletteTheme {
    @JvmField
    val paletteState: l0_2 = y_2.A(PaletteVariant.LUCKY)

    @JvmField
    val primaryColor: Long = N_2.d(4282244247L)

    @JvmField
    val secondaryColor: Long = N_2.d(4294925434L)

    fun getBackground(): Long {
        return getPalette().background
    }

    fun getDiagonalBrush(): E_2 {
        val colors = arrayOf(s0.s_2(getAccent()), s0.s_2(getAccent2()))
        val list = S6.o.G(colors)
        // Runs from the zero offset to the infinite offset
        return E_2(list, null, 0L, 9187343241974906880L, 0)
    }

    fun getVerticalBrush(): E_2 {
        val colors = arrayOf(s0.s_2(getAccent()), s0.s_2(getAccent2()))
        return z_2.s(S6.o.G(colors), 0.0f, 0.0f, 14)
    }

    fun getSecondaryColor(): Long {
        return secondaryColor
    }

    fun getDiamond(): Long {
        return getPalette().diamond
    }

    fun getGoldBrush(): E_2 {
        val colors = arrayOf(
            s0.s_2(N_2.d(4294959242L)),
            s0.s_2(N_2.d(4294951495L)),
            s0.s_2(N_2.d(4294942531L))
        )
        return z_2.s(S6.o.G(colors), 0.0f, 0.0f, 14)
    }

    fun getGold(): Long {
        return getPalette().gold
    }

    /**
     * Only TARZ gets a different accent here; every other variant shares the same value.
     */
    fun getAccentColor(): Long {
        return N_2.d(if (paletteState.value as PaletteVariant == PaletteVariant.TARZ) 4294913325L else 4294913365L)
    }

    fun getMuted(): Long {
        return getPalette().muted
    }

    fun getOutline(): Long {
        return getPalette().outline
    }

    fun getPalette(): Palette {
        return ColorSchemes.getScheme(paletteState.value as PaletteVariant)
    }

    /**
     * Schemes without their own accent fall back to the shared default, so both gradient brushes
     * always have two colors.
     */
    fun getAccent(): Long {
        val accent = getPalette().accent
        return if (accent != null) accent.a_2 else ColorSchemes.defaultAccent
    }

    fun getAccent2(): Long {
        val accent2 = getPalette().accent2
        return if (accent2 != null) accent2.a_2 else ColorSchemes.defaultAccent2
    }

    fun getPrimaryColor(): Long {
        return primaryColor
    }

    fun getSurface(): Long {
        return getPalette().surface
    }

    fun getSurfaceHigh(): Long {
        return getPalette().surfaceHigh
    }

    fun getText(): Long {
        return getPalette().text
    }

    /**
     * Schemes with a gecis list get a gradient. All others get a solid fill of their background
     * color.
     */
    fun getTransitionBrush(): s0.o {
        val gecis = getPalette().gecis
        return if (gecis != null) z_2.A(gecis, 0.0f, 0.0f, 14) else U_2(getPalette().background)
    }

    fun setPaletteState(variant: PaletteVariant) {
        paletteState.value = variant
    }
}
