package app.avatar.render

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import com.pelvalin.app.data.net.AvatarItemDto
import com.pelvalin.app.data.net.AvatarLookDto
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

// =====================================================================
// AvatarPainter — render avatar kartun dari AvatarLook + katalog.
//
// Warna kulit dipilih via index look.skinTone ke skinColors, warna rambut
// dari hex look.hairColor. Tiap slot equipped di-resolve lewat katalog
// untuk style index dan warna hex item.
// =====================================================================

// Pilihan warna kulit; index di luar range jatuh ke index 1.
val skinColors = listOf(
    Color(0xFFFFE3CF),
    Color(0xFFF9D0B0),
    Color(0xFFEDB98A),
    Color(0xFFD29A6A),
    Color(0xFFA86F47),
    Color(0xFF6E4630),
)

private val hairColorHexes = listOf(
    "#1C1414", "#3B2A20", "#7A4B2A", "#C98B4B", "#F2D16B",
    "#E8E8E8", "#E0457B", "#7C4DFF", "#2F80ED", "#16A34A",
)

fun parseColorOr(fallback: Color, hexColor: String?): Color =
    runCatching { Color(AndroidColor.parseColor(hexColor)) }.getOrDefault(fallback)

/** Gelapkan warna: kanal RGB dikali [factor], alpha tetap. */
fun dimColor(color: Color, factor: Float): Color =
    Color(color.red * factor, color.green * factor, color.blue * factor, color.alpha)

/**
 * @param look     AvatarLook (sudah dari server) — body/skin/hair_color/equipped[slot]
 * @param katalog  Peta key → AvatarItemDto untuk resolve style index per slot.
 * @param scale    Fase animasi; ayunan kaki/lengan mengikuti sin(scale · 2π).
 * @param mirrored Pose duduk: tanpa bayangan, kaki pendek di depan torso.
 */
@Composable
fun renderAvatar(
    look: AvatarLookDto,
    katalog: Map<String, AvatarItemDto>,
    modifier: Modifier,
    scale: Float,
    mirrored: Boolean,
) {
    // drawAvatar draws in fixed units: AvatarCanvasDrawer fits them to the canvas.
    Canvas(modifier = modifier, onDraw = AvatarCanvasDrawer(look, katalog, scale, mirrored))
}

fun DrawScope.drawAvatar(look: AvatarLookDto, katalog: Map<String, AvatarItemDto>, scale: Float, mirrored: Boolean) {
    val skin = if (look.skin >= 0 && look.skin < skinColors.size) skinColors[look.skin] else skinColors[1]
    // A null or unparseable hairColor falls back to the same hex as the second entry of
    // hairColorHexes.
    val hair = parseColorOr(Color(0xFF3B2A20), look.hairColor)
    val eq = look.equipped
    // Each slot key is looked up in katalog; an empty slot or a key missing from katalog gives
    // null, which either skips that layer (hair, bottom, accessory) or switches to a default style
    // and color (top, shoes).
    val hairItem = eq.hair?.let { katalog[it] }
    val topItem = eq.top?.let { katalog[it] }
    val bottomItem = eq.bottom?.let { katalog[it] }
    val shoesItem = eq.shoes?.let { katalog[it] }
    val accessoryItem = eq.accessory?.let { katalog[it] }
    // Only the exact string "f" selects the f variant used by drawTop and drawFaceDetails.
    val f = look.body == "f"

    // Ayunan kaki kiri/kanan berlawanan arah, badan naik-turun.
    val wave = sin(scale * 2f * PI.toFloat())
    // motion drives the left leg and swayX the right, always with opposite signs. At scale 0.25,
    // wave is 1, so motion is 4, swayX is -4 and bob is 2.
    val motion = wave * 4f
    val swayX = -wave * 4f
    // abs makes the bob peak twice per cycle, at scale 0.25 and 0.75, so the body rises on each
    // step.
    val bob = 2f * abs(wave)

    // Shadow di bawah.
    if (!mirrored) {
        // The shadow is drawn outside the translate below, so it stays on the ground while the
        // body bobs.
        drawOval(Color.Black.copy(alpha = 0.22f), Offset(26f, 150f), Size(48f, 9f))
    }

    // Every layer inside this block moves up by bob units. Layers paint back to front: rear hair,
    // legs and bottom, shoes, top and arms, hands, head, face, front hair, accessory.
    withTransform({ translate(0f, -bob) }) {
        // Rambut belakang (di belakang kepala)
        if (hairItem != null) {
            // The rear hair is drawn first so the head and torso cover everything but its edges.
            drawHairBack(hairItem.style, hair)
        }

        if (mirrored) {
            // Pose duduk: paha pendek + celana + sepatu
            val bottomColor = parseColorOr(skin, bottomItem?.color)
            // Thighs take the trouser color only for bottom style 1, which drawBottom renders as
            // long trousers, and only when no dress (top style 4) is worn. Otherwise they show
            // skin.
            val legColor = if (bottomItem != null && bottomItem.style == 1 && (topItem == null || topItem.style != 4)) {
                bottomColor
            } else {
                skin
            }
            drawRoundRect(legColor, Offset(35f, 108f), Size(14f, 18f), CornerRadius(5f, 5f))
            drawRoundRect(legColor, Offset(51f, 108f), Size(14f, 18f), CornerRadius(5f, 5f))
            // The band spans y 106 to 116 across the tops of both thighs. It is skipped under a
            // dress, like the standing bottom.
            if (bottomItem != null && (topItem == null || topItem.style != 4)) {
                drawRoundRect(bottomColor, Offset(33f, 106f), Size(34f, 10f), CornerRadius(4f, 4f))
            }
            val shoeColor = parseColorOr(Color(0xFF444444), shoesItem?.color)
            // With no shoes item, style 1 gives the sneaker branch of drawShoe.
            drawShoe(shoesItem?.style ?: 1, shoeColor, 35f, 124f)
            drawShoe(shoesItem?.style ?: 1, shoeColor, 51f, 124f)
        } else {
            // Pose berdiri: kaki ikut berayun
            drawRoundRect(skin, Offset(37f, motion.coerceAtLeast(0f) + 110f), Size(11f, motion + 34f), CornerRadius(4f, 4f))
            // A leg whose swing is positive starts lower and grows longer. One whose swing is
            // negative keeps its top at 110 and shortens. At wave 1 the left leg spans 114 to 152
            // and the right spans 110 to 140.
            drawRoundRect(skin, Offset(52f, swayX.coerceAtLeast(0f) + 110f), Size(11f, swayX + 34f), CornerRadius(4f, 4f))
            // Dress (top style 4) menutupi slot bottom.
            val wearsDress = topItem != null && topItem.style == 4
            if (bottomItem != null && !wearsDress) {
                // motion and swayX are passed on so trouser legs follow the same swing as the skin
                // legs under them.
                drawBottom(bottomItem.style, parseColorOr(Color.Gray, bottomItem.color), motion, swayX)
            }
            val shoeColor = parseColorOr(Color(0xFF444444), shoesItem?.color)
            drawShoe(shoesItem?.style ?: 1, shoeColor, 36f, motion + 142f)
            // Shoe tops sit at swing + 142, so at wave 1 the left shoe is at 146 and the right at
            // 138, matching the leg ends.
            drawShoe(shoesItem?.style ?: 1, shoeColor, 51f, swayX + 142f)
        }

        // Slot TOP + lengan
        val topColor = parseColorOr(Color(0xFFF5F5F5), topItem?.color)
        // The torso is drawn after the legs and spans y 70 to 114, so it covers the leg tops that
        // start at 110. With no top item, style 1 gives a plain torso with a neckline.
        drawTop(topItem?.style ?: 1, topColor, f)
        val armSwing = 3f * wave
        drawRoundRect(dimColor(topColor, 0.92f), Offset(23f, armSwing + 74f), Size(10f, 26f), CornerRadius(5f, 5f))
        // The arms swing opposite to each other: at wave 1 the left arm starts at 77 and the right
        // at 71. Sleeves are a slightly darker top color, even when the default top color is in
        // use.
        drawRoundRect(dimColor(topColor, 0.92f), Offset(67f, 74f - armSwing), Size(10f, 26f), CornerRadius(5f, 5f))
        // Tangan (skin)
        drawCircle(skin, 5.2f, Offset(28f, armSwing + 102f))
        // Each hand is centred two units below its arm's end (arm top + 28), so it stays attached
        // as the arm swings.
        drawCircle(skin, 5.2f, Offset(72f, 102f - armSwing))

        // Leher + kepala + telinga
        drawRect(dimColor(skin, 0.93f), Offset(45f, 64f), Size(10f, 10f))
        // The head spans x 21 to 79 and y 11 to 69. It covers the top of the neck, so only about y
        // 69 to 74 of the neck stays visible.
        drawCircle(skin, 29f, Offset(50f, 40f))
        drawCircle(dimColor(skin, 0.95f), 5f, Offset(21.5f, 44f))
        // The ear centres sit on the head's left and right edges and are drawn after it, so half
        // of each ear overlaps the head.
        drawCircle(dimColor(skin, 0.95f), 5f, Offset(78.5f, 44f))

        // Face details come before the front hair so the fringe can overlap the upper face.
        drawFaceDetails(f)

        if (hairItem != null) {
            drawHairFront(hairItem.style, hair)
        }
        if (accessoryItem != null) {
            // Drawn last, the accessory covers hair and face. A style with no matching branch
            // draws nothing.
            drawAccessory(accessoryItem.style, parseColorOr(Color.Gray, accessoryItem.color))
        }
    }
}

fun DrawScope.drawAccessory(style: Int, color: Color) {
    when (style) {
        1 -> { // kacamata
            // The lenses are centred at x 39 and 61, the same x values drawFaceDetails uses for
            // the eyes.
            drawRoundRect(color, Offset(31f, 40f), Size(16f, 10f), CornerRadius(4f, 4f))
            drawRoundRect(color, Offset(53f, 40f), Size(16f, 10f), CornerRadius(4f, 4f))
            drawLine(color, Offset(47f, 43f), Offset(53f, 43f), 1.8f)
            drawLine(Color.White.copy(alpha = 0.5f), Offset(34f, 42f), Offset(38f, 42f), 1.2f)
        }
        2 -> { // mahkota
            val crown = Path()
            crown.moveTo(33f, 16f)
            crown.lineTo(33f, 2f)
            crown.lineTo(41f, 9f)
            // The middle point of the outline reaches y -2, above the top of the head at y 11.
            crown.lineTo(50f, -2f)
            crown.lineTo(59f, 9f)
            crown.lineTo(67f, 2f)
            crown.lineTo(67f, 16f)
            crown.close()
            drawPath(crown, color)
            drawPath(crown, dimColor(color, 0.7f), style = Stroke(1f))
            drawCircle(Color(0xFFEF4444), 2.2f, Offset(50f, 10f))
        }
        3 -> { // topi
            // Start angle 180 with sweep 180 fills the top half of the oval, so the crown spans y
            // 6 to 28. The brim below extends right to x 84.
            drawArc(color, 180f, 180f, true, Offset(20f, 6f), Size(60f, 44f))
            drawRoundRect(dimColor(color, 0.8f), Offset(40f, 24f), Size(44f, 6f), CornerRadius(3f, 3f))
        }
        4 -> { // headset
            // This arc is the top half of a 66-unit circle centred at (50, 41). The cups at x 13
            // to 23 and 77 to 87 cover the ears at 21.5 and 78.5.
            drawArc(color, 180f, 180f, false, Offset(17f, 8f), Size(66f, 66f), style = Stroke(4f))
            drawRoundRect(color, Offset(13f, 36f), Size(10f, 18f), CornerRadius(4f, 4f))
            drawRoundRect(color, Offset(77f, 36f), Size(10f, 18f), CornerRadius(4f, 4f))
        }
    }
}

fun DrawScope.drawBottom(style: Int, color: Color, swingLeft: Float, swingRight: Float) {
    when (style) {
        // The skirt is one trapezoid that widens from 34 to 46 units at the hem, so it does not
        // follow the leg swing.
        2 -> { // rok
            val skirt = Path()
            skirt.moveTo(33f, 108f)
            skirt.lineTo(67f, 108f)
            skirt.lineTo(73f, 128f)
            skirt.lineTo(27f, 128f)
            skirt.close()
            drawPath(skirt, color)
            drawRect(dimColor(color, 0.85f), Offset(33f, 108f), Size(34f, 3f))
        }
        3 -> { // celana pendek
            drawRoundRect(color, Offset(33f, 108f), Size(34f, 12f), CornerRadius(3f, 3f))
            // Shorts legs keep a fixed height of 12. Only their top moves down, when the swing is
            // positive.
            drawRoundRect(color, Offset(36f, swingLeft.coerceAtLeast(0f) + 112f), Size(13f, 12f), CornerRadius(3f, 3f))
            drawRoundRect(color, Offset(51f, swingRight.coerceAtLeast(0f) + 112f), Size(13f, 12f), CornerRadius(3f, 3f))
        }
        else -> { // celana panjang
            drawRoundRect(color, Offset(33f, 108f), Size(34f, 10f), CornerRadius(3f, 3f))
            // Top and height follow the same formula as the skin legs, with 2 extra units of width
            // and x shifted 1 unit left, so the trousers cover the legs at every swing.
            drawRoundRect(color, Offset(36f, swingLeft.coerceAtLeast(0f) + 110f), Size(13f, swingLeft + 33f), CornerRadius(3f, 3f))
            drawRoundRect(color, Offset(51f, swingRight.coerceAtLeast(0f) + 110f), Size(13f, swingRight + 33f), CornerRadius(3f, 3f))
            drawLine(dimColor(color, 0.8f), Offset(50f, 110f), Offset(50f, 118f), 1f)
        }
    }
}

fun DrawScope.drawHairBack(style: Int, color: Color) {
    when (style) {
        // A 62-unit rounded block behind the head reaches down to y 90, below the shoulders.
        2 -> drawRoundRect(dimColor(color, 0.9f), Offset(19f, 28f), Size(62f, 62f), CornerRadius(14f, 14f))
        3 -> { // ponytail samping + ikat
            drawOval(dimColor(color, 0.9f), Offset(70f, 30f), Size(16f, 34f))
            drawCircle(Color(0xFFE0457B), 3f, Offset(74f, 30f))
        }
        // The circle centred at y 8 rises above the head top at y 11.
        5 -> drawCircle(dimColor(color, 0.95f), 11f, Offset(50f, 8f))
    }
}

/**
 * x and y mark the shoe's top-left corner. A boot extends 8 units above y to overlap the lower
 * leg.
 */
fun DrawScope.drawShoe(style: Int, color: Color, x: Float, y: Float) {
    if (style == 2) { // boot
        drawRoundRect(color, Offset(x, y - 8f), Size(14f, 14f), CornerRadius(3f, 3f))
        drawRoundRect(dimColor(color, 0.7f), Offset(x - 1f, y + 4f), Size(16f, 3f), CornerRadius(1.5f, 1.5f))
    } else { // sneaker + sole putih
        drawRoundRect(color, Offset(x - 1f, y), Size(15f, 7f), CornerRadius(3.5f, 3.5f))
        // The sole strip covers the bottom 2.5 units of the sneaker body, from y + 5 to y + 7.5.
        drawRoundRect(Color.White, Offset(x - 1f, y + 5f), Size(15f, 2.5f), CornerRadius(1.2f, 1.2f))
    }
}

fun DrawScope.drawHairFront(style: Int, color: Color) {
    // Every style starts with the top half of a 60 by 58 oval, capping the head from y 10 to 39.
    drawArc(color, 180f, 180f, true, Offset(20f, 10f), Size(60f, 58f))
    when (style) {
        4 -> { // afro: lingkaran di sepanjang setengah busur atas
            for (n in 0 until 7) {
                // The angle runs from π to 2π in steps of π/6. At n=0 the circle sits at (20, 38),
                // at n=3 at (50, 10) and at n=6 at (80, 38).
                val angle = (n / 6.0 + 1.0) * PI
                val x = cos(angle).toFloat() * 30f + 50f
                val y = sin(angle).toFloat() * 28f + 38f
                drawCircle(color, 9f, Offset(x, y))
            }
        }
        6 -> { // spiky
            val spikes = Path()
            spikes.moveTo(22f, 32f)
            for (n in 0 until 6) {
                val x = n * 9.3f + 22f
                // The tips alternate between y 2 for even n and y 7 for odd n, and each tooth
                // returns to y 24. After n=5 the outline ends at x 77.8, then closes through (78,
                // 32).
                spikes.lineTo(4.6f + x, n % 2 * 5f + 2f)
                spikes.lineTo(x + 9.3f, 24f)
            }
            spikes.lineTo(78f, 32f)
            spikes.close()
            drawPath(spikes, color)
        }
    }
    // poni
    val bang = Path()
    bang.moveTo(21f, 38f)
    // The three quadratic curves give the fringe a scalloped lower edge from x 21 to 79. The
    // straight lines back along y 30 close the shape so it fills up to the cap.
    bang.quadraticTo(30f, 22f, 44f, 26f)
    bang.quadraticTo(50f, 34f, 56f, 26f)
    bang.quadraticTo(72f, 22f, 79f, 38f)
    bang.lineTo(79f, 30f)
    bang.lineTo(21f, 30f)
    bang.close()
    drawPath(bang, color)
    // Rambut samping; style 2 lebih panjang
    val sideHeight = if (style == 2) 40f else 14f
    drawRoundRect(color, Offset(18f, 32f), Size(7f, sideHeight), CornerRadius(3.5f, 3.5f))
    drawRoundRect(color, Offset(75f, 32f), Size(7f, sideHeight), CornerRadius(3.5f, 3.5f))
    // kilau rambut
    drawArc(Color.White.copy(alpha = 0.22f), 205f, 50f, false, Offset(28f, 16f), Size(44f, 40f), style = Stroke(3f))
}

fun DrawScope.drawTop(style: Int, color: Color, f: Boolean) {
    // The dress runs from y 70 to 130 and so hides the legs' upper part. drawAvatar also skips the
    // bottom slot when it is worn.
    if (style == 4) { // dress
        val dress = Path()
        dress.moveTo(33f, 70f)
        dress.lineTo(67f, 70f)
        dress.lineTo(76f, 130f)
        dress.lineTo(24f, 130f)
        dress.close()
        drawPath(dress, color)
        drawRect(dimColor(color, 0.8f), Offset(33f, 96f), Size(34f, 3f))
    } else {
        drawRoundRect(color, Offset(31f, 70f), Size(38f, 44f), CornerRadius(9f, 9f))
        // The f variant adds a thin darker band near the hem of the torso.
        if (f) {
            drawRect(dimColor(color, 0.94f), Offset(33f, 104f), Size(34f, 2f))
        }
    }
    // This second switch adds detail on top of the base shape. Style 4 and unlisted styles fall to
    // the neckline branch, so the dress also gets one.
    when (style) {
        2 -> { // hoodie: tudung, kantong, tali
            // Sweep 0 to 180 is the lower half of the oval, forming a hood edge from y 70 to 78
            // below the neck.
            drawArc(dimColor(color, 0.85f), 0f, 180f, true, Offset(34f, 62f), Size(32f, 16f))
            drawRoundRect(dimColor(color, 0.88f), Offset(38f, 96f), Size(24f, 11f), CornerRadius(4f, 4f))
            drawLine(Color.White, Offset(46f, 73f), Offset(46f, 84f), 1.4f)
            drawLine(Color.White, Offset(54f, 73f), Offset(54f, 84f), 1.4f)
        }
        3 -> { // jaket: kaos dalam, kerah, kancing
            // The inner shirt strip runs down the torso centre, and the two lapel triangles are
            // then drawn over its upper part.
            drawRect(Color(0xFFF3F4F6), Offset(45f, 70f), Size(10f, 40f))
            val leftLapel = Path()
            leftLapel.moveTo(45f, 70f)
            leftLapel.lineTo(38f, 70f)
            leftLapel.lineTo(46f, 90f)
            leftLapel.close()
            val rightLapel = Path()
            rightLapel.moveTo(55f, 70f)
            rightLapel.lineTo(62f, 70f)
            rightLapel.lineTo(54f, 90f)
            rightLapel.close()
            drawPath(leftLapel, dimColor(color, 0.75f))
            drawPath(rightLapel, dimColor(color, 0.75f))
            drawCircle(Color(0xFFFACC15), 1.6f, Offset(50f, 98f))
        }
        5 -> { // kemeja: kerah putih + kancing
            val leftCollar = Path()
            // Both collar triangles meet at (50, 72) under the chin.
            leftCollar.moveTo(50f, 72f)
            leftCollar.lineTo(40f, 70f)
            leftCollar.lineTo(44f, 79f)
            leftCollar.close()
            val rightCollar = Path()
            rightCollar.moveTo(50f, 72f)
            rightCollar.lineTo(60f, 70f)
            rightCollar.lineTo(56f, 79f)
            rightCollar.close()
            drawPath(leftCollar, Color.White)
            drawPath(rightCollar, Color.White)
            for (y in listOf(82f, 91f, 100f)) {
                drawCircle(Color.White, 1.4f, Offset(50f, y))
            }
        }
        else -> { // garis leher
            drawArc(dimColor(color, 0.8f), 0f, 180f, false, Offset(43f, 66f), Size(14f, 8f), style = Stroke(1.6f))
        }
    }
}

/**
 * Eyes, cheeks and mouth are drawn in fixed colors and do not depend on the skin tone.
 */
fun DrawScope.drawFaceDetails(f: Boolean) {
    val eyeColor = Color(0xFF2B1D1A)
    // Mata oval + highlight putih.
    listOf(39f, 61f).forEach { dx ->
        val eyeBase = Offset(dx - 4.2f, 40f)
        // Each eye oval spans 8.4 units centred on dx and runs from y 40 to 51. The highlight sits
        // up and to the right of the eye's centre.
        drawOval(eyeColor, eyeBase, Size(8.4f, 11f))
        drawCircle(Color.White, 1.8f, Offset(dx + 1.4f, 43f))
        // Bulu mata F
        if (f) drawLine(eyeColor, Offset(dx - 5f, 40.5f), Offset(dx - 7f, 38.5f), 1.4f)
    }
    // Pipi merona
    drawOval(Color(0xFFFF8FA3).copy(alpha = 0.45f), Offset(29f, 52f), Size(8f, 4.5f))
    // The cheeks sit below the eyes at y 52 to 56.5, just inside the face edge.
    drawOval(Color(0xFFFF8FA3).copy(alpha = 0.45f), Offset(63f, 52f), Size(8f, 4.5f))
    // Mulut senyum kecil
    val mouth = Color(0xFF8A3B2E)
    // The sweep from 20 to 160 degrees covers the lower part of the oval, so the stroke curves up
    // at both ends into a smile.
    drawArc(mouth, 20f, 140f, false, Offset(45.5f, 51f), Size(9f, 6f), style = Stroke(1.6f))
}
