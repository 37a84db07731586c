/*
 * Wraps a UserEntry so it can be compared and hashed as a key. id, tag, size, weight, color,
 * letterSpacing and paragraph compare by value. style compares through hasSameLayout. text and
 * layout compare by reference.
 */
package text.link

class TextStyleKey(
    val content: UserEntry,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleKey) return false

        // Because text and layout use ===, two entries with equal but separate text or layout
        // objects are different keys.
        return content.id == other.content.id &&
            content.style.hasSameLayout(other.content.style) &&
            content.tag == other.content.tag &&
            content.size == other.content.size &&
            content.weight == other.content.weight &&
            content.color == other.content.color &&
            content.letterSpacing == other.content.letterSpacing &&
            content.text === other.content.text &&
            content.layout === other.content.layout &&
            content.paragraph == other.content.paragraph
    }

    /**
     * For hashCode to agree with equals, hasSameLayout may only accept styles that match in every
     * field hashed below. Any field not read there has no effect on the hash.
     */
    override fun hashCode(): Int {
        // Only the layout-affecting parts of the style take part in the hash
        val style = content.style
        val spanStyle = style.spanStyle
        var styleHash = spanStyle.fontSize.hashCode()
        styleHash = 31 * styleHash + (spanStyle.fontWeight?.weight ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontStyle?.value?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontSynthesis?.value?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontFamily?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontFeatureSettings?.hashCode() ?: 0)
        styleHash = 31 * styleHash + spanStyle.letterSpacing.hashCode()
        styleHash = 31 * styleHash + (spanStyle.baselineShift?.multiplier?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.textGeometricTransform?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.localeList?.locales?.hashCode() ?: 0)
        styleHash = 31 * styleHash + spanStyle.background.hashCode()
        styleHash = 31 * styleHash + (spanStyle.platformStyle?.hashCode() ?: 0)
        styleHash = 31 * styleHash + style.paragraphStyle.hashCode()
        styleHash = 31 * styleHash + (style.platformStyle?.hashCode() ?: 0)

        // The combined style hash goes in as a single term, and the entry's own fields are chained
        // after it with the 31 multiplier.
        var result = content.id.hashCode()
        result = 31 * result + styleHash
        result = 31 * result + content.tag.hashCode()
        result = 31 * result + content.size
        result = 31 * result + content.weight.hashCode()
        result = 31 * result + content.color.hashCode()
        result = 31 * result + content.letterSpacing.hashCode()
        result = 31 * result + content.text.hashCode()
        result = 31 * result + content.layout.hashCode()
        result = 31 * result + content.paragraph.hashCode()
        return result
    }
}
