/*
 * Decodes gallery images at a bounded size with EXIF orientation applied, then turns them into a
 * blurred and darkened JPEG preview, PNG bytes, or a skin-tone pixel ratio. decodeScaled feeds
 * both loadBitmapOnIo, which resizes through scaleToFit, and PngUploadTask, which passes the
 * result to encodePng. The object holds no state. loadBitmapOnIo moves its work onto
 * Dispatchers.IO, while the other methods run on the caller's thread.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.core.graphics.scale
import app.social2.ApiException
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object BitmapUtils {
    /** Görseli küçültüp yeniden büyüterek bulanık, karartılmış bir JPEG önizleme üretir. */
    internal suspend fun loadBitmapOnIo(context: Context, uri: Uri): ByteArray =
        withContext(Dispatchers.IO) {
            val decoded = decodeScaled(context, uri, 480, null)
            // The aspect is taken once here and passed to every scaleToFit step, so rounding at 24
            // pixels cannot skew the final shape; a 4:3 image becomes 96x72, then 24x18, then
            // 360x270.
            val oran = decoded.width.toFloat() / decoded.height

            // 96'ya, sonra 24'e indirip 360'a geri büyütmek bulanıklık verir.
            val kucuk = scaleToFit(scaleToFit(decoded, 96, oran), 24, oran)
            val buyuk = scaleToFit(kucuk, 360, oran)
            // Canvas needs a mutable bitmap, so the scaled result is copied as mutable ARGB_8888
            // before black at alpha 56 of 255 is painted over it.
            val karartilmis = buyuk.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(karartilmis).drawColor(Color.argb(56, 0, 0, 0))
            ByteArrayOutputStream().use { out ->
                karartilmis.compress(Bitmap.CompressFormat.JPEG, 72, out)
                out.toByteArray()
            }
        }

    /** Galeri Uri'sini güvenli boyutta decode et. */
    @JvmStatic fun decodeScaled(
        context: Context,
        uri: Uri,
        maxEdge: Int,
        limit: Int? = null,
    ): Bitmap {
        val uzlu = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, uzlu)
        }
        // Doubles the sample size while one more halving would still leave the longest edge at or
        // above maxEdge; 4000x3000 with maxEdge 480 stops at 8, giving about 500x375.
        var ornekleme = 1
        while (max(uzlu.outWidth, uzlu.outHeight) / (ornekleme * 2) >= maxEdge) {
            ornekleme *= 2
        }
        val uzlu2 = BitmapFactory.Options().apply { inSampleSize = ornekleme }
        // The stream is reopened because the bounds pass consumed it; a null stream or failed
        // decode throws ApiException with BAD_IMAGE.
        val raw = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, uzlu2)
        } ?: throw ApiException(0, "BAD_IMAGE", "Görsel okunamadı", null, null)

        // Üst sınır verildiyse en uzun kenarı ona indir.
        val kazan = if (limit != null && max(raw.width, raw.height) > limit) {
            // Both sides use one factor, e.g. 500x375 with limit 300 gives 0.6 and 300x225, each
            // kept at least 1.
            val parasi = limit.toFloat() / max(raw.width, raw.height)
            val g = (raw.width * parasi)
                .toInt()
                .coerceAtLeast(1)
            val y = (raw.height * parasi)
                .toInt()
                .coerceAtLeast(1)
            raw.scale(g, y).also {
                if (it !== raw) raw.recycle()
            }
        } else raw

        // EXIF yön düzeltmesi: BitmapFactory yönü uygulamaz; Matrix ile döndür.
        val yon = runCatching {
            // A third stream reads the EXIF Orientation tag; a missing stream, read error or
            // absent tag all yield 1.
            context.contentResolver.openInputStream(uri)?.use { girdi ->
                ExifInterface(girdi).getAttributeInt("Orientation", 1)
            }
        }.getOrNull() ?: 1
        val matris = Matrix()
        // Codes 2 and 4 mirror, 3, 6 and 8 rotate, 5 and 7 rotate then mirror horizontally; any
        // other value returns the bitmap unrotated.
        when (yon) {
            2 ->
                matris.postScale(-1f, 1f)

            3 ->
                matris.postRotate(180f)

            4 ->
                matris.postScale(1f, -1f)

            5 -> {
                matris.postRotate(90f)
                matris.postScale(-1f, 1f)
            }

            6 ->
                matris.postRotate(90f)

            7 -> {
                matris.postRotate(270f)
                matris.postScale(-1f, 1f)
            }

            8 ->
                matris.postRotate(270f)

            else -> return kazan
        }

        val dönmüş =
            Bitmap.createBitmap(kazan, 0, 0, kazan.width, kazan.height, matris, true)
        return dönmüş
    }

    /** Görseldeki cilt tonlu piksellerin oranını (0..1) YCbCr eşikleriyle hesaplar. */
    @JvmStatic fun skinToneRatio(kaynak: Bitmap): Double {
        // A fixed 64x64 copy makes the ratio cover 4096 samples whatever the source size; alpha
        // bits are dropped by the masks below.
        val esittir = Bitmap.createScaledBitmap(kaynak, 64, 64, true)
        val pikseller = IntArray(4096)
        esittir.getPixels(
            pikseller,
            0,
            64,
            0,
            0,
            64,
            64
        )
        var cildet = 0
        for (p in pikseller) {
            val parka = p shr 16 and 255
            val çusır = p shr 8 and 255
            val mimar = p and 255
            val play = 0.299 * parka.toDouble() + 0.587 * çusır.toDouble() + 0.114 * mimar.toDouble()
            val dıadito = 128.0 - 0.168736 * parka.toDouble() - 0.331264 * çusır.toDouble() + 0.5 * mimar.toDouble()
            val ıkinci = 128.0 + 0.5 * parka.toDouble() - 0.418688 * çusır.toDouble() - 0.081312 * mimar.toDouble()
            val pairı = min(parka, min(çusır, mimar))
            val enBuyuk = max(parka, max(çusır, mimar))
            // A pixel counts if it is not too dark, not near grey, inside the Cb and Cr windows
            // and redder than blue; (200,150,120) gives Y≈161.5, Cb≈104.6, Cr≈155.4 and spread 80,
            // so it counts.
            if (play >= 40.0 && enBuyuk - pairı > 15 && dıadito in 77.0..127.0 && ıkinci in 133.0..173.0 && parka > mimar
            ) {
                cildet++
            }
        }
        return cildet.toDouble() / 4096.0
    }

    /** En uzun kenarı [maxEdge]'i aşan görseli ona küçültür ve PNG olarak kodlar. */
    internal fun encodePng(bmp: Bitmap, maxEdge: Int): ByteArray {
        val kaynak = if (max(bmp.width, bmp.height) > maxEdge) scaleToFit(bmp, maxEdge, bmp.width.toFloat() / bmp.height) else bmp
        return ByteArrayOutputStream().use { out ->
            kaynak.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
    }

    /**
     * En uzun kenarı [size]'a ölçekler; oran [aspect] ile korunur, kısa kenar en az 1 piksel olur.
     */
    private fun scaleToFit(bmp: Bitmap, size: Int, aspect: Float): Bitmap {
        val w: Int
        val h: Int
        // Aspect of 1 or more fixes the width at size, otherwise the height; a 100:1 strip at size
        // 24 still gets height 1.
        if (aspect >= 1f) {
            w = size
            h = (size / aspect).toInt().coerceAtLeast(1)
        } else {
            w = (size * aspect).toInt().coerceAtLeast(1)
            h = size
        }
        return bmp.scale(w, h)
    }
}
