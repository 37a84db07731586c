package app.image.painter

import I0.Z_2
import V0.F_2
import V0.G_2
import V0.H_2
import V0.P_2
import app.auth.ProfileBanner
import app.room.QueuedVideo
import app.social.FollowRow
import com.pelvalin.app.data.net.BlockedItem
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.ProductDto
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto
import s0.N_2

class ModelMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(r: Any?): Any? {
        // Kinds 7 and 8 both return Unit. Any kind above 28, or a negative one, goes to the last
        // branch, which needs a list of two non-null Ints.
        when (kind) {
            0 -> {
                // Only checks the type; an argument that is not a Z_2 throws ClassCastException.
                r as Z_2
                return Unit
            }

            1 -> {
                return r as FamilyChatState
            }

            2 -> {
                val drawScope = r as u0.d_2
                val pad = drawScope.h0(ProfileBanner.contentPadding)
                val colors = arrayOfNulls<s0.s_2>(3)
                colors[0] = s0.s_2(N_2.d(0xCCB026EAL))
                colors[1] = s0.s_2(N_2.c(0x66E040FB))
                colors[2] = s0.s_2(s0.s_2.g)
                val list = S6.o.G(colors)
                val center = drawScope.q0()
                val size = drawScope.j()
                // Radius is 80% of the larger absolute side of the draw area.
                val radius = Math.max(
                    Float.fromBits((size shr 32 and 0x7fffffffL).toInt()),
                    Float.fromBits((size and 0x7fffffffL).toInt()),
                ) * 0.8f
                // Sets the gradient radius from the draw area: a 100x50 area gives a radius of 80.
                val brush = d2.z_2.y(list, center, radius, 8)
                // Puts the glow pad outside every edge: with pad 4 and a 100x50 area, top-left is
                // (-4, -4) and the size is 108x58.
                val offset = -pad
                // Offsets, sizes and corner radii are two floats packed into one long.
                val topLeft = (offset.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((drawScope.j() shr 32).toInt())
                val grow = 2 * pad
                val height = Float.fromBits((drawScope.j() and 0xffffffffL).toInt()) + grow
                val glowSize = ((width + grow).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                // The outer corner radius adds pad to the scaled 12 so it stays in line with the
                // inner corner; x and y are equal.
                val corner = drawScope.h0(12f) + pad
                val cornerRadius = (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xffffffffL)
                u0.d_2.H0(drawScope, brush, topLeft, glowSize, cornerRadius, 0.0f, null, 240)
                return Unit
            }

            3 -> {
                val video = r as QueuedVideo
                val title = video.title ?: ""
                // Joins the fields with tabs, and a null title becomes empty: id "v1", no title,
                // timestamp 5 gives "v1\t\t5".
                return "${video.videoId}\t$title\t${video.timestamp}"
            }

            4 -> {
                return Unit
            }

            5 -> {
                val searchRoomDto = r as SearchRoomDto
                val id = searchRoomDto.id
                return "room-" + id
            }

            6 -> {
                val searchUserDto = r as SearchUserDto
                val userId = searchUserDto.userId
                return userId
            }

            8 -> {
                return Unit
            }

            7 -> {
                return Unit
            }

            9 -> {
                val blockedItem = r as BlockedItem
                val userId = blockedItem.userId
                return userId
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

            12 -> {
                val followRow = r as FollowRow
                val userId = followRow.userId
                return userId
            }

            13 -> {
                val momentDto = r as MomentDto
                val video = momentDto.video
                // True when either a video or a link is present.
                if (video != null || momentDto.link != null) {
                    return true
                }
                return false
            }

            14 -> {
                val productDto = r as ProductDto
                return productDto.id
            }

            15 -> {
                // Kinds 15 to 17 ignore the argument and return the same value.
                return F.b_2(E4.a.c(F.v_2.b))
            }

            16 -> {
                return F.b_2(E4.a.c(F.v_2.b))
            }

            17 -> {
                return F.b_2(E4.a.c(F.v_2.b))
            }

            18 -> {
                val historyItem = r as HistoryItem
                return historyItem.id
            }

            19 -> {
                val jsonBuilder = r as F7.f_2
                jsonBuilder.c = true
                jsonBuilder.b = false
                jsonBuilder.g = true
                jsonBuilder.a = false
                return Unit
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
}
