/*
 * A link annotation holding a string tag plus an optional style and spanStyle. Two instances are
 * equal and hash alike only when tag, style and spanStyle all match, with a null member hashing as
 * 0. toString shows only the tag.
 */
package text.link

import interaction.LinkClickListener

class LinkAnnotationClickable(
    val tag: String,
    override val style: ColorKt?,
    override val spanStyle: LinkClickListener?
) : LinkAnnotationBase() { 


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotationClickable) return false

        if (tag != other.tag) return false
        if (style != other.style) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }
    
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (spanStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "LinkAnnotation.Clickable(tag=$tag)"
}
