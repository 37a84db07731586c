@file:JvmName("k_2")

package i0

import Z.l_2
import Z.r_2
import Z.y_2

@JvmField
val a: Y7.m_2 = Y7.m_2(16, j_2(0), app.family.A3_2(10), false)

/**
 * Message for a value the default saver cannot store.
 */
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
): Y7.m_2 {
    // The two-argument save function is wrapped before being handed to Y7.m_2.
    val wrapped = G6.s_2(save)
    return Y7.m_2(16, wrapped, restore as (Any?) -> Any?, false)
}

fun c(
    inputs: Array<Any?>,
    init: () -> Any?,
    composer: Z.m_2,
    changed: Int,
): Any? = d(inputs.copyOf(), a, init, composer, changed shl 6 and 0x1c00 or 0x180, 0)

@Suppress("UNCHECKED_CAST")
fun d(
    inputs: Array<Any?>,
    saver: i_2?,
    init: () -> Any?,
    composer: Z.m_2,
    changed: Int,
    defaults: Int,
): Any? {
    // Defaults bit 2 forces the default saver a and ignores the passed saver.
    val chosenSaver = if ((defaults and 2) != 0) a else saver
    val composerImpl = composer as r_2
    // Kayıt anahtarı, kompozisyondaki konumun anahtar özetinden türetilir.
    val key = composerImpl.T_2.toString(36)
    val actualSaver = chosenSaver as i_2
    val registry = composerImpl.j(g_2.a) as e_2?
    var holder = composerImpl.P()
    val empty = l_2.a
    // Only on first composition: the value is restored from the registry under key, otherwise init
    // runs.
    if (holder === empty) {
        val restored = registry?.d(key)?.let { actualSaver.f(it) }
        holder = a(actualSaver, registry, key, restored ?: init(), inputs)
        composerImpl.m0(holder)
    }
    val h = holder as a
    var value: Any? = null
    // The stored value is reused only when the inputs match element by element; otherwise init
    // runs again.
    if (inputs.contentEquals(h.g)) {
        value = h.d
    }
    if (value == null) {
        value = init()
    }
    val invalid = composerImpl.h(h) or
        ((changed and 0x70 xor 0x30) > 32 && composerImpl.h(actualSaver) || (changed and 0x30) == 32) or
        composerImpl.h(registry) or
        composerImpl.f(key) or
        composerImpl.h(value) or
        composerImpl.h(inputs)
    var effect = composerImpl.P()
    // The effect is rebuilt on first use or when any tracked argument changed.
    if (invalid || effect === empty) {
        effect = app.admin.S(h, actualSaver, registry, key, value, inputs)
        composerImpl.m0(effect)
    }
    y_2.k(effect as () -> Unit, composerImpl)
    return value
}

@Suppress("UNCHECKED_CAST")
fun e(composer: Z.m_2): c_2 {
    val composerImpl = composer as r_2
    composerImpl.b0(1967008021)
    val inputs = arrayOfNulls<Any>(0)
    val saver = c_2.g
    var factory = composerImpl.P()
    if (factory === l_2.a) {
        factory = app.family.J3_2(1)
        composerImpl.m0(factory)
    }
    // 3456 is 0xD80, the change mask passed on to d.
    val holder = d(inputs.copyOf(), saver, factory as () -> Any?, composerImpl, 3456, 0) as c_2
    holder.c = composerImpl.j(g_2.a) as e_2?
    composerImpl.p(false)
    return holder
}
