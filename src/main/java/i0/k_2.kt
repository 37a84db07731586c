/*
 * Compose helpers that keep a value across recomposition and restore it from the
 * LocalSaveableStateRegistry. d does the work: on first composition it looks up a restored value
 * under a key built from the composite key hash, or calls init, stores a holder in the slot table
 * and then schedules a SideEffect built from the current arguments. c and e call d with preset
 * savers and flags. Slot reads happen in a fixed order, so calls must come in the same order on
 * each composition.
 */
@file:JvmName("k_2")
@file:OptIn(InternalComposeApi::class)

package i0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import app.family.DefaultValueProvider
import app.family.MomentLambda
import app.social.DispatchFunction

/**
 * j_2(0) returns its second argument, so saving hands the value back unchanged.
 */
@JvmField
val a: Saver<Any?, Any> = Saver(j_2(0), MomentLambda(10))

fun a(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. " +
        "The default implementation only supports types " +
        "which can be stored inside the Bundle. " +
        "Please consider implementing a custom Saver for this class and " +
        "pass it to rememberSaveable()."

@Suppress("UNCHECKED_CAST")
fun b(
    save: (Any?, Any?) -> Any?,
    restore: (List<Any?>) -> Any?,
): Saver<Any?, Any> {
    // The two-argument save function is wrapped before being handed to Saver.
    val wrapped = DispatchFunction(save)
    return Saver(wrapped, restore as (Any?) -> Any?)
}

fun c(
    inputs: Array<Any?>,
    init: () -> Any?,
    composer: Composer,
    changed: Int,
): Any? = d(inputs.copyOf(), a, init, composer, changed shl 6 and 0x1c00 or 0x180, 0)

@Suppress("UNCHECKED_CAST")
fun d(
    inputs: Array<Any?>,
    saver: Saver<Any?, Any>?,
    init: () -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): Any? {
    // Bit 2 of defaults forces saver a, whatever was passed.
    val chosenSaver = if ((defaults and 2) != 0) a else saver
    val composerImpl = composer
    // Kayıt anahtarı, kompozisyondaki konumun anahtar özetinden türetilir.
    val key = composerImpl.compositeKeyHashCode.toString(36)
    val actualSaver = chosenSaver as Saver<Any?, Any>
    val registry = composerImpl.consume(LocalSaveableStateRegistry)
    var holder = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (holder === empty) {
        val restored = registry?.consumeRestored(key)?.let { actualSaver.restore(it) }
        holder = a(actualSaver, registry, key, restored ?: init(), inputs)
        composerImpl.updateRememberedValue(holder)
    }
    val h = holder as a
    var value: Any? = null
    // h.d is reused only when inputs equal h.g element by element; otherwise, or when h.d is null,
    // init runs again.
    if (inputs.contentEquals(h.g)) {
        value = h.d
    }
    if (value == null) {
        value = init()
    }
    // With 0x180, 0x00 xor 0x30 gives 48 > 32, so the saver is compared; with 0x20 the xor gives
    // 16, but 0x20 and 0x30 equals 32 and forces invalidation. Because or does not short-circuit,
    // every later changed() call still runs.
    val invalid = composerImpl.changed(h) or
        ((changed and 0x70 xor 0x30) > 32 && composerImpl.changed(actualSaver) || (changed and 0x30) == 32) or
        composerImpl.changed(registry) or
        composerImpl.changed(key) or
        composerImpl.changed(value) or
        composerImpl.changed(inputs)
    var effect = composerImpl.rememberedValue()
    if (invalid || effect === empty) {
        effect = app.admin.ActionRunner(h, actualSaver, registry, key, value, inputs)
        composerImpl.updateRememberedValue(effect)
    }
    val sideEffect: @Composable () -> Unit = { SideEffect(effect as () -> Unit) }
    (sideEffect as (Composer, Int) -> Unit)(composerImpl, 0)
    return value
}

@Suppress("UNCHECKED_CAST")
fun e(composer: Composer): c_2 {
    val composerImpl = composer
    // The fixed group key must be closed by the endReplaceGroup below.
    composerImpl.startReplaceGroup(1967008021)
    val inputs = arrayOfNulls<Any>(0)
    val saver = c_2.g
    var factory = composerImpl.rememberedValue()
    if (factory === Composer.Empty) {
        // The init object is remembered, so the same one is passed on every composition.
        factory = DefaultValueProvider(1)
        composerImpl.updateRememberedValue(factory)
    }
    val holder = d(inputs.copyOf(), saver, factory as () -> Any?, composerImpl, 3456, 0) as c_2
    holder.c = composerImpl.consume(LocalSaveableStateRegistry)
    composerImpl.endReplaceGroup()
    return holder
}
