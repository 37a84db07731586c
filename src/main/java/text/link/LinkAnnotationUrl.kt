/*
 * A link annotation for a URL with an optional style. spanStyle is fixed to null, so equality and
 * hashing depend only on url and style. toString shows only the url.
 */
package text.link

import interaction.LinkClickListener

class LinkAnnotationUrl(
    val url: String,
    override val style: ColorKt?
) : LinkAnnotationBase() { 

    override val spanStyle: LinkClickListener? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotationUrl) return false

        if (url != other.url) return false
        if (style != other.style) return false
        if (spanStyle != other.spanStyle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (spanStyle?.hashCode() ?: 0)
        return result
    }
    
    override fun toString() = "LinkAnnotation.Url(url=$url)"
}
