package app.palette

/**
 * One color scheme. Colors are stored as Long values. The optional accent, accent2 and gecis
 * fields are replaced with defaults by PaletteTheme when they are absent.
 */
class Palette(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceHigh: Long,
    @JvmField val outline: Long,
    @JvmField val text: Long,
    @JvmField val muted: Long,
    @JvmField val gold: Long,
    @JvmField val diamond: Long,
    @JvmField val isLight: Boolean,
    @JvmField val accent: s0.s_2?,
    @JvmField val accent2: s0.s_2?,
    @JvmField val gecis: List<*>?
) {
    // Bits 0x200 and 0x400 of defaults leave accent and accent2 unset; gecis is always unset
    constructor(
        background: Long,
        surface: Long,
        surfaceHigh: Long,
        outline: Long,
        text: Long,
        muted: Long,
        gold: Long,
        diamond: Long,
        isLight: Boolean,
        accent: s0.s_2?,
        accent2: s0.s_2?,
        defaults: Int
    ) : this(
        background,
        surface,
        surfaceHigh,
        outline,
        text,
        muted,
        gold,
        diamond,
        isLight,
        if ((defaults and 0x200) != 0) null else accent,
        if ((defaults and 0x400) != 0) null else accent2,
        null
    )

    /**
     * Equality covers every field, including isLight and gecis. Color fields are compared through
     * s0.s_2.d, and two null optionals count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Palette) {
            return false
        }
        if (!s0.s_2.d(background, other.background)) {
            return false
        }
        if (!s0.s_2.d(surface, other.surface)) {
            return false
        }
        if (!s0.s_2.d(surfaceHigh, other.surfaceHigh)) {
            return false
        }
        if (!s0.s_2.d(outline, other.outline)) {
            return false
        }
        if (!s0.s_2.d(text, other.text)) {
            return false
        }
        if (!s0.s_2.d(muted, other.muted)) {
            return false
        }
        if (!s0.s_2.d(gold, other.gold)) {
            return false
        }
        if (!s0.s_2.d(diamond, other.diamond)) {
            return false
        }
        if (isLight != other.isLight) {
            return false
        }
        if (accent != other.accent) {
            return false
        }
        if (accent2 != other.accent2) {
            return false
        }
        if (gecis != other.gecis) {
            return false
        }
        return true
    }

    /**
     * Must stay in step with equals. Every field is mixed in the same order, each step multiplies
     * by 31, and null optionals add 0.
     */
    override fun hashCode(): Int {
        val backgroundHash = background.hashCode() * 31
        val surfaceHash = t0.d_2.d(surface, backgroundHash, 31)
        val surfaceHighHash = t0.d_2.d(surfaceHigh, surfaceHash, 31)
        val outlineHash = t0.d_2.d(outline, surfaceHighHash, 31)
        val textHash = t0.d_2.d(text, outlineHash, 31)
        val mutedHash = t0.d_2.d(muted, textHash, 31)
        val goldHash = t0.d_2.d(gold, mutedHash, 31)
        val lightHash = t0.d_2.c(t0.d_2.d(diamond, goldHash, 31), 31, isLight)
        val accent = this.accent
        val accentHash = (lightHash + (if (accent == null) 0 else accent.a_2.hashCode())) * 31
        val accent2 = this.accent2
        val accent2Hash = (accentHash + (if (accent2 == null) 0 else accent2.a_2.hashCode())) * 31
        val gecis = this.gecis
        return accent2Hash + (gecis?.hashCode() ?: 0)
    }

    /**
     * Colors are formatted through s0.s_2.j. The nullable accent, accent2 and gecis print as
     * "null" when unset.
     */
    override fun toString(): String {
        val backgroundString = s0.s_2.j(background)
        val surfaceString = s0.s_2.j(surface)
        val surfaceHighString = s0.s_2.j(surfaceHigh)
        val outlineString = s0.s_2.j(outline)
        val textString = s0.s_2.j(text)
        val mutedString = s0.s_2.j(muted)
        val goldString = s0.s_2.j(gold)
        val diamondString = s0.s_2.j(diamond)
        val builder = c6.a.x("Palette(background=", backgroundString, ", surface=", surfaceString, ", surfaceHigh=")
        C0.a.u(builder, surfaceHighString, ", outline=", outlineString, ", text=")
        C0.a.u(builder, textString, ", muted=", mutedString, ", gold=")
        C0.a.u(builder, goldString, ", diamond=", diamondString, ", isLight=")
        builder.append(isLight)
        builder.append(", accent=")
        builder.append(accent)
        builder.append(", accent2=")
        builder.append(accent2)
        builder.append(", gecis=")
        builder.append(gecis)
        builder.append(")")
        return builder.toString()
    }
}
