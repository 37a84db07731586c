/*
 * Stand-alone helpers that share no state and need no call order. The image helpers read a
 * bitmap's bounds to choose a power-of-two sample size, decode it, and turn it upright from its
 * EXIF orientation. They also fold a list of effects into one quarter-turn angle and find a
 * request's MIME type from a content resolver or a file extension. Another helper picks a channel
 * class from a capacity code and an overflow policy. A last one links components to the ones they
 * depend on and throws when those links form a cycle.
 */
@file:JvmName("AppUtilsRuntime")

package app.moments.ui

// Library code that R8 merged into the AppUtils class: kotlinx.coroutines' channel factory and flow state, an
// image pipeline's rotation, EXIF decode and MIME lookup, a component registry's cycle check, a layer blur and a
// window-insets helper, written against those libraries' internal classes (BufferedChannel, ConflatedBufferedChannel,
// the registry's component nodes, …) under R8 names. Moved out of AppUtils.kt as written, as UiHelpersRuntime was
// out of UiHelpers.kt; nothing in the app calls them, so this file stays out of the build.

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.Window
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import kotlinx.coroutines.channels.BufferOverflow


/**
 * Passes d2.L_2.g's code through unchanged, except that 4 comes back as 2.
 */
fun normalizeType(s: String): Int {
    val type = d2.L_2.g(s)
    return if (type == 4) 2 else type
}

/**
 * Builds an m7.g_2, then stores into its d the result of E4.a.n called with the new object twice
 * and block, so d is set before the object is returned.
 */
fun createFlowState(block: Function2<*, *, *>): m7.g_2 {
    val flow = m7.g_2()
    flow.d = E4.a.n(flow, flow, block)
    return flow
}

/**
 * Returns the sum of the a values of the m2.T elements, mod 360, or -1 in three cases: an element
 * is null, such an a is not a multiple of 90, or another element's b rejects the current width and
 * height. Width and height start from size.u and size.v, swapped when size.x mod 180 is not 0.
 * After each m2.T they are reset from u and v by the running total. For example, a = 90 then 180
 * gives 270. Kotlin's % keeps the sign, so a total of -90 returns -90.
 */
fun computeRotation(
    backgroundEffects: X4.P_2<*>,
    size: d2.r_2
): Float {
    val sizeBeforeEffects = size.x % 180
    var width = if (sizeBeforeEffects == 0) size.u else size.v
    var height = if (sizeBeforeEffects == 0) size.v else size.u
    var rotationDegrees = 0f
    var i = 0
    while (i < backgroundEffects.size) {
        val effect = backgroundEffects[i] as m2.J_2? ?: return -1f
        if (effect is m2.T) {
            val rotation = effect.a
            if (rotation % 90f != 0f) return -1f
            rotationDegrees += rotation
            val rotationDegreesMod = rotationDegrees % 180f
            width = if (rotationDegreesMod == 0f) size.u else size.v
            height = if (rotationDegreesMod == 0f) size.v else size.u
        } else if (!effect.b(width, height)) {
            return -1f
        }
        i++
    }
    val rotationDegreesMod2 = rotationDegrees % 360f
    return if (rotationDegreesMod2 % 90f == 0f) rotationDegreesMod2 else -1f
}

/**
 * The capacity codes follow kotlinx.coroutines' Channel constants: -2 BUFFERED, -1 CONFLATED, 0
 * RENDEZVOUS, Int.MAX_VALUE UNLIMITED. With SUSPEND, every code but -1 goes to s7.e_2, and -2
 * passes s7.h_2.b as its capacity. Any other policy goes to s7.o with capacity 1 for -2 and 0, so
 * createChannel(0, DROP_OLDEST) gives s7.o(1, DROP_OLDEST, null). Int.MAX_VALUE ignores the
 * policy.
 */
fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): s7.e_2 {
    return when (capacity) {
        -2 -> if (onBufferOverflow == BufferOverflow.SUSPEND) s7.e_2(null, s7.h_2.b) else s7.o(1, onBufferOverflow, null)
        -1 -> {
            // -1 accepts only SUSPEND and then always yields s7.o(1, DROP_OLDEST, null); any other
            // policy throws.
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            s7.o(1, BufferOverflow.DROP_OLDEST, null)
        }
        0 -> if (onBufferOverflow == BufferOverflow.SUSPEND) s7.e_2(null, 0) else s7.o(1, onBufferOverflow, null)
        Int.MAX_VALUE -> s7.e_2(null, Int.MAX_VALUE)
        else -> if (onBufferOverflow == BufferOverflow.SUSPEND) s7.e_2(null, capacity) else s7.o(capacity, onBufferOverflow, null)
    }
}

/**
 * Calls A1.a.f from SDK 35 and A1.a.e from SDK 30 to 34. Below 30 it edits the decor view's
 * systemUiVisibility directly: decorFits true clears the 0x700 bits and false sets them, leaving
 * every other flag as it was.
 */
fun setDecorFitsSystemWindows(window: Window, decorFits: Boolean) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 35) {
        A1.a.f(window, decorFits)
    } else if (sdk >= 30) {
        A1.a.e(window, decorFits)
    } else {
        val decorView = window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (decorFits) flags and 0x700.inv() else flags or 0x700
    }
}

fun withLayerEffect(modifier: l0.s_2, radius: Float): l0.s_2 {
    val zero = 0f
    if (radius.compareTo(zero) > 0) {
        radius.compareTo(zero)
    }
    // The same radius goes into both of p0.a's first two arguments, and the result is applied to
    // modifier.
    return androidx.compose.ui.graphics.a.a(modifier, p0.a(radius, radius, 0, true))
}

/**
 * With maxSize -1 the image decodes at full size. Otherwise a bounds-only pass reads the size, and
 * inSampleSize doubles while the long edge is over maxSize: 4000 px with maxSize 1024 goes 4000,
 * 2000, 1000, for a sample size of 4.
 */
@Throws(IOException::class)
fun decodeBitmap(data: ByteArray, length: Int, options: BitmapFactory.Options?, maxSize: Int): Bitmap {
    var opts = options
    var rotation = 0
    if (maxSize != -1) {
        // A caller passing null options still gets the bounds pass, on a fresh Options.
        if (opts == null) opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, length, opts)
        var dim = Math.max(opts.outWidth, opts.outHeight)
        opts.inJustDecodeBounds = false
        opts.inSampleSize = 1
        while (dim > maxSize) { opts.inSampleSize *= 2; dim /= 2 }
    }
    var bitmap = BitmapFactory.decodeByteArray(data, 0, length, opts)
    // Resets inSampleSize to 1 on the caller's options, so a reused Options does not carry this
    // sample size into its next decode.
    opts?.inSampleSize = 1
    if (bitmap == null) throw d2.M_2.a(IllegalStateException(), "Could not decode image data")
    // EXIF is read from the whole array, not only its first length bytes.
    val exif = ByteArrayInputStream(data).use { Q1.g_2(it) }
    val attribute = exif.c("Orientation")
    var orientation = 1
    if (attribute != null) {
        try {
            // A missing tag, or a value that fails to parse, keeps orientation 1.
            orientation = attribute.e(exif.f)
        } catch (e: NumberFormatException) {
        }
    }
    // EXIF orientations 3 and 4 turn 180°, 6 and 7 turn 90°, 5 and 8 turn 270°; 1 and any other
    // value leave the bitmap as decoded. Only a rotation is applied.
    when (orientation) { 3, 4 -> rotation = 180; 5, 8 -> rotation = 270; 6, 7 -> rotation = 90; else -> {} }
    if (rotation != 0) {
        val matrix = Matrix(); matrix.postRotate(rotation.toFloat())
        // createBitmap returns a new bitmap whose width and height swap for 90 and 270.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

/**
 * Gives each component one node and files it under a key per entry of its b; the key's flag is set
 * when the component's e is not 0. Nodes with an empty c are then removed one by one, and each
 * removal deletes the node from its children's c. If fewer nodes are removed than there are
 * components, the nodes left with both c and b non-empty are reported.
 */
fun detectCycles(components: ArrayList<*>) {
    val all = HashMap<g5.j_2, HashSet<g5.i_2>>(components.size)
    for (item in components) {
        val component = item as g5.c_2
        val componentNode = g5.i_2(component)
        for (interfaceClass in component.b as Set<g5.u_2>) {
            val primary = component.e == 0
            val key = g5.j_2(interfaceClass, !primary)
            if (!all.containsKey(key)) all[key] = HashSet()
            val map = all[key]!!
            // Keys with the flag false hold only components whose e is 0, and a second one there
            // throws. Keys with the flag true can collect any number of nodes.
            if (!map.isEmpty() && primary) throw IllegalArgumentException("Multiple components provide $interfaceClass.")
            map.add(componentNode)
        }
    }
    for (componentNodes in all.values) {
        for (componentNode in componentNodes) {
            for (dependency in componentNode.a.c as Set<g5.l_2>) {
                // Only dependencies whose c is 0 add links. The looked-up key's flag is
                // dependency.b == 2, and a key that no component provides is skipped.
                if (dependency.c == 0) {
                    val require = dependency.b == 2
                    val set = all[g5.j_2(dependency.a, require)] ?: continue
                    // componentNode.b gains every node under the dependency's key, and each of
                    // those nodes' c gains componentNode.
                    for (childNode in set) { componentNode.b.add(childNode); childNode.c.add(componentNode) }
                }
            }
        }
    }
    val components2 = HashSet<g5.i_2>()
    for (componentNodes3 in all.values) components2.addAll(componentNodes3)
    val components3 = HashSet<g5.i_2>()
    for (component in components2) if (component.c.isEmpty()) components3.add(component)
    var processedComponentCount = 0
    while (!components3.isEmpty()) {
        val next = components3.iterator().next(); components3.remove(next)
        processedComponentCount++
        for (child in next.b as Set<g5.i_2>) { child.c.remove(next); if (child.c.isEmpty()) components3.add(child) }
    }
    // Every node was removed, so there is no cycle. If A needs B and B needs A, neither reaches an
    // empty c, nothing is removed, and both are reported.
    if (processedComponentCount == components.size) return
    val cycleComponents = ArrayList<Any?>()
    for (component in components2) if (!component.c.isEmpty() && !component.b.isEmpty()) cycleComponents.add(component.a)
    throw g5.m_2("Dependency cycle detected: " + Arrays.toString(cycleComponents.toArray()))
}

/**
 * The type comes straight from the data's b when that is set. Otherwise a content Uri asks the
 * ContentResolver, and any other Uri looks up its path's extension, passed through C0.d_2.G, in
 * the table below. A null request data, a null path, a path with no dot or ending in a dot, or an
 * unknown extension returns null; "/sdcard/a.png" gives image/png.
 */
fun inferMimeType(context: Context, request: d2.F_2): String? {
    val data = request.b ?: return null
    var mimeType = data.b
    if (mimeType == null) {
        val uri = data.a_2
        // A null scheme is not "content", so it takes the path branch.
        if (Objects.equals(uri.scheme, "content")) {
            mimeType = context.contentResolver.getType(uri)
        } else {
            val uriPath = uri.path ?: return null
            val dotPos = uriPath.lastIndexOf(".")
            if (dotPos >= 0 && dotPos < uriPath.length - 1) {
                val ext = C0.d_2.G(uriPath.substring(dotPos + 1))
                mimeType = when (ext) {
                    "arw", "cr2", "k25", "raw" -> "image/raw"
                    "bmp", "dib" -> "image/bmp"
                    "gif" -> "image/gif"
                    "ico" -> "image/x-icon"
                    "jfi", "jif", "jpe", "jpg", "jfif", "jpeg" -> "image/jpeg"
                    "png" -> "image/png"
                    "svg", "svgz" -> "image/svg+xml"
                    "tif", "tiff" -> "image/tiff"
                    "avif" -> "image/avif"
                    "heic" -> "image/heic"
                    "heif" -> "image/heif"
                    "webp" -> "image/webp"
                    else -> null
                }
            }
        }
    }
    return mimeType
}
