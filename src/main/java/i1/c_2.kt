/*
 * FontScaleConverter built from two float arrays; each conversion goes to a fresh
 * FontScaleConverterTable over them, and instances compare by array contents.
 */
package i1

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

class c_2(
    @JvmField val a: FloatArray,
    @JvmField val b: FloatArray,
) : FontScaleConverter {
    init {
        // Arrays of sizes 3 and 2, or two empty arrays, throw IllegalArgumentException here.
        require(a.size == b.size && a.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(f: Float): Float = FontScaleConverterTable(a, b).convertDpToSp(f)

    override fun convertSpToDp(f: Float): Float = FontScaleConverterTable(a, b).convertSpToDp(f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is c_2) return false
        return a.contentEquals(other.a) && b.contentEquals(other.b)
    }

    /**
     * Instances that are equal under equals share a hash; the arrays are held as given, so
     * changing them later changes the hash.
     */
    override fun hashCode(): Int {
        var result = a.contentHashCode()
        result = 31 * result + b.contentHashCode()
        return result
    }

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${a.contentToString()}, " +
            "toDpValues=${b.contentToString()}}"
}
