package app.login

import G6.X_2
import L0.r0_2
import V.B0_2
import V.O2_2
import V.R1_2
import V.U1_2
import V.q3_2
import Z.I0_2
import Z.M0
import Z.d0_2
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AuthOptionsDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MeydanDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import app.family.A3_2
import app.family.F3_2
import app.family.G3_2
import app.family.P4_2
import app.family.V1_2
import app.family.V4_2
import app.family.W3
import app.family.i4_2
import app.family.p4_2
import app.family.r3_2
import app.family.s2_2
import app.family.v2_2
import app.family.v5
import java.lang.reflect.InvocationTargetException
import x.C0_2
import x.F0_2
import x.y0_2

/**
 * Identical characters always match; with ignoreCase off, no other pair matches.
 */
fun charsEqual(a: Char, b: Char, ignoreCase: Boolean): Boolean {
        if (a == b) return true
        if (!ignoreCase) return false
        // Hem büyük hem küçük harf karşılaştırması — farklı Unicode
        // büyük/küçük harf çokgenleri olan harfler için gerekli.
        val aUpper = a.uppercaseChar()
        val bUpper = b.uppercaseChar()
        if (aUpper == bUpper) return true
        return aUpper.lowercaseChar() == bUpper.lowercaseChar()
    }

// Searches the groups in the range and their children for a group keyed 206 whose first slot refers to [target].
fun findNodeIndex(
    tree: I0_2,
    target: Z.u_2,
    startExcl: Int,
    endExcl: Int,
): Int? {
    // Walks sibling groups from startExcl up to endExcl and searches each one's children before
    // moving on, so the first match in document order wins. Returns null when no group in the
    // range matches.
    var i = startExcl
    while (i < endExcl) {
        val groups = tree.b
        // Each group takes five ints and the fourth holds the group's size, so end is the index
        // just past this group and all its descendants. Example: group 10 with size 4 gives end
        // 14.
        val end = groups[i * 5 + 3] + i
        if (tree.j(i) && tree.i(i) == 206 && tree.p(groups, i) == Z.s_2.e) {
            val data = tree.h(i, 0)
            if (data is Z.o && data.a == target) {
                return i
            }
        }
        // Only groups that tree.d reports as having children are searched again, and only within
        // their own range.
        if (tree.d(i)) {
            findNodeIndex(tree, target, i + 1, end)?.let { return it }
        }
        // Skips the whole subtree, which the recursive call has already covered.
        i = end
    }
    return null
}

/**
 * The m.a case yields null, so no MIME filter is applied for it.
 */
fun m.d_2.getMimeType(): String? =
    when (this) {
        is m.b_2 -> "image/*"
        is m.c_2 -> "video/*"
        is m.a -> null
    }

/**
 * isSpaceChar also accepts no-break spaces such as U+00A0, which isWhitespace rejects, so either
 * test alone would miss some blanks.
 */
fun Char.isSpaceOrWhitespace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

/**
 * The field must be exactly four bytes. Any non-zero int reads as true.
 */
fun Parcel.readBooleanField(header: Int): Boolean {
    checkFieldSize(header, 4)
    return readInt() != 0
}

/**
 * Reads numBits0 bits. An all-ones value escapes to a further numBits1 bits that are added on, and
 * an all-ones second part escapes to numBits2 more. Returns -1 when b() reports fewer bits left
 * than the next part needs. Example with (5, 8, 16): 31 then 10 gives 41, and the largest result
 * is 31 + 255 + 65535.
 */
fun B2.M_2.readExtendedBits(
    numBits0: Int,
    numBits1: Int,
    numBits2: Int,
): Int {
    // Each width must stay at or below 31, so that 1 shl width never reaches the sign bit.
    g2.j_2.e(maxOf(numBits0, numBits1, numBits2) <= Integer.SIZE - 1)
    val maxValue0 = (1 shl numBits0) - 1
    val maxValue1 = (1 shl numBits1) - 1
    C0.d_2.g(C0.d_2.g(maxValue0, maxValue1), 1 shl numBits2)
    if (b() < numBits0) return -1

    var extendedBits = i(numBits0)
    // Only the all-ones value read from the first part continues to the second part. Any smaller
    // value is the whole result.
    if (extendedBits == maxValue0) {
        if (b() < numBits1) return -1
        val bits1 = i(numBits1)
        extendedBits += bits1
        if (bits1 == maxValue1) {
            if (b() < numBits2) return -1
            extendedBits += i(numBits2)
        }
    }
    return extendedBits
}

/**
 * The header size must be 4. Otherwise I3.e_2 is thrown before the int is read.
 */
fun Parcel.readIntField(header: Int): Int {
    checkFieldSize(header, 4)
    val value = readInt()
    return value
}

/**
 * The header size must be 8. Otherwise I3.e_2 is thrown before the long is read.
 */
fun Parcel.readLongField(header: Int): Long {
    checkFieldSize(header, 8)
    val value = readLong()
    return value
}

// The field size sits in the header's upper half; 0xffff there means the size follows as an int.
fun Parcel.readFieldSize(header: Int): Int {
    // The mask keeps only the upper 16 bits, and -65536 is those bits all set. Example: header
    // 0x00040002 gives size 4, while header 0xFFFF0002 takes the size from the next int.
    return if ((header and 0xffff.inv()) != -65536) {
        (header shr 16).toChar().code
    } else {
        readInt()
    }
}

/**
 * The Long holds two floats, one in the upper 32 bits and one in the lower. Each is lowered by
 * amount, clamped at zero and repacked by f2.h_2.b. Example: (10f, 3f) shrunk by 5 gives (5f, 0f).
 */
fun Long.shrinkOffset(amount: Float): Long {
    val newTop = maxOf(0f, Float.fromBits((this shr 32).toInt()) - amount)
    val newBottom = maxOf(0f, Float.fromBits((this and 0xffffffffL).toInt()) - amount)
    return f2.h_2.b(newTop, newBottom)
}

fun B2.M_2.skipOptionalFlags() {
    u(3)
    u(8)
    // Both flags are read before either optional field, because the two flag bits come first in
    // the stream and the fields follow them.
    val hasSubsampleInfo = h()
    val hasExtendedHeader = h()
    if (hasSubsampleInfo) u(5)
    if (hasExtendedHeader) u(6)
}

fun B2.M_2.skipHeaderParams() {
    // The 2-bit mode works as follows. Mode 0 has a fixed six-bit body. Modes 1 and 2 carry a band
    // count. Mode 3 reads the count and nothing after it.
    val mode = i(2)
    if (mode == 0) {
        u(6)
        return
    }
    // The +1 means at least one band is present even when the stored count is zero.
    val numBands = readExtendedBits(5, 8, 16) + 1
    when (mode) {
        1 -> u(numBands * 7)
        2 -> {
            val fineSteps = h()
            // Fine steps read the index from 8 bits at scale 1. Coarse steps read it from 6 bits
            // at scale 5. Example: a coarse value of 36 gives index 180.
            val bandScale = if (fineSteps) 1 else 5
            val bandBits = if (fineSteps) 7 else 5
            val bandMask = if (fineSteps) 8 else 6
            var band = 0
            while (band < numBands) {
                val reflectionIndex =
                    if (h()) {
                        u(7)
                        0
                    } else {
                        if (i(2) == 3 && i(bandBits) * bandScale != 0) {
                            t()
                        }
                        val index = i(bandMask) * bandScale
                        // Indexes 0 and 180 make one fewer t() call than any other index.
                        if (index != 0 && index != 180) t()
                        t()
                        index
                    }
                // A set flag here makes the next band share this one's values.
                if (reflectionIndex != 0 && reflectionIndex != 180 && h()) {
                    // The extra increment consumes the band that shares these values. band may
                    // then pass numBands, and the while test still ends the loop.
                    band++
                }
                band++
            }
        }
    }
}

fun Parcel.skipUnknownField(header: Int) {
    // Moves past the payload using only the size in the header, whatever type the field has.
    val size = readFieldSize(header)
    setDataPosition(dataPosition() + size)
}

fun w.F_2.createDefaultState(exit: w.G_2): w.t_2 {
    val sizeTransform = w.M_2(true, w.e_2.b)
    return w.t_2(this, exit, 0.0f, sizeTransform)
}

fun collectAncestorValues(
    reader: I0_2,
    group: Int,
    data: Int?,
): ArrayList<*> {
    // The first entry pairs the starting group with data. Each later entry pairs an ancestor with
    // the anchor of the group below it.
    var value: Any? = data
    val builder: H2.e_2 = k0.h_2(reader)
    var current = group
    var parent = reader.q(current)
    var anchor: Z.a = reader.a(current)
    // Ends after the root, whose parent index is negative.
    while (current >= 0) {
        builder.l(reader.a.p(current), value)
        if (parent >= 0) {
            val parentAnchor = reader.a(parent)
            val grandParent = reader.q(parent)
            value = anchor
            anchor = parentAnchor
            current = parent
            parent = grandParent
            continue
        }
        // Reached only at the root. current becomes negative and the loop stops.
        current = parent
        value = anchor
    }
    return builder.a_2 as ArrayList<*>
}

fun Parcel.readObjectHeader(): Int {
    val header = readInt()
    val size = readFieldSize(header)
    // start is taken after readFieldSize, so an extended size int is not counted in the object
    // body.
    val start = dataPosition()
    // The header's low 16 bits must carry the object marker. Anything else means the parcel is not
    // positioned at an object.
    if (header.toChar() != '\u4f45') {
        throw I3.e_2("Expected object header. Got 0x" + Integer.toHexString(header), this)
    }

    val end = start + size
    // end < start catches int overflow from a huge size, and end beyond dataSize catches a
    // truncated parcel. The returned end is the position enforceFullyRead later expects.
    if (end < start || end > dataSize()) {
        throw I3.e_2("Size read is invalid start=$start end=$end", this)
    }
    return end
}

fun Parcel.checkExactSize(size: Int, expected: Int) {
    if (size != expected) {
        throw I3.e_2(
            "Expected size $expected got $size" + " (0x${Integer.toHexString(size)})",
            this,
        )
    }
}

fun Parcel.checkFieldSize(header: Int, expected: Int) {
    // Reads and checks the size in one step, consuming the extended size int when the header calls
    // for it.
    val size = readFieldSize(header)
    if (size != expected) {
        throw I3.e_2(
            "Expected size $expected got $size" + " (0x${Integer.toHexString(size)})",
            this,
        )
    }
}

fun animatedTransitionContent(
    transition: y0_2,
    modifier: l0.s_2,
    transitionSpec: f7.c_2,
    contentAlignment: l0.f_2,
    contentKey: f7.c_2,
    content: h0.d_2,
    composer: Z.m_2,
    changed: Int,
) {
    val impl = composer as Z.r_2
    impl.d0(-114689412)
    // Each parameter gets a 3-bit slot above a low force bit. In a slot, 4 means the argument
    // differs from the last call and 2 means it is equal. Slots the caller has already filled are
    // kept as given.
    var dirty = if ((changed and 6) == 0) (if (impl.f(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.f(modifier)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (impl.h(transitionSpec)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.f(contentAlignment)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (impl.h(contentKey)) 16384 else 8192)
    if ((0x30000 and changed) == 0) dirty = dirty or (if (impl.h(content)) 131072 else 65536)
    // 74898 is 0x12492: all six slots read "equal" and the force bit is clear, so the body is
    // skipped whenever the composer allows it.
    if ((0x12493 and dirty) == 74898 && impl.D()) {
        impl.V()
    } else {
        impl.j(r0_2.n) as h1.m_2
        // True only when transition differs from the previous call. The remembered scope, visible
        // list and content map are rebuilt then.
        val transitionChanged = (dirty and 0xe) == 4
        val empty = Z.l_2.a
        // Remembered values are read back in call order, so these P/m0 pairs must keep the same
        // sequence on every composition.
        var rootScopeValue = impl.P()
        if (transitionChanged || rootScopeValue === empty) {
            rootScopeValue = w.k_2(transition, contentAlignment)
            impl.m0(rootScopeValue)
        }
        val rootScope = rootScopeValue as w.k_2
        var visibleValue = impl.P()
        if (transitionChanged || visibleValue === empty) {
            val list = j0.p_2()
            visibleValue = list
            list.addAll(listOf(transition.a_2.e()))
            impl.m0(visibleValue)
        }
        val currentlyVisible = visibleValue as j0.p_2
        var contentMapValue = impl.P()
        if (transitionChanged || contentMapValue === empty) {
            contentMapValue = u.J_2()
            impl.m0(contentMapValue)
        }
        val contentMap = contentMapValue as u.J_2
        val currentState = transition.a_2
        // The current state must always be in the visible list. When it is missing, the list
        // restarts with it alone.
        if (!currentlyVisible.contains(currentState.e())) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState.e())
        }
        val targetState = transition.d
        // Once current and target agree, the visible list shrinks to the current state only.
        if (currentState.e() == targetState.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState.e()) {
                currentlyVisible.clear()
                currentlyVisible.add(currentState.e())
            }
            if (contentMap.e != 1 || contentMap.c(currentState.e())) {
                contentMap.a()
            }
            rootScope.b = contentAlignment
        }
        // While moving to a target that is not yet shown, an entry with the same contentKey is
        // replaced in place. Each key therefore appears once and keeps its position. Without such
        // an entry, the target is appended.
        if (currentState.e() != targetState.value && !currentlyVisible.contains(targetState.value)) {
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey.invoke(iterator.next()) == contentKey.invoke(targetState.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible.set(index, targetState.value)
            }
        }
        // Content lambdas are rebuilt only when the map lacks the current or the target state.
        // Each branch opens and closes its own group.
        if (contentMap.c(targetState.value) && contentMap.c(currentState.e())) {
            impl.b0(915535767)
            impl.p(false)
        } else {
            impl.b0(912931457)
            contentMap.a()
            val size = currentlyVisible.size
            for (index in 0 until size) {
                val stateForContent = currentlyVisible[index]
                contentMap.m(
                    stateForContent,
                    h0.i_2.d(
                        885640742,
                        w.d_2(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content),
                        impl,
                    ),
                )
            }
            impl.p(false)
        }
        val segment = transition.f()
        val scopeChanged = impl.f(rootScope)
        val transformInvalid = impl.f(segment) or scopeChanged
        var transformValue = impl.P()
        if (transformInvalid || transformValue === empty) {
            transformValue = transitionSpec.invoke(rootScope) as w.t_2
            impl.m0(transformValue)
        }
        val contentTransform = transformValue as w.t_2
        val rootScopeChanged = impl.f(rootScope)
        var animateValue = impl.P()
        if (rootScopeChanged || animateValue === empty) {
            animateValue = Z.y_2.A(false)
            impl.m0(animateValue)
        }
        val shouldAnimateSize = animateValue as d0_2
        val sizeTransform = Z.y_2.G(contentTransform.d, impl)
        val scopeTransition = rootScope.a
        // Size animation is switched off once the scope's transition settles and switched on only
        // while a size transform exists. Otherwise it keeps its last value.
        if (scopeTransition.a_2.e() == scopeTransition.d.value) {
            shouldAnimateSize.value = false
        } else if (sizeTransform.value != null) {
            shouldAnimateSize.value = true
        }
        var sizeModifier: l0.s_2 = l0.p_2.a
        if (shouldAnimateSize.value as Boolean) {
            impl.b0(249037309)
            val sizeAnimation = C0_2.a(rootScope.a, F0_2.h, null, impl, 0, 2)
            val animationChanged = impl.f(sizeAnimation)
            var modifierValue = impl.P()
            if (animationChanged || modifierValue === empty) {
                val transform = sizeTransform.value as w.M_2?
                if (transform == null || transform.a) {
                    sizeModifier = g5.s_2.u(sizeModifier)
                }
                modifierValue = sizeModifier.k(w.j_2(rootScope, sizeAnimation, sizeTransform))
                impl.m0(modifierValue)
            }
            sizeModifier = modifierValue as l0.s_2
            impl.p(false)
        } else {
            impl.b0(249353726)
            impl.p(false)
        }
        val layoutModifier = modifier.k(sizeModifier)
        var measurePolicyValue = impl.P()
        // Remembered once and never rekeyed.
        if (measurePolicyValue === empty) {
            measurePolicyValue = w.f_2(rootScope)
            impl.m0(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as w.f_2
        val compoundKeyHash = impl.T_2.hashCode()
        val localMap = impl.l()
        val materialized = l0.a.d(impl, layoutModifier)
        val nodeFactory = K0.j_2.b
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        Z.y_2.I(impl, K0.j_2.f, measurePolicy)
        Z.y_2.I(impl, K0.j_2.e, localMap)
        val setCompositeKeyHash = K0.j_2.g
        if (impl.S || impl.P() != compoundKeyHash) {
            t0.d_2.k(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
        }
        Z.y_2.I(impl, K0.j_2.d, materialized)
        impl.b0(-1491001814)
        val count = currentlyVisible.size
        // Each visible state composes inside a group keyed by its contentKey, so its content
        // follows the key rather than its index in the list.
        for (index in 0 until count) {
            val stateForContent = currentlyVisible[index]
            impl.Z(1908315325, contentKey.invoke(stateForContent))
            val itemContent = contentMap.g(stateForContent) as f7.e_2?
            if (itemContent == null) {
                impl.b0(-971711888)
            } else {
                impl.b0(1908317105)
                itemContent.invoke(impl, 0)
            }
            // Two closes are needed here: one for the branch group and one for the keyed group.
            impl.p(false)
            impl.p(false)
        }
        impl.p(false)
        impl.p(true)
    }
    // On recomposition the scope rebuilds this call from the original arguments and the original
    // changed flags.
    val scope = impl.t()
    if (scope != null) {
        scope.d = U1_2(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
    }
}

fun animatedScreenContent(
    state: x6.n_2,
    modifier: l0.s_2,
    transitionSpec: f7.c_2,
    contentAlignment: l0.f_2,
    label: String,
    contentKey: f7.c_2,
    composer: Z.m_2,
    changed: Int,
) {
    val content = x6.k_2.H
    val impl = composer as Z.r_2
    impl.d0(2132720749)
    // The 0x30, 0xc00 and 0x30000 bits pre-fill the modifier, alignment and contentKey slots. This
    // function does not compare those arguments.
    val stateDirty =
        (
            if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.f(state) else impl.h(state)) 4 else 2) or changed
            } else {
                changed
            }
        ) or 0x30
    val specDirty =
        (if ((changed and 0x180) == 0) stateDirty or (if (impl.h(transitionSpec)) 256 else 128) else stateDirty) or 0xc00
    var dirty =
        (if ((changed and 0x6000) == 0) specDirty or (if (impl.f(label)) 16384 else 8192) else specDirty) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.h(content)) 1048576 else 524288)
    }
    val usedModifier: l0.s_2
    val usedAlignment: l0.f_2
    val usedContentKey: f7.c_2
    // 599186 is 0x92492: all seven slots read "equal" and no force bit is set.
    if ((0x92493 and dirty) == 599186 && impl.D()) {
        impl.V()
        usedModifier = modifier
        usedAlignment = contentAlignment
        usedContentKey = contentKey
    } else {
        // Only state, transitionSpec, label and content reach the transition. The modifier,
        // alignment and contentKey passed on are these fixed values.
        val defaultModifier = l0.p_2.a
        val defaultAlignment = l0.d_2.a
        val defaultContentKey = w.c_2.b
        // Keeps state's slot as it is and moves label's slot from bits 13-15 down to bits 4-6,
        // which is the second slot of the callee.
        val transition = C0_2.d(state, label, impl, (dirty and 0xe) or ((dirty shr 9) and 0x70), 0)
        val shifted = dirty shr 3
        animatedTransitionContent(
            transition,
            defaultModifier,
            transitionSpec,
            defaultAlignment,
            defaultContentKey,
            content,
            impl,
            (dirty and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000),
        )
        usedModifier = defaultModifier
        usedAlignment = defaultAlignment
        usedContentKey = defaultContentKey
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = U1_2(state, usedModifier, transitionSpec, usedAlignment, label, usedContentKey, changed)
    }
}

fun appRoot(app: com.pelvalin.app.b_2, composer: Z.m_2, changed: Int) {
    val impl = composer as Z.r_2
    impl.d0(-1594454352)
    val dirty = if ((changed and 6) == 0) (if (impl.h(app)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && impl.D()) {
        impl.V()
    } else {
        val navigators = arrayOf<n3.M_2>()
        val localContext = AndroidCompositionLocals_androidKt.b
        val context = impl.j(localContext) as Context
        val saveInputs = navigators.copyOf(0)
        val saveNavState = o3.p_2.a
        val restoreNavState = n3.L_2(2, context)
        val saver = Y7.m_2(16, saveNavState, restoreNavState, false)
        val contextChanged = impl.h(context)
        var initValue = impl.P()
        val empty = Z.l_2.a
        // The initializer is recreated whenever the context differs.
        if (contextChanged || initValue === empty) {
            initValue = X.b_2(8, context)
            impl.m0(initValue)
        }
        val navController = i0.k_2.d(saveInputs, saver, initValue as f7.a, impl, 0, 4) as n3.B_2
        impl.b0(-1097084989)
        val navChanged = impl.f(navController)
        var actionsValue = impl.P()
        if (navChanged || actionsValue === empty) {
            actionsValue = r6.a(navController)
            impl.m0(actionsValue)
        }
        val actions = actionsValue as r6.a
        impl.p(false)
        impl.b0(-1097080373)
        val firstEffectChanged = impl.h(app) or impl.h(actions)
        var firstEffectValue = impl.P()
        if (firstEffectChanged || firstEffectValue === empty) {
            firstEffectValue = r6.d_2(app, actions, null)
            impl.m0(firstEffectValue)
        }
        val firstEffect = firstEffectValue as f7.e_2
        impl.p(false)
        // Each of the three effects is handed Unit as its key. Their lambdas are re-remembered
        // when app, actions or the context change.
        Z.y_2.g(impl, firstEffect, Unit)
        impl.b0(-1097071259)
        val secondEffectChanged = impl.h(app) or impl.h(actions)
        var secondEffectValue = impl.P()
        if (secondEffectChanged || secondEffectValue === empty) {
            secondEffectValue = r6.e_2(app, actions, null)
            impl.m0(secondEffectValue)
        }
        val secondEffect = secondEffectValue as f7.e_2
        impl.p(false)
        Z.y_2.g(impl, secondEffect, Unit)
        val effectContext = impl.j(localContext) as Context
        impl.b0(-1097045218)
        val thirdEffectChanged = impl.h(app) or impl.h(actions) or impl.h(effectContext)
        var thirdEffectValue = impl.P()
        if (thirdEffectChanged || thirdEffectValue === empty) {
            thirdEffectValue = r6.f_2(app, actions, effectContext, null)
            impl.m0(thirdEffectValue)
        }
        val thirdEffect = thirdEffectValue as f7.e_2
        impl.p(false)
        Z.y_2.g(impl, thirdEffect, Unit)
        val pkInvite = c.a.R(app.P, impl, 0)
        val modifierCompanion = l0.p_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val boxPolicy = D.s_2.e(l0.d_2.a, false)
        val keyHash = impl.T_2.hashCode()
        val locals = impl.l()
        val boxModifier = l0.a.d(impl, fillMaxSize)
        val nodeFactory = K0.j_2.b
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        Z.y_2.I(impl, K0.j_2.f, boxPolicy)
        Z.y_2.I(impl, K0.j_2.e, locals)
        val setCompositeKeyHash = K0.j_2.g
        if (impl.S || impl.P() != keyHash) {
            t0.d_2.k(keyHash, impl, keyHash, setCompositeKeyHash)
        }
        Z.y_2.I(impl, K0.j_2.d, boxModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        impl.b0(-255362057)
        var enterValue = impl.P()
        if (enterValue === empty) {
            enterValue = l6.q_2(25)
            impl.m0(enterValue)
        }
        val enterTransition = enterValue as f7.c_2
        var exitValue = C0.a.g(impl, false, -255360360)
        if (exitValue === empty) {
            exitValue = l6.q_2(26)
            impl.m0(exitValue)
        }
        val exitTransition = exitValue as f7.c_2
        impl.p(false)
        impl.b0(-255350504)
        val graphChanged = impl.h(app) or impl.h(navController) or impl.h(actions)
        var graphValue = impl.P()
        if (graphChanged || graphValue === empty) {
            graphValue = n6.g_2(app, navController, actions, 4)
            impl.m0(graphValue)
        }
        val buildGraph = graphValue as f7.c_2
        impl.p(false)
        f2.h_2.e(
            navController, null, null, null, enterTransition, exitTransition, null, null, null, buildGraph,
            impl, 1769520, 0,
        )
        val invite = pkInvite.value as PkInviteEvent?
        impl.b0(-255078238)
        // The invite layer is composed only while pkInvite holds an event. It is drawn after the
        // nav host inside the same box.
        if (invite != null) {
            impl.b0(-1501761345)
            val inviteActionChanged = impl.h(actions)
            var inviteActionValue = impl.P()
            if (inviteActionChanged || inviteActionValue === empty) {
                inviteActionValue = l6.u_2(actions, 3)
                impl.m0(inviteActionValue)
            }
            val onInviteAction = inviteActionValue as f7.c_2
            impl.p(false)
            g0.c_2.g(app, invite, onInviteAction, impl, dirty and 0xe)
        }
        impl.p(false)
        impl.b0(-255067857)
        val overlayActionChanged = impl.h(actions)
        var overlayActionValue = impl.P()
        if (overlayActionChanged || overlayActionValue === empty) {
            overlayActionValue = G6.t_2(actions, 4)
            impl.m0(overlayActionValue)
        }
        val overlayAction = overlayActionValue as f7.a
        impl.p(false)
        V_2.f(app, overlayAction, impl, dirty and 0xe)
        val miniRoom = c.a.R(app.F, impl, 0).value as S5.g_2?
        impl.b0(-255059637)
        // The bubble is composed only while app.F holds a room, and its position is read from
        // app.G.
        if (miniRoom != null) {
            val miniRoomOffset = c.a.R(app.G, impl, 0)
            impl.b0(-1501738047)
            val openChanged = impl.h(app) or impl.h(actions) or impl.f(miniRoom)
            var openValue = impl.P()
            if (openChanged || openValue === empty) {
                openValue = r3_2(app, actions, miniRoom, 17)
                impl.m0(openValue)
            }
            val onOpenRoom = openValue as f7.a
            impl.p(false)
            impl.b0(-1501732064)
            val closeChanged = impl.h(app) or impl.h(actions)
            var closeValue = impl.P()
            if (closeChanged || closeValue === empty) {
                closeValue = l6.t_2(app, actions, 2)
                impl.m0(closeValue)
            }
            val onCloseRoom = closeValue as f7.a
            impl.p(false)
            val offset = (miniRoomOffset.value as r0.b_2).a
            impl.b0(-1501728073)
            val moveChanged = impl.h(app)
            var moveValue = impl.P()
            // Remembered per app instance and bound to app's moveMiniRoom.
            if (moveChanged || moveValue === empty) {
                val moveMiniRoom =
                    i4_2(1, app, com.pelvalin.app.b_2::class.java, "moveMiniRoom", "moveMiniRoom-k-4lQ0M(J)V", 0, 29)
                impl.m0(moveMiniRoom)
                moveValue = moveMiniRoom
            }
            val moveRef = moveValue as l7.e_2
            impl.p(false)
            val onMoveRoom = moveRef as f7.c_2
            val bubbleModifier =
                androidx.compose.foundation.layout.a.r(
                    D.e_2.j(boxScope.a(modifierCompanion, l0.d_2.t)),
                    0.0f,
                    0.0f,
                    12f,
                    96f,
                    3,
                )
            miniRoomBubble(miniRoom.b, miniRoom.c, onOpenRoom, onCloseRoom, offset, onMoveRoom, bubbleModifier, impl, 0)
        }
        impl.p(false)
        impl.p(true)
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = H6.d_2(app, changed, 25)
    }
}

fun animatedAsset(
    asset: String,
    size: Float,
    modifier: l0.s_2,
    autoplay: Boolean,
    composer: Z.m_2,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as Z.r_2
    impl.d0(-1003997403)
    var dirty = if ((changed and 6) == 0) (if (impl.f(asset)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.c(size)) 32 else 16)
    var fullDirty = dirty or 0x180
    // Bit 8 of defaults means autoplay was omitted. Its slot is then pre-filled and play becomes
    // true.
    val autoplayDefaulted = defaults and 8
    if (autoplayDefaulted != 0) {
        fullDirty = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        fullDirty = fullDirty or (if (impl.g(autoplay)) 2048 else 1024)
    }
    var play = autoplay
    val usedModifier: l0.s_2
    if ((fullDirty and 0x493) == 1170 && impl.D()) {
        impl.V()
        usedModifier = modifier
    } else {
        val defaultModifier = l0.p_2.a
        if (autoplayDefaulted != 0) {
            play = true
        }
        // Only a case-insensitive .svga suffix goes to V_2.g. Every other asset goes to
        // animatedImage, including a URL whose query follows the extension.
        if (asset.endsWith(".svga", ignoreCase = true)) {
            impl.b0(278619292)
            // Masking with 0x1ffe forwards the four slots without the force bit.
            V_2.g(asset, size, defaultModifier, play, impl, fullDirty and 0x1ffe)
            impl.p(false)
        } else {
            impl.b0(278621021)
            animatedImage(asset, size, defaultModifier, play, impl, fullDirty and 0x1ffe)
            impl.p(false)
        }
        usedModifier = defaultModifier
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = app.feature.N_2(asset, size, usedModifier, play, changed, defaults)
    }
}

fun forgotPasswordScreen(app: com.pelvalin.app.b_2, onBack: f7.a, composer: Z.m_2, changed: Int) {
    val impl = composer as Z.r_2
    impl.d0(2072073207)
    var dirty = if ((changed and 6) == 0) (if (impl.h(app)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.h(onBack)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.D()) {
        impl.V()
    } else {
        impl.b0(-1163425463)
        val appChanged = impl.h(app)
        var initializerValue = impl.P()
        // The initializer is rebuilt when app changes. The view model is requested with a null
        // key, so there is one instance per owner.
        if (appChanged || initializerValue === Z.l_2.a) {
            initializerValue = C6.d_2(app, 27)
            impl.m0(initializerValue)
        }
        val initializer = initializerValue as f7.c_2
        impl.p(false)
        // Composing without a ViewModelStoreOwner throws.
        val owner =
            Y1.a.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel =
            Q7.d_2.K(
                B_2::class,
                owner,
                null,
                c6.a.m(B_2::class.java, A5.d_2(21), initializer),
                if (owner is androidx.lifecycle.k_2) owner.c() else X1.a.b,
                impl,
            ) as B_2
        val config = Z.y_2.o(app.Q, impl).value as AppConfigDto?
        val authOptions: AuthOptionsDto? = config?.g
        // The flow is email-only when options exist and c is false. When options are missing,
        // phone entry stays allowed.
        val emailOnly = authOptions != null && !authOptions.c
        val phoneAllowed = !emailOnly
        val step = viewModel.c.d()
        // Step 1 shows the request form and step 2 the code and new-password form. Any other
        // value, 0 included, shows the completion screen.
        if (step != 1) {
            if (step != 2) {
                impl.b0(-1163367661)
                p_2.a(
                    "\u015eifren de\u011fi\u015fti",
                    "Yeni \u015fifrenle giri\u015f yapabilirsin. G\u00fcvenli\u011fin i\u00e7in di\u011fer cihazlardaki oturumlar kapat\u0131ld\u0131.",
                    onBack,
                    h0.i_2.d(-1406411976, c6.b_2(8, onBack), impl),
                    impl,
                    ((dirty shl 3) and 0x380) or 0xc36,
                )
                impl.p(false)
            } else {
                impl.b0(-1163393094)
                // The SMS wording is used only when the request carries b.
                val request = viewModel.i.value as C_2?
                p_2.a(
                    "Yeni \u015fifre belirle",
                    if (request?.b != null) {
                        "Hesap varsa kodu SMS ile g\u00f6nderdik. Kodu ve yeni \u015fifreni gir."
                    } else {
                        "Hesap varsa kodu g\u00f6nderdik. Gelen kutunu ve spam klas\u00f6r\u00fcn\u00fc kontrol et. Yeni kodu yar\u0131n isteyebilirsin."
                    },
                    onBack,
                    h0.i_2.d(1688250712, D6.Q_2(viewModel, 16, onBack), impl),
                    impl,
                    ((dirty shl 3) and 0x380) or 0xc06,
                )
                impl.p(false)
            }
        } else {
            impl.b0(-1163415440)
            p_2.a(
                "\u015eifremi unuttum",
                if (!emailOnly) {
                    "Hesab\u0131na ba\u011fl\u0131 e-posta ya da telefonu gir; s\u0131f\u0131rlama kodu g\u00f6nderelim."
                } else {
                    "Hesab\u0131na ba\u011fl\u0131 e-postay\u0131 gir; s\u0131f\u0131rlama kodu g\u00f6nderelim."
                },
                onBack,
                h0.i_2.d(1108973729, v_2(0, viewModel, phoneAllowed), impl),
                impl,
                ((dirty shl 3) and 0x380) or 0xc06,
            )
            impl.p(false)
        }
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = D6.a(app, onBack, changed, 7)
    }
}

fun miniRoomBubble(
    title: String,
    imageUrl: String?,
    onOpen: f7.a,
    onClose: f7.a,
    offset: Long,
    onMove: f7.c_2,
    modifier: l0.s_2,
    composer: Z.m_2,
    changed: Int,
) {
    val impl = composer as Z.r_2
    impl.d0(-633340065)
    var partialDirty = if ((changed and 6) == 0) (if (impl.f(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) partialDirty = partialDirty or (if (impl.f(imageUrl)) 32 else 16)
    if ((changed and 0x180) == 0) partialDirty = partialDirty or (if (impl.h(onOpen)) 256 else 128)
    if ((changed and 0xc00) == 0) partialDirty = partialDirty or (if (impl.h(onClose)) 2048 else 1024)
    if ((changed and 0x6000) == 0) partialDirty = partialDirty or (if (impl.e(offset)) 16384 else 8192)
    if ((0x30000 and changed) == 0) partialDirty = partialDirty or (if (impl.h(onMove)) 131072 else 65536)
    val dirty =
        if ((0x180000 and changed) == 0) partialDirty or (if (impl.f(modifier)) 1048576 else 524288) else partialDirty
    if ((dirty and 0x92493) == 599186 && impl.D()) {
        impl.V()
    } else {
        impl.b0(1706505831)
        // True only when offset differs. The offset provider is then recreated around the new
        // value.
        val offsetChanged = (dirty and 0xe000) == 16384
        var offsetValue = impl.P()
        val empty = Z.l_2.a
        if (offsetChanged || offsetValue === empty) {
            offsetValue = l6.d_2(offset, 1)
            impl.m0(offsetValue)
        }
        val offsetProvider = offsetValue as f7.c_2
        impl.p(false)
        val offsetModifier = androidx.compose.foundation.layout.a.j(modifier, offsetProvider)
        impl.b0(1706508576)
        // The drag handler is rebuilt only when onMove differs.
        val moveChanged = (dirty and 0x70000) == 131072
        var dragValue = impl.P()
        if (moveChanged || dragValue === empty) {
            dragValue = W3(1, onMove)
            impl.m0(dragValue)
        }
        val dragHandler = dragValue as PointerInputEventHandler
        impl.p(false)
        val bubbleModifier =
            androidx.compose.foundation.a.f(
                androidx.compose.foundation.a.a(
                    g5.s_2.t(E0.H_2.b(offsetModifier, Unit, dragHandler), L.f_2.b(26f)),
                    F6.g_2.c(),
                    null,
                    6,
                ),
                false,
                null,
                onOpen,
                7,
            )
        val edge = 6f
        val paddedModifier = androidx.compose.foundation.layout.a.q(bubbleModifier, edge, edge, 12f, edge)
        val centerVertically = l0.d_2.v
        val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, impl, 48)
        val rowKeyHash = impl.T_2.hashCode()
        val rowLocals = impl.l()
        val rowModifier = l0.a.d(impl, paddedModifier)
        val nodeFactory = K0.j_2.b
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        val setMeasurePolicy = K0.j_2.f
        Z.y_2.I(impl, setMeasurePolicy, rowPolicy)
        val setLocals = K0.j_2.e
        Z.y_2.I(impl, setLocals, rowLocals)
        val setCompositeKeyHash = K0.j_2.g
        if (impl.S || impl.P() != rowKeyHash) {
            t0.d_2.k(rowKeyHash, impl, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = K0.j_2.d
        Z.y_2.I(impl, setModifier, rowModifier)
        val modifierCompanion = l0.p_2.a
        val avatarModifier =
            androidx.compose.foundation.a.b(
                g5.s_2.t(androidx.compose.foundation.layout.c_2.n(modifierCompanion, 38f), L.f_2.a),
                s0.s_2.c(s0.s_2.b, 0.25f),
                s0.N_2.a,
            )
        val boxPolicy = D.s_2.e(l0.d_2.g, false)
        val boxKeyHash = impl.T_2.hashCode()
        val boxLocals = impl.l()
        val boxModifier = l0.a.d(impl, avatarModifier)
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        Z.y_2.I(impl, setMeasurePolicy, boxPolicy)
        Z.y_2.I(impl, setLocals, boxLocals)
        if (impl.S || impl.P() != boxKeyHash) {
            t0.d_2.k(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
        }
        Z.y_2.I(impl, setModifier, boxModifier)
        // A null or blank URL falls back to the emoji glyph.
        if (imageUrl != null && !imageUrl.isBlank()) {
            impl.b0(1469906162)
            val crop = I0.i_2.a
            A3.y_2.c(
                imageUrl,
                null,
                androidx.compose.foundation.layout.c_2.c,
                crop,
                0.0f,
                impl,
                0x1801b0 or ((dirty shr 3) and 0xe),
                4024,
            )
            impl.p(false)
        } else {
            impl.b0(1470063921)
            g1.v_2.h(
                "\ud83c\udf99\ufe0f", null, 0L, g5.s_2.C(18), null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 3078, 0, 131062,
            )
            impl.p(false)
        }
        impl.p(true)
        val gap = 8f
        D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(modifierCompanion, gap))
        val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
        val columnKeyHash = impl.T_2.hashCode()
        val columnLocals = impl.l()
        val columnModifier = l0.a.d(impl, modifierCompanion)
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        Z.y_2.I(impl, setMeasurePolicy, columnPolicy)
        Z.y_2.I(impl, setLocals, columnLocals)
        if (impl.S || impl.P() != columnKeyHash) {
            t0.d_2.k(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
        }
        Z.y_2.I(impl, setModifier, columnModifier)
        val white = s0.s_2.d
        val localTypography = V.r3_2.a
        g1.v_2.h(
            "Odaya d\u00f6n", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.j(localTypography) as q3_2).m, impl, 390, 0, 65530,
        )
        g1.v_2.h(
            title, null, s0.s_2.c(white, 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            (impl.j(localTypography) as q3_2).o, impl, (dirty and 0xe) or 0x180, 3072, 57338,
        )
        impl.p(true)
        D.e_2.b(impl, androidx.compose.foundation.layout.c_2.r(modifierCompanion, gap))
        B0_2.a(
            h7.a.u(),
            "Balonu kapat",
            androidx.compose.foundation.a.f(
                androidx.compose.foundation.layout.c_2.n(modifierCompanion, 18f),
                false,
                null,
                onClose,
                7,
            ),
            white,
            impl,
            3120,
            0,
        )
        impl.p(true)
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = r6.b_2(title, imageUrl, onOpen, onClose, offset, onMove, modifier, changed)
    }
}

fun animatedImage(
    url: String,
    size: Float,
    modifier: l0.s_2,
    autoplay: Boolean,
    composer: Z.m_2,
    changed: Int,
) {
    val impl = composer as Z.r_2
    impl.d0(277829789)
    var partialDirty = if ((changed and 6) == 0) (if (impl.f(url)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) partialDirty = partialDirty or (if (impl.c(size)) 32 else 16)
    if ((changed and 0x180) == 0) partialDirty = partialDirty or (if (impl.f(modifier)) 256 else 128)
    val dirty =
        if ((changed and 0xc00) == 0) partialDirty or (if (impl.g(autoplay)) 2048 else 1024) else partialDirty
    if ((dirty and 0x493) == 1170 && impl.D()) {
        impl.V()
    } else {
        val context = impl.j(AndroidCompositionLocals_androidKt.b) as Context
        impl.b0(-763219113)
        // The loader restarts when url differs (slot 0 reads 4) or when the context changes.
        val loaderChanged = ((dirty and 0xe) == 4) or impl.h(context)
        var loaderValue = impl.P()
        val empty = Z.l_2.a
        if (loaderChanged || loaderValue === empty) {
            loaderValue = app.feature.P_2(context, url, null)
            impl.m0(loaderValue)
        }
        val loader = loaderValue as f7.e_2
        impl.p(false)
        // Holds null until the loader publishes an image, and nothing is drawn until then.
        val loaded = Z.y_2.C(null, url, loader, impl, ((dirty shl 3) and 0x70) or 6)
        val sizedModifier = androidx.compose.foundation.layout.c_2.n(modifier, size)
        val boxPolicy = D.s_2.e(l0.d_2.g, false)
        val keyHash = impl.T_2.hashCode()
        val locals = impl.l()
        val boxModifier = l0.a.d(impl, sizedModifier)
        val nodeFactory = K0.j_2.b
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        Z.y_2.I(impl, K0.j_2.f, boxPolicy)
        Z.y_2.I(impl, K0.j_2.e, locals)
        val setCompositeKeyHash = K0.j_2.g
        if (impl.S || impl.P() != keyHash) {
            t0.d_2.k(keyHash, impl, keyHash, setCompositeKeyHash)
        }
        Z.y_2.I(impl, K0.j_2.d, boxModifier)
        // Every path below closes this group exactly once.
        impl.b0(-845183524)
        val image = loaded.value as i6.a?
        if (image == null) {
            impl.p(false)
        } else {
            impl.b0(-304357713)
            val imageChanged = impl.f(image)
            var drawableValue = impl.P()
            if (imageChanged || drawableValue === empty) {
                drawableValue =
                    runCatching {
                        val animated = image.c
                        val file = image.a
                        // Animated images load through APNGDrawable whatever their extension. From
                        // API 28, non-animated webp files go through ImageDecoder. Everything else
                        // becomes a still bitmap, which is null when BitmapFactory cannot decode
                        // the file.
                        if (animated) {
                            APNGDrawable.fromFile(file.path)
                        } else if (Build.VERSION.SDK_INT >= 28 && file.extension == "webp") {
                            ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
                        } else {
                            val bitmap = BitmapFactory.decodeFile(file.path)
                            if (bitmap != null) BitmapDrawable(context.resources, bitmap) else null
                        }
                    }.getOrNull()
                impl.m0(drawableValue)
            }
            val drawable = drawableValue as Drawable?
            impl.p(false)
            if (drawable == null) {
                impl.p(false)
            } else {
                // The view is sized image.b times size. Example: b of 1.5 at size 40 gives 60.
                val viewModifier = androidx.compose.foundation.layout.c_2.k(l0.p_2.a, image.b * size)
                impl.b0(-304354543)
                // The factory and release callbacks are remembered once. Only update depends on
                // the drawable and on autoplay.
                var factoryValue = impl.P()
                if (factoryValue === empty) {
                    factoryValue = A3_2(11)
                    impl.m0(factoryValue)
                }
                val factory = factoryValue as f7.c_2
                var releaseValue = C0.a.g(impl, false, -304343347)
                if (releaseValue === empty) {
                    releaseValue = A3_2(12)
                    impl.m0(releaseValue)
                }
                val onRelease = releaseValue as f7.c_2
                impl.p(false)
                impl.b0(-304351286)
                val updateChanged = ((dirty and 0x1c00) == 2048) or impl.h(drawable)
                var updateValue = impl.P()
                if (updateChanged || updateValue === empty) {
                    updateValue = i6.y_2(1, drawable, autoplay)
                    impl.m0(updateValue)
                }
                val update = updateValue as f7.c_2
                impl.p(false)
                androidx.compose.ui.viewinterop.a.b(factory, viewModifier, null, onRelease, update, impl, 3078, 4)
                impl.p(false)
            }
        }
        impl.p(true)
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = app.feature.O_2(url, size, modifier, autoplay, changed, 0)
    }
}

fun userMomentsScreen(
    app: com.pelvalin.app.b_2,
    userId: Long,
    actions: r6.a,
    composer: Z.m_2,
    changed: Int,
) {
    val impl = composer as Z.r_2
    impl.d0(1818908)
    var dirty = if ((changed and 6) == 0) (if (impl.h(app)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.e(userId)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (impl.h(actions)) 256 else 128)
    if ((dirty and 0x93) == 146 && impl.D()) {
        impl.V()
    } else {
        // The key gives each user id its own view model inside the same owner, so two users' lists
        // never share state.
        val viewModelKey = "moments-user-$userId"
        impl.b0(-1765510007)
        val initializerChanged = ((dirty and 0x70) == 32) or impl.h(app)
        var initializerValue = impl.P()
        val empty = Z.l_2.a
        if (initializerChanged || initializerValue === empty) {
            initializerValue = G6.F_2(app, userId, 4)
            impl.m0(initializerValue)
        }
        val initializer = initializerValue as f7.c_2
        impl.p(false)
        val owner =
            Y1.a.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel =
            Q7.d_2.K(
                P4_2::class,
                owner,
                viewModelKey,
                c6.a.m(P4_2::class.java, A5.d_2(21), initializer),
                if (owner is androidx.lifecycle.k_2) owner.c() else X1.a.b,
                impl,
            ) as P4_2
        val uiState = c.a.R(viewModel.d, impl, 0)
        val me = c.a.R(app.I, impl, 0)
        impl.b0(-1765504638)
        val snackbarValue = impl.P()
        val snackbarHost = (if (snackbarValue === empty) c6.a.l(impl) else snackbarValue) as O2_2
        var selectedValue = C0.a.g(impl, false, -1765502897)
        if (selectedValue === empty) {
            selectedValue = Z.y_2.A(null)
            impl.m0(selectedValue)
        }
        val selectedMoment = selectedValue as d0_2
        impl.p(false)
        val momentCallback = g1.o.C(app, impl)
        val message = (uiState.value as s2_2).e_3
        impl.b0(-1765496684)
        val consumeChanged = impl.h(viewModel)
        var consumeValue = impl.P()
        if (consumeChanged || consumeValue === empty) {
            consumeValue = V4_2(0, viewModel, P4_2::class.java, "consumeMessage", "consumeMessage()V", 0, 11)
            impl.m0(consumeValue)
        }
        val consumeMessage = consumeValue as l7.e_2
        impl.p(false)
        g1.e_2.j(message, snackbarHost, consumeMessage as f7.a, impl, 48)
        impl.b0(-1765495240)
        val launchChanged = impl.h(viewModel)
        var launchValue = impl.P()
        if (launchChanged || launchValue === empty) {
            launchValue = v5(viewModel, null)
            impl.m0(launchValue)
        }
        val launchEffect = launchValue as f7.e_2
        impl.p(false)
        Z.y_2.g(impl, launchEffect, Unit)
        val modifierCompanion = l0.p_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val background =
            androidx.compose.foundation.a.a(
                androidx.compose.foundation.a.a(fillMaxSize, F6.g_2.r(), null, 6),
                p4_2.G(),
                null,
                6,
            )
        val boxPolicy = D.s_2.e(l0.d_2.a, false)
        val boxKeyHash = impl.T_2.hashCode()
        val boxLocals = impl.l()
        val boxModifier = l0.a.d(impl, background)
        val nodeFactory = K0.j_2.b
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        val setMeasurePolicy = K0.j_2.f
        Z.y_2.I(impl, setMeasurePolicy, boxPolicy)
        val setLocals = K0.j_2.e
        Z.y_2.I(impl, setLocals, boxLocals)
        val setCompositeKeyHash = K0.j_2.g
        if (impl.S || impl.P() != boxKeyHash) {
            t0.d_2.k(boxKeyHash, impl, boxKeyHash, setCompositeKeyHash)
        }
        val setModifier = K0.j_2.d
        Z.y_2.I(impl, setModifier, boxModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, impl, 0)
        val columnKeyHash = impl.T_2.hashCode()
        val columnLocals = impl.l()
        val columnModifier = l0.a.d(impl, fillMaxSize)
        impl.f0()
        if (impl.S) {
            impl.k(nodeFactory)
        } else {
            impl.p0()
        }
        Z.y_2.I(impl, setMeasurePolicy, columnPolicy)
        Z.y_2.I(impl, setLocals, columnLocals)
        if (impl.S || impl.P() != columnKeyHash) {
            t0.d_2.k(columnKeyHash, impl, columnKeyHash, setCompositeKeyHash)
        }
        Z.y_2.I(impl, setModifier, columnModifier)
        val meDto = me.value as MeDto?
        val title = if (meDto != null && meDto.a_2 == userId) "Anlar\u0131m" else "Anlar"
        impl.b0(1087505005)
        val backChanged = impl.h(actions)
        var backValue = impl.P()
        if (backChanged || backValue === empty) {
            val back = V4_2(0, actions, r6.a::class.java, "back", "back()V", 0, 12)
            impl.m0(back)
            backValue = back
        }
        val backRef = backValue as l7.e_2
        impl.p(false)
        g1.e_2.n(title, backRef as f7.a, false, null, impl, 0, 12)
        val moments = (uiState.value as s2_2).b
        // More pages exist while c is non-null.
        val hasMore = (uiState.value as s2_2).c != null
        impl.b0(1087512360)
        val moreChanged = impl.h(viewModel)
        var moreValue = impl.P()
        if (moreChanged || moreValue === empty) {
            moreValue = V4_2(0, viewModel, P4_2::class.java, "more", "more()V", 0, 14)
            impl.m0(moreValue)
        }
        val moreRef = moreValue as l7.e_2
        impl.p(false)
        impl.b0(1087513486)
        val likeChanged = impl.h(viewModel)
        var likeValue = impl.P()
        // Method references are remembered per view model or per actions, so their identity stays
        // fixed across recompositions.
        if (likeChanged || likeValue === empty) {
            likeValue =
                i4_2(1, viewModel, P4_2::class.java, "toggleLike", "toggleLike(Lcom/pelvalin/app/data/net/MomentDto;)V", 0, 12)
            impl.m0(likeValue)
        }
        val likeRef = likeValue as l7.e_2
        impl.p(false)
        impl.b0(1087517297)
        val openUserChanged = impl.h(actions)
        var openUserValue = impl.P()
        if (openUserChanged || openUserValue === empty) {
            val openUser = i4_2(1, actions, r6.a::class.java, "openUser", "openUser(J)V", 0, 13)
            impl.m0(openUser)
            openUserValue = openUser
        }
        val openUserRef = openUserValue as l7.e_2
        impl.p(false)
        impl.b0(1087518762)
        val deleteChanged = impl.h(viewModel)
        var deleteValue = impl.P()
        if (deleteChanged || deleteValue === empty) {
            deleteValue =
                i4_2(1, viewModel, P4_2::class.java, "delete", "delete(Lcom/pelvalin/app/data/net/MomentDto;)V", 0, 14)
            impl.m0(deleteValue)
        }
        val deleteRef = deleteValue as l7.e_2
        impl.p(false)
        val listModifier = D.e_2.j(modifierCompanion)
        val primaryFlag = viewModel.f()
        val secondaryFlag = viewModel.g()
        impl.b0(1087528330)
        val unlockChanged = impl.h(viewModel)
        var unlockValue = impl.P()
        if (unlockChanged || unlockValue === empty) {
            unlockValue =
                i4_2(1, viewModel, P4_2::class.java, "unlock", "unlock(Lcom/pelvalin/app/data/net/MomentDto;)V", 0, 15)
            impl.m0(unlockValue)
        }
        val unlockRef = unlockValue as l7.e_2
        impl.p(false)
        impl.b0(1087533556)
        val shareChanged = impl.h(viewModel)
        var shareValue = impl.P()
        if (shareChanged || shareValue === empty) {
            shareValue =
                i4_2(
                    1, viewModel, P4_2::class.java, "shareToFollowers",
                    "shareToFollowers(Lcom/pelvalin/app/data/net/MomentDto;)V", 0, 16,
                )
            impl.m0(shareValue)
        }
        val shareRef = shareValue as l7.e_2
        impl.p(false)
        impl.b0(1087535279)
        val staffRemoveChanged = impl.h(viewModel)
        var staffRemoveValue = impl.P()
        if (staffRemoveChanged || staffRemoveValue === empty) {
            staffRemoveValue =
                i4_2(
                    1, viewModel, P4_2::class.java, "staffRemove",
                    "staffRemove(Lcom/pelvalin/app/data/net/MomentDto;)V", 0, 17,
                )
            impl.m0(staffRemoveValue)
        }
        val staffRemoveRef = staffRemoveValue as l7.e_2
        impl.p(false)
        impl.b0(1087536583)
        val banChanged = impl.h(viewModel)
        var banValue = impl.P()
        if (banChanged || banValue === empty) {
            banValue =
                L0.r_2(
                    3, viewModel, P4_2::class.java, "ban",
                    "ban(Lcom/pelvalin/app/data/net/MomentDto;Ljava/lang/Integer;Ljava/lang/String;)V", 0, 2,
                )
            impl.m0(banValue)
        }
        val banRef = banValue as l7.e_2
        impl.p(false)
        impl.b0(1087540757)
        val rechargeChanged = impl.h(actions)
        var rechargeValue = impl.P()
        if (rechargeChanged || rechargeValue === empty) {
            val openRecharge = V4_2(0, actions, r6.a::class.java, "openRecharge", "openRecharge()V", 0, 13)
            impl.m0(openRecharge)
            rechargeValue = openRecharge
        }
        val rechargeRef = rechargeValue as l7.e_2
        impl.p(false)
        impl.b0(1087544880)
        val followChanged = impl.h(viewModel)
        var followValue = impl.P()
        if (followChanged || followValue === empty) {
            followValue =
                i4_2(
                    1, viewModel, P4_2::class.java, "toggleFollow",
                    "toggleFollow(Lcom/pelvalin/app/data/net/MomentDto;)V", 0, 11,
                )
            impl.m0(followValue)
        }
        val followRef = followValue as l7.e_2
        impl.p(false)
        val onMore = moreRef as f7.a
        val onToggleLike = likeRef as f7.c_2
        impl.b0(1087514835)
        val momentActionChanged = impl.h(viewModel) or impl.h(actions)
        var momentActionValue = impl.P()
        if (momentActionChanged || momentActionValue === empty) {
            momentActionValue = G3_2(viewModel, actions, 1)
            impl.m0(momentActionValue)
        }
        val onMomentAction = momentActionValue as f7.c_2
        impl.p(false)
        val onOpenUser = openUserRef as f7.c_2
        val onDelete = deleteRef as f7.c_2
        impl.b0(1087520018)
        var selectValue = impl.P()
        if (selectValue === empty) {
            selectValue = v2_2(11, selectedMoment)
            impl.m0(selectValue)
        }
        val onSelectMoment = selectValue as f7.c_2
        impl.p(false)
        p4_2.l(
            moments, hasMore, "Hen\u00fcz an yok", null, onMore, onToggleLike, onMomentAction, onOpenUser, onDelete,
            onSelectMoment, listModifier, primaryFlag, secondaryFlag, unlockRef as f7.c_2, momentCallback,
            staffRemoveRef as f7.c_2, banRef as f7.f_2, shareRef as f7.c_2, rechargeRef as f7.a,
            followRef as f7.c_2, impl, 805309824, 0, 0,
        )
        impl.p(true)
        R1_2.h(snackbarHost, D.e_2.j(boxScope.a(modifierCompanion, l0.d_2.s)), null, impl, 6)
        impl.p(true)
        val selected = selectedMoment.value as MomentDto?
        if (selected != null) {
            impl.b0(-442966347)
            var dismissValue = impl.P()
            if (dismissValue === empty) {
                dismissValue = V1_2(28, selectedMoment)
                impl.m0(dismissValue)
            }
            val onDismiss = dismissValue as f7.a
            impl.p(false)
            impl.b0(-442965259)
            val sheetChanged = impl.h(viewModel) or impl.f(selected)
            var sheetActionValue = impl.P()
            if (sheetChanged || sheetActionValue === empty) {
                sheetActionValue = F3_2(viewModel, selected, selectedMoment, 1)
                impl.m0(sheetActionValue)
            }
            val onSheetAction = sheetActionValue as f7.c_2
            impl.p(false)
            p4_2.B(onDismiss, onSheetAction, impl, 6)
        }
    }
    val scope = impl.t()
    if (scope != null) {
        scope.d = X_2(changed, 3, userId, app, actions)
    }
}

fun checkHyphenAt(index: Int, value: String) {
    // A wrong character throws IllegalArgumentException naming that character. An index past the
    // end throws from the string access instead.
    if (value[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
    }
}

// Writes [count] bytes of [value] as hex digit pairs ending at offset + count * 2, lowest byte last.
fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, count: Int) {
    var remaining = value
    // Each table entry packs two characters, the first in bits 8-15 and the second in bits 0-7.
    // Example: count 2 at offset 0 writes the low byte to positions 2 and 3 and the next byte to 0
    // and 1. Bits above count * 8 are ignored.
    var position = count * 2 + offset
    for (index in 0 until count) {
        val digits = n7.d_2.a[(0xffL and remaining).toInt()]
        dest[position - 1] = digits.toByte()
        position -= 2
        dest[position] = (digits shr 8).toByte()
        remaining = remaining shr 8
    }
}

// Opens the tab or room a showcase card points to, falling back to [defaultTarget].
suspend fun openVitrinTarget(
    app: com.pelvalin.app.b_2,
    actions: r6.a,
    cardKey: String,
    defaultTarget: String?,
) {
    // A failed fetch gives null, so the card keeps defaultTarget.
    val vitrin = com.pelvalin.app.data.net.b_2.a(r6.r_2(app, null)).getOrNull() as VitrinDto?
    val appearance: VitrinGorunumDto? =
        when (cardKey) {
            "kart1" -> vitrin?.d
            "kart2" -> vitrin?.e
            "kart3" -> vitrin?.f
            "kart4" -> vitrin?.g
            "devam" -> vitrin?.h
            else -> null
        }
    var target = defaultTarget
    if (appearance != null) {
        var customTarget = appearance.a_2
        if (customTarget != null) {
            // A blank target or "varsayilan" keeps the default target.
            if (customTarget.isBlank() || customTarget == "varsayilan") {
                customTarget = null
            }
            if (customTarget != null) {
                target = customTarget
            }
        }
    }
    val selectTab = B6.H_2(app, 29, actions)
    // With no target at all, the call ends in actions.v().
    if (target == null) {
        actions.v()
        return
    }
    // "land" and "lobi" fall through to the code after this when. Every other branch returns, and
    // unknown targets go to actions.v().
    when (target) {
        "durumlar" -> {
            selectTab.invoke(2)
            return
        }
        "mesajlar" -> {
            selectTab.invoke(3)
            return
        }
        "ben" -> {
            selectTab.invoke(4)
            return
        }
        "oda" -> {
            val room = appearance?.c_3
            // The room id comes from the nested room first and from b second. The tab switches
            // even when no id is found.
            val roomId: Long? = if (room != null) room.a_2 else appearance?.b
            selectTab.invoke(1)
            if (roomId != null) {
                actions.o(roomId)
            }
            return
        }
        "land", "lobi" -> Unit
        "canli" -> {
            selectTab.invoke(1)
            return
        }
        "dunya" -> {
            selectTab.invoke(0)
            return
        }
        else -> {
            actions.v()
            return
        }
    }
    var meydan: MeydanDto? = null
    // The fetch happens only when the matching cached id is missing. A successful fetch refreshes
    // both ids.
    if ((target == "land" && app.p == null) || (target == "lobi" && app.o_2 == null)) {
        meydan = com.pelvalin.app.data.net.b_2.a(r6.q_2(app, null)).getOrNull() as MeydanDto?
    }
    if (meydan != null) {
        val landRoomId = meydan.b
        if (landRoomId != null) {
            app.p = landRoomId.toLong()
        }
    }
    if (meydan != null) {
        val lobbyRoomId = meydan.a_2
        if (lobbyRoomId != null) {
            app.o_2 = lobbyRoomId.toLong()
        }
    }
    // When the fetch failed and nothing was cached, only the tab changes.
    val roomId = if (target == "land") app.p else app.o_2
    selectTab.invoke(1)
    if (roomId != null) {
        actions.o(roomId)
    }
}

/**
 * Examples with start 5 and end 10: value 7 gives 2 whether reversed or not, value 3 gives 3
 * either way, and value 20 gives 15 either way. When start >= end, reversed gives 0 and otherwise
 * end - start, which is zero or negative.
 */
fun resolveOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
    if (start < end) {
        if (if (!reversed) start <= value else end - start > value) {
            return if (reversed) value else value - start
        }
        if (if (reversed) start <= value else end - start > value) {
            return if (!reversed) value else value - start
        }
        if (!reversed) {
            return 0
        }
    } else if (reversed) {
        return 0
    }
    return end - start
}

fun borderWithColor(modifier: l0.s_2, width: Float, color: Long, shape: s0.S): l0.s_2 {
    // A solid color is wrapped as an s0.U_2 brush.
    return borderWithBrush(modifier, width, s0.U_2(color), shape)
}

fun borderWithBrush(modifier: l0.s_2, width: Float, brush: s0.o, shape: s0.S): l0.s_2 {
    return modifier.k(BorderModifierNodeElement(width, brush, shape))
}

fun collectSlotValues(writer: M0, data: Any?, group: Int, parent: Int?): List<*> {
    // Returns empty when writer.w is set or p() is zero.
    if (!writer.w && writer.p() != 0) {
        val builder: H2.e_2 = k0.h_2(writer)
        var parentGroup: Int
        // Without an explicit parent, writer.v_3 is used, and a negative v_3 falls back to the D
        // lookup.
        if (parent != null) {
            parentGroup = parent
        } else {
            parentGroup = writer.v_3
            if (parentGroup < 0) {
                parentGroup = writer.D(writer.b, group)
            }
        }
        var value = data
        // Without data, the value is the group's slot offset plus any delta recorded for that
        // group in s.
        if (value == null) {
            val slotOffset = writer.i - writer.M(writer.b, writer.r(group))
            val deltas = writer.s
            val delta = deltas?.b(group) as u.E_2?
            val extra = if (deltas != null && delta != null) delta.b else 0
            value = slotOffset + extra
        }
        var current = group
        while (current >= 0) {
            builder.l(writer.N(current), value)
            value = writer.b(current)
            if (parentGroup >= 0) {
                val next = writer.D(writer.b, parentGroup)
                current = parentGroup
                parentGroup = next
                continue
            }
            current = parentGroup
        }
        return builder.a_2 as ArrayList<*>
    }
    return emptyList<Any?>()
}

fun isRemoteAssetUrl(url: String?): Boolean {
    // The "http" prefix admits https as well. The prefix test is case-sensitive and the suffix
    // test is not. A query after the extension makes the result false.
    return url != null && url.startsWith("http") &&
        (
            url.endsWith(".svga", ignoreCase = true) ||
                url.endsWith(".png", ignoreCase = true) ||
                url.endsWith(".webp", ignoreCase = true)
        )
}

fun checkRadix(radix: Int) {
    // Accepts 2 through 36 inclusive.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${k7.d_2(2, 36, 1)}")
    }
}

fun addComposableDestination(
    builder: n3.z_2,
    route: String,
    arguments: List<n3.e_2>?,
    content: h0.d_2,
    defaults: Int,
) {
    // Bit 2 of defaults means arguments were omitted and become an empty list. Otherwise a null
    // list fails the cast below.
    val usedArguments = if ((defaults and 2) != 0) emptyList() else arguments
    val navigatorProvider = builder.f
    val navigator = navigatorProvider.b(n3.g_2.d(o3.i_2::class.java)) as o3.i_2
    val destination = o3.j_2(navigator, route, content)
    for (argument in usedArguments as List<n3.e_2>) {
        destination.c.put(argument.a, argument.b)
    }
    destination.h = null
    destination.i = null
    destination.j = null
    destination.k = null
    destination.l = null
    builder.h.add(destination.a())
}

fun createAsyncHandler(looper: Looper): Handler {
    // From API 28 an async handler is built through C1.j_2.b.
    if (Build.VERSION.SDK_INT >= 28) {
        return C1.j_2.b(looper)
    }
    try {
        // Below API 28, the three-argument constructor is called with async set to true.
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (exception: InvocationTargetException) {
        // Constructor failures are unwrapped, so callers see the original exception.
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    } catch (exception: ReflectiveOperationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", exception)
        // The fallback is a plain Handler and is not async.
        return Handler(looper)
    }
}

fun Parcel.readBundleField(header: Int): Bundle? {
    val size = readFieldSize(header)
    val start = dataPosition()
    // Size 0 marks a null field, and no body is read.
    if (size == 0) {
        return null
    }
    val bundle = readBundle()
    // Seeking to start + size keeps the parcel aligned whatever readBundle consumed.
    setDataPosition(start + size)
    return bundle
}

fun Parcel.readByteArrayField(header: Int): ByteArray? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val bytes = createByteArray()
    // Seeking to start + size keeps the parcel aligned whatever createByteArray consumed.
    setDataPosition(start + size)
    return bytes
}

fun Parcel.readParcelableField(header: Int, creator: Parcelable.Creator<*>): Parcelable? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(this) as Parcelable
    // Seeking to start + size keeps the parcel aligned whatever the creator consumed.
    setDataPosition(start + size)
    return parcelable
}

fun Parcel.readStringField(header: Int): String? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val value = readString()
    // Seeking to start + size keeps the parcel aligned whatever readString consumed.
    setDataPosition(start + size)
    return value
}

fun <T> Parcel.readTypedArrayField(header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val values = createTypedArray(creator)
    // Seeking to start + size keeps the parcel aligned whatever createTypedArray consumed.
    setDataPosition(start + size)
    return values
}

fun <T> Parcel.readTypedListField(header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val list = createTypedArrayList(creator)
    // Seeking to start + size keeps the parcel aligned whatever createTypedArrayList consumed.
    setDataPosition(start + size)
    return list
}

fun Parcel.enforceFullyRead(end: Int) {
    // Any position other than end fails, a short read as well as an overread.
    if (dataPosition() != end) {
        throw I3.e_2("Overread allowed size end=$end", this)
    }
}
