/*
 * Runs one library routine picked by the DispatchTask's kind, casting its target to the object
 * that routine works on, and returns that routine's result, or null for any other kind. Kind 20
 * sends a SnapshotStateObserver's pending change notifications and kind 18 saves a
 * SaveableHolder's value through its saver. Kind 14 makes a brush shader, kind 13 returns the
 * owner's saved-state-handles view model and kind 11 resumes a Recomposer's frame-clock awaiter.
 * Kinds 6, 4 and 1 build or hash serialization descriptors, and kind 2 decodes a bitmap with
 * sampling, density scaling and EXIF orientation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.image.painter

// Library lambdas that R8 merged into the DispatchTask class (its kinds 1, 2, 4, 6, 11, 13, 14, 18 and 20), moved out
// of DispatchTask.kt: kotlinx.serialization's descriptor builders (PolymorphicSerializer, ObjectSerializer,
// SerialDescriptorImpl's hash), coil's BitmapFactoryDecoder.decode, the Compose runtime's Recomposer frame-clock awaiter
// and SnapshotStateObserver's notification pass (their private state), rememberSaveable's SaveableHolder, lifecycle's
// savedStateHandlesVM and compose-ui's ShaderBrushSpan shader. Nothing in the app builds them, and they stay out of the
// build: the libraries' own classes are the copies that are built.

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import coil.decode.BitmapFactoryDecoder
import coil.decode.BitmapFactoryDecoder.ExceptionCatchingSource
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifOrientationPolicy
import coil.decode.ExifUtils
import coil.decode.ResourceMetadata
import coil.decode.RESPECT_PERFORMANCE_MIME_TYPES
import coil.size.Scale
import coil.size.Size
import coil.util.toPx
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.element
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.hashCodeImpl
import okio.buffer

/**
 * A target of the wrong type for its kind throws ClassCastException at its cast.
 */
fun DispatchTask.invokeLibraryKind(): Any? = when (kind) {
    20 -> {
        val queue = target as SnapshotStateObserver
        // After each pass, drainChanges is asked for further changes; the loop repeats until it
        // reports none.
        do {
            synchronized(queue.observedScopeMapsLock) {
                // Skip when a notification pass is already running.
                if (!queue.sendingNotifications) {
                    // The flag is raised before the maps are walked, so a nested call made while
                    // notifying skips the pass instead of walking them again.
                    queue.sendingNotifications = true
                    try {
                        queue.observedScopeMaps.forEach { scopeMap ->
                            val invalidated = scopeMap.invalidated
                            invalidated.forEach { scope -> scopeMap.onChanged(scope) }
                            // Clearing after notifying keeps the same scopes from being notified
                            // again on the next pass.
                            invalidated.clear()
                        }
                    } finally {
                        // In finally, so the flag is lowered even when onChanged throws.
                        queue.sendingNotifications = false
                    }
                }
            }
        } while (queue.drainChanges())
        Unit
    }
    18 -> {
        val holder = target as SaveableHolder<Any?>
        // A holder without a value throws IllegalArgumentException instead of saving.
        val value = holder.value
            ?: throw IllegalArgumentException("Value should be initialized")
        // The holder is the SaverScope that save runs in; the result is the saved form of the
        // value.
        with(holder.saver) { holder.save(value) }
    }
    14 -> {
        val span = target as ShaderBrushSpan
        // A shader needs a known, non-empty size; for example a 0x40 size is empty and gives null.
        if (span.size != GeometrySize.Unspecified && !span.size.isEmpty()) {
            span.shaderBrush.createShader(span.size)
        } else {
            null
        }
    }
    13 -> (target as ViewModelStoreOwner).savedStateHandlesVM
    11 -> {
        val recomposer = target as Recomposer
        // The awaiter is derived under stateLock but resumed after the lock is released, so its
        // resumed code does not run while holding it.
        val continuation = synchronized(recomposer.stateLock) {
            val awaiter = recomposer.deriveStateLocked()
            // At or below ShuttingDown the awaiter could never run, so the call throws, carrying
            // closeCause as the cause.
            if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                exception.initCause(recomposer.closeCause)
                throw exception
            }
            awaiter
        }
        continuation?.resumeWith(Result.success(Unit))
        Unit
    }
    // An OBJECT descriptor that carries the serializer's annotations.
    6 -> buildSerialDescriptor(
        "kotlin.Unit",
        StructureKind.OBJECT,
    ) { annotations = (target as ObjectSerializer<*>)._annotations }
    4 -> (target as SerialDescriptorImpl).run {
        // The hash is computed over the descriptor's type-parameter descriptors.
        hashCodeImpl(typeParametersDescriptors)
    }
    2 -> {
        val options = BitmapFactory.Options()
        val decoder = target as BitmapFactoryDecoder
        val source = decoder.source
        // Exceptions thrown while reading are held in exception; each check after a read rethrows
        // them.
        val exceptionSource = ExceptionCatchingSource(source.source())
        val bufferedSource = exceptionSource.buffer()
        // Read only the header to learn the bounds and mime type.
        options.inJustDecodeBounds = true
        // peek reads without consuming, so the full decode below still starts at the first byte.
        BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
        exceptionSource.exception?.let { throw it }
        options.inJustDecodeBounds = false

        val mimeType = options.outMimeType
        // EXIF is read never, only for the listed mime types, or always.
        val readExif = when (decoder.exifOrientationPolicy) {
            ExifOrientationPolicy.IGNORE -> false
            ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                mimeType != null && RESPECT_PERFORMANCE_MIME_TYPES.contains(mimeType)
            ExifOrientationPolicy.RESPECT_ALL -> true
        }
        val exifData = if (readExif) {
            val exifInterface = ExifInterface(
                ExifInterfaceInputStream(bufferedSource.peek().inputStream()),
            )
            // Orientation 1 is the default when absent; 2, 4, 5 and 7 are the mirrored values, so
            // 7 gives a flip plus a 90 degree turn.
            val flipped = when (exifInterface.getAttributeInt("Orientation", 1)) {
                2, 7, 4, 5 -> true
                else -> false
            }
            val rotation = when (exifInterface.getAttributeInt("Orientation", 1)) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
            ExifData(isFlipped = flipped, rotationDegrees = rotation)
        } else {
            ExifData.NONE
        }
        exceptionSource.exception?.let { throw it }

        options.inMutable = false
        val requestOptions = decoder.options
        val colorSpace = requestOptions.colorSpace
        if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace
        }
        options.inPremultiplied = requestOptions.premultipliedAlpha
        val rotationDegrees = exifData.rotationDegrees
        val isFlipped = exifData.isFlipped
        var config: Bitmap.Config? = requestOptions.config
        // A flipped or rotated image is redrawn into a new bitmap below, so a null or HARDWARE
        // config becomes ARGB_8888.
        if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB_565 is used only for JPEG and only when the request allows it.
        if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
            options.outMimeType == "image/jpeg"
        ) {
            config = Bitmap.Config.RGB_565
        }
        // An RGBA_F16 source keeps that config unless HARDWARE was asked for.
        options.inPreferredConfig =
            if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

        val metadata = source.metadata
        val context = requestOptions.context
        val size = requestOptions.size
        // For a resource at original size nothing is sampled; the density pair scales it instead,
        // e.g. a 160 dpi resource on a 480 dpi display is drawn 3 times larger.
        if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else if (options.outWidth > 0 && options.outHeight > 0) {
            // For 90 and 270 degrees the source width and height swap, since the output turns on
            // its side.
            val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) options.outHeight else options.outWidth
            val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) options.outWidth else options.outHeight
            val scale = requestOptions.scale
            val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale)
            val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale)
            // highestOneBit rounds the ratio down to a power of two: a 4000x3000 source into
            // 1000x1000 gives 4 and 2, so FILL samples by 2 and FIT by 4.
            val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
            val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
            var sampleSize = when (scale) {
                Scale.FILL -> minOf(widthSampleSize, heightSampleSize)
                Scale.FIT -> maxOf(widthSampleSize, heightSampleSize)
            }
            // Upscaling yields a ratio of 0, which highestOneBit keeps at 0, so it is raised to 1.
            if (sampleSize < 1) {
                sampleSize = 1
            }
            options.inSampleSize = sampleSize
            // The multiplier is the scale left after sampling: with FIT at 4 the sides become
            // 1000x750, giving 1.0 and 1.333, and the minimum 1.0 is exact.
            val widthMultiplier = dstWidth / (srcWidth / sampleSize.toDouble())
            val heightMultiplier = dstHeight / (srcHeight / sampleSize.toDouble())
            var multiplier = when (scale) {
                Scale.FILL -> maxOf(widthMultiplier, heightMultiplier)
                Scale.FIT -> minOf(widthMultiplier, heightMultiplier)
            }
            // With inexact sizes allowed, the image is never enlarged beyond its sampled size.
            if (requestOptions.allowInexactSize && multiplier > 1.0) {
                multiplier = 1.0
            }
            val isExact = multiplier == 1.0
            options.inScaled = !isExact
            // Express the remaining scale as a density ratio.
            if (!isExact) {
                if (multiplier > 1.0) {
                    // The target density divided by the density equals the multiplier; using
                    // Int.MAX_VALUE as one side keeps the ratio precise.
                    options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                    options.inTargetDensity = Int.MAX_VALUE
                } else {
                    options.inDensity = Int.MAX_VALUE
                    options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                }
            }
        } else {
            // With unknown bounds the image is decoded as it is.
            options.inSampleSize = 1
            options.inScaled = false
        }

        // use closes the buffered source once the decode returns.
        var bitmap: Bitmap? = bufferedSource.use {
            BitmapFactory.decodeStream(it.inputStream(), null, options)
        }
        exceptionSource.exception?.let { throw it }
        if (bitmap == null) {
            throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
        }
        // The bitmap takes the display's density, matching the BitmapDrawable built from the same
        // resources.
        bitmap.density = context.resources.displayMetrics.densityDpi

        // Undo the EXIF flip and rotation.
        if (isFlipped || rotationDegrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (isFlipped) {
                // The flip is applied before the rotation, both about the centre.
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotationDegrees > 0) {
                matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
            }
            val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(rect)
            // Rotating about the centre can move the bounds off the origin: 100x50 turned 90
            // degrees maps to left 25, top -25, so it is shifted by (-25, 25) into a 50x100
            // output.
            if (rect.left != 0.0f || rect.top != 0.0f) {
                matrix.postTranslate(-rect.left, -rect.top)
            }
            val output = if (rotationDegrees == 90 || rotationDegrees == 270) {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(output).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
            // The decoded bitmap is recycled once drawn; only the output is returned.
            bitmap.recycle()
            bitmap = output
        }
        // The second value is true when the image was sampled down or scaled.
        DecodeResult(
            BitmapDrawable(context.resources, bitmap),
            options.inSampleSize > 1 || options.inScaled,
        )
    }
    1 -> {
        val serializer = target as PolymorphicSerializer<*>
        // An open polymorphic descriptor: a type name string plus a contextual value element named
        // after the base class's simple name, wrapped with that base class.
        val descriptor = buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN,
        ) {
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                    SerialKind.CONTEXTUAL,
                ),
            )
            annotations = serializer._annotations
        }
        ContextDescriptor(descriptor, serializer.baseClass)
    }
    else -> null
}
