/*
 * Holds one colour scheme as packed Long colours, a light flag, two optional accents and an
 * optional gecis list. Its equals, hashCode and toString each walk the fields in constructor
 * order. Equal palettes therefore also hash alike. The text form lists every field by name.
 */
package app.palette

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
    @JvmField val accent: Long?,
    @JvmField val accent2: Long?,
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
        accent: Long?,
        accent2: Long?,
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
     * !=, and two null optionals count as equal.
     */
    override fun equals(other: Any?): Boolean {
        // An identity match returns early, before any field is compared.
        if (this === other) {
            return true
        }
        // The type check also rejects null, so the casts below are smart casts on a non-null
        // Palette.
        if (other !is Palette) {
            return false
        }
        if (background != other.background) {
            return false
        }
        if (surface != other.surface) {
            return false
        }
        if (surfaceHigh != other.surfaceHigh) {
            return false
        }
        if (outline != other.outline) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (muted != other.muted) {
            return false
        }
        if (gold != other.gold) {
            return false
        }
        if (diamond != other.diamond) {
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
     * The hash is a 31-multiplier fold: h = (h + field.hashCode()) * 31, starting from background.
     * For example, background 1 gives 31, and then surface 2 gives (31 + 2) * 31 = 1023. Int
     * overflow wraps silently. Each Long hashes as its high and low 32-bit halves XORed together.
     */
    override fun hashCode(): Int {
        val backgroundHash = background.hashCode() * 31
        val surfaceHash = (backgroundHash + surface.hashCode()) * 31
        val surfaceHighHash = (surfaceHash + surfaceHigh.hashCode()) * 31
        val outlineHash = (surfaceHighHash + outline.hashCode()) * 31
        val textHash = (outlineHash + text.hashCode()) * 31
        val mutedHash = (textHash + muted.hashCode()) * 31
        val goldHash = (mutedHash + gold.hashCode()) * 31
        // Folds diamond and isLight in one step. A Boolean hashes as 1231 for true and 1237 for
        // false, so light and dark palettes with equal colours still hash apart.
        val lightHash = ((goldHash + diamond.hashCode()) * 31 + isLight.hashCode()) * 31
        val accent = this.accent
        // A null accent adds 0, matching equals, which treats two nulls as equal.
        val accentHash = (lightHash + (if (accent == null) 0 else accent.hashCode())) * 31
        val accent2 = this.accent2
        val accent2Hash = (accentHash + (if (accent2 == null) 0 else accent2.hashCode())) * 31
        val gecis = this.gecis
        // The last field is added without a trailing * 31, which ends the fold.
        return accent2Hash + (gecis?.hashCode() ?: 0)
    }

    /**
     * Colors are formatted through colorString. The nullable accent, accent2 and gecis print as
     * "null" when unset.
     */
    override fun toString(): String {
        // Each colour is formatted before the builder starts. The output then lists the fields in
        // constructor order.
        val backgroundString = colorString(background)
        val surfaceString = colorString(surface)
        val surfaceHighString = colorString(surfaceHigh)
        val outlineString = colorString(outline)
        val textString = colorString(text)
        val mutedString = colorString(muted)
        val goldString = colorString(gold)
        val diamondString = colorString(diamond)
        val builder = StringBuilder("Palette(background=").append(backgroundString).append(", surface=").append(surfaceString).append(", surfaceHigh=")
        builder.append(surfaceHighString).append(", outline=").append(outlineString).append(", text=")
        builder.append(textString).append(", muted=").append(mutedString).append(", gold=")
        builder.append(goldString).append(", diamond=").append(diamondString).append(", isLight=")
        builder.append(isLight)
        builder.append(", accent=")
        builder.append(accent?.let { colorString(it) })
        builder.append(", accent2=")
        builder.append(accent2?.let { colorString(it) })
        builder.append(", gecis=")
        builder.append(gecis)
        builder.append(")")
        return builder.toString()
    }
}
