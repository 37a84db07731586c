package app.image.painter

// Library lambdas that R8 merged into the ModelMapper class (its kinds 1, 10, 11, 20 to 28 and the last branch), moved
// out of ModelMapper.kt: coil's AsyncImagePainter.DefaultTransform (FamilyChatState is coil's AsyncImagePainter.State),
// kotlinx.serialization's JsonElement descriptor builder and JsonObject's entry toString, and compose-ui-text's Savers
// (AnnotatedString ranges and link styles, TextRange, TextGeometricTransform, BaselineShift, FontWeight, TextIndent over
// their R8 names). Nothing in the app builds them, and they stay out of the build: the libraries' own classes are the
// copies that are built.

import V0.F_2
import V0.G_2
import V0.H_2
import V0.P_2

fun ModelMapper.invokeLibraryKind(r: Any?): Any? {
    when (kind) {
    1 -> {
        return r as FamilyChatState
    }

    10 -> {
        val builder = r as C7.a
        // Registers five names, each paired with a ValueSupplier of a different kind from
        // 2 to 6.
        C7.a.a(builder, "JsonPrimitive", F7.l_2(ValueSupplier(2)))
        C7.a.a(builder, "JsonNull", F7.l_2(ValueSupplier(3)))
        C7.a.a(builder, "JsonLiteral", F7.l_2(ValueSupplier(4)))
        C7.a.a(builder, "JsonObject", F7.l_2(ValueSupplier(5)))
        C7.a.a(builder, "JsonArray", F7.l_2(ValueSupplier(6)))
        return Unit
    }

    11 -> {
        val entry = r as Map.Entry<*, *>
        val key = entry.key as String
        val value = entry.value as kotlinx.serialization.json.b_2
        val sb = StringBuilder()
        G7.C_2.a(sb, key)
        // The key goes through G7.C_2.a rather than a plain append; the value follows a
        // colon as its toString.
        val string = sb.append(':').append(value).toString()
        return string
    }

    20 -> {
        // True for any b_2 that is not a v_2.
        return (r as V0.b_2) !is V0.v_2
    }

    21 -> {
        val textRangeUtil = r as V0.s_2
        // Prints a half-open range, for example "[2, 5)".
        return "[" + textRangeUtil.b + ", " + textRangeUtil.c + ')'
    }

    22 -> {
        // A stored false or null means the style is absent.
        val list = r as List<*>
        // The list needs at least four entries; a shorter list throws
        // IndexOutOfBoundsException.
        val first = list[0]
        val saver = F_2.h
        val restore = saver.c as Function1<Any?, Any?>
        val dialogEffect = if (first == false || first == null) null else restore.invoke(first) as H_2?
        val second = list[1]
        val dialogEffect2 = if (second == false || second == null) null else restore.invoke(second) as H_2?
        val third = list[2]
        val dialogEffect3 = if (third == false || third == null) null else restore.invoke(third) as H_2?
        val fourth = list[3]
        val dialogEffect4 = if (fourth != false && fourth != null) restore.invoke(fourth) as H_2? else null
        val state = V0.N_2(dialogEffect, dialogEffect2, dialogEffect3, dialogEffect4)
        return state
    }

    23 -> {
        val list = r as List<*>
        // Only the second entry goes through the saver. The first entry must be a non-null
        // String, or the !! throws.
        val second = list[1]
        val saver = F_2.a
        val list2 = if (second == false || second == null) null
        else (saver.c as Function1<Any?, Any?>).invoke(second) as List<*>?
        val str = list[0] as String?
        return V0.g_2(list2, str!!)
    }

    24 -> {
        return g1.m_2(r as Int)
    }

    25 -> {
        val list = r as List<*>
        val floatValue = (list[0] as Number).toFloat()
        val floatValue2 = (list[1] as Number).toFloat()
        val range = g1.r_2(floatValue, floatValue2)
        return range
    }

    26 -> {
        val list = r as List<*>
        val restore = F_2.q.b as Function1<Any?, Any?>
        val firstValue = list[0]
        // Both entries are required, and a null one throws NullPointerException. The pair
        // is built as (first.a, second.a).
        val oVar = (if (firstValue != null) restore.invoke(firstValue) as h1.o? else null)!!
        val secondValue = list[1]
        val second = (if (secondValue != null) restore.invoke(secondValue) as h1.o? else null)!!
        val j = second.a
        val j2 = oVar.a
        val pair = g1.s_2(j2, j)
        return pair
    }

    27 -> {
        return Z0.k_2(r as Int)
    }

    28 -> {
        val floatValue = r as Float
        val alpha = g1.a(floatValue)
        return alpha
    }

    else -> {
        // Both entries must be non-null Ints; they are packed into one value before
        // wrapping.
        val list = r as List<*>
        val intValue = (list[0] as Int?)!!
        val intValue2 = (list[1] as Int?)!!
        val packedValue = G_2.b(intValue, intValue2)
        val textRangeUtil = P_2(packedValue)
        return textRangeUtil
    }
    }
}
