/*
 * Holds three slot-table walks and two composables that switch content between states.
 * findNodeIndex scans sibling groups and recurses into nested ranges to find one group.
 * collectAncestorValues and collectSlotValues climb from a group through its parents and pair each
 * level with a value. animatedScreenContent builds a transition from a state and label, then hands
 * it to animatedTransitionContent. That composable remembers a root scope, a list of visible
 * states and a content map, then emits one layout node holding a movable group per visible state.
 * Both composables re-register themselves through updateScope, so a later recomposition calls them
 * again with bit 0 of changed set.
 */
@file:JvmName("UiHelpersRuntime")

package app.login

// Library code that R8 merged into the UiHelpers class: Compose runtime slot-table helpers and the body of
// AnimatedContent, written against the Compose 1.9 runtime's internal classes (SlotTable/SlotReader/SlotWriter
// fields, AnimatedContentTransitionScopeImpl and its lambdas). Moved out of UiHelpers.kt with only the Composer calls
// renamed, as in UiHelpers; the 1.12 runtime this build uses lays these internals out differently (the slot table is
// in composer.gapbuffer, the AnimatedContent pieces changed), and nothing in the app calls them, so this file stays out
// of the build.

import Z.I0_2
import Z.M0
import L0.r0_2
import V.U1_2
import Z.d0_2
import x.C0_2
import x.F0_2
import x.y0_2

// Searches the groups in the range and their children for a group keyed 206 whose first slot refers to [target].
fun findNodeIndex(
    tree: I0_2,
    target: Z.u_2,
    startExcl: Int,
    endExcl: Int,
): Int? {
    // The scan starts at startExcl itself and visits each sibling once, because i jumps past the
    // whole group at the end of every pass.
    var i = startExcl
    while (i < endExcl) {
        val groups = tree.b
        // Each group takes five ints in the array, and the value at offset 3 plus i gives the
        // index past the group. For example, i = 2 with 4 stored there gives end 6, so groups 3 to
        // 5 are scanned only by the recursion.
        val end = groups[i * 5 + 3] + i
        // A group matches only when all three tests pass, the 206 test among them; only then is
        // its first slot read.
        if (tree.j(i) && tree.i(i) == 206 && tree.p(groups, i) == Z.s_2.e) {
            val data = tree.h(i, 0)
            // The slot must be a Z.o whose field a equals target; Kotlin's == compares with
            // equals, not identity.
            if (data is Z.o && data.a == target) {
                return i
            }
        }
        // The walk descends only when tree.d(i) holds, and a nested hit returns at once, so the
        // first match in group order wins.
        if (tree.d(i)) {
            findNodeIndex(tree, target, i + 1, end)?.let { return it }
        }
        i = end
    }
    // The result is null when nothing matches, including an empty range where startExcl is not
    // below endExcl.
    return null
}

/**
 * Pairs each group from the start group up to the root with a value: data for the first group,
 * then the anchor of the child just left. For group 7 under 3 under none, this gives (p(7), data),
 * then (p(3), anchor of 7).
 */
fun collectAncestorValues(
    reader: I0_2,
    group: Int,
    data: Int?,
): ArrayList<*> {
    var value: Any? = data
    val builder: H2.e_2 = k0.h_2(reader)
    var current = group
    var parent = reader.q(current)
    // anchor keeps a(current) so the next, outer entry can carry it once current moves up.
    var anchor: Z.a = reader.a(current)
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
        // A negative parent ends the loop after the root's entry.
        current = parent
        value = anchor
    }
    return builder.a_2 as ArrayList<*>
}

fun animatedTransitionContent(
    transition: y0_2,
    modifier: Modifier,
    transitionSpec: Function1<Any?, Any?>,
    contentAlignment: Alignment,
    contentKey: Function1<Any?, Any?>,
    content: h0.d_2,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-114689412)
    // Each parameter has a three-bit field, starting at bit 1, that holds 4 for changed and 2 for
    // same. A field is compared only when the caller left it zero. With changed = 0 and only the
    // transition new, dirty becomes 4|16|128|1024|8192|65536.
    var dirty = if ((changed and 6) == 0) (if (impl.changed(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changedInstance(transitionSpec)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.changed(contentAlignment)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (impl.changedInstance(contentKey)) 16384 else 8192)
    if ((0x30000 and changed) == 0) dirty = dirty or (if (impl.changedInstance(content)) 131072 else 65536)
    // The mask keeps bit 0 and the "same" bit of all six fields. It equals 74898 only when bit 0
    // is clear and no field reads 4, so the body is skipped only if nothing changed.
    if ((0x12493 and dirty) == 74898 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.consume(r0_2.n) as h1.m_2
        // A new transition rebuilds all three remembered values. The three rememberedValue calls
        // must keep this order on every pass, because the slots are read by position.
        val transitionChanged = (dirty and 0xe) == 4
        val empty = Composer.Empty
        var rootScopeValue = impl.rememberedValue()
        if (transitionChanged || rootScopeValue === empty) {
            rootScopeValue = w.k_2(transition, contentAlignment)
            impl.updateRememberedValue(rootScopeValue)
        }
        val rootScope = rootScopeValue as w.k_2
        var visibleValue = impl.rememberedValue()
        if (transitionChanged || visibleValue === empty) {
            val list = j0.p_2()
            visibleValue = list
            list.addAll(listOf(transition.a_2.e()))
            impl.updateRememberedValue(visibleValue)
        }
        val currentlyVisible = visibleValue as j0.p_2
        var contentMapValue = impl.rememberedValue()
        if (transitionChanged || contentMapValue === empty) {
            contentMapValue = u.J_2()
            impl.updateRememberedValue(contentMapValue)
        }
        val contentMap = contentMapValue as u.J_2
        val currentState = transition.a_2
        // If the current state has dropped out of the list, the list restarts with that state
        // alone.
        if (!currentlyVisible.contains(currentState.e())) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState.e())
        }
        val targetState = transition.d
        // Once the transition has settled, the list is cut back to the single current state.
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
        // When a new target appears, it replaces the visible entry with the same content key, or
        // else is appended. From [A] with target B, distinct keys give [A, B] and equal keys give
        // [B].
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
        // The empty replace group keeps the slot layout the same as the rebuild branch. The
        // rebuild branch stores one remembered composable lambda per visible state.
        if (contentMap.c(targetState.value) && contentMap.c(currentState.e())) {
            impl.startReplaceGroup(915535767)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(912931457)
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
            impl.endReplaceGroup()
        }
        // The transform is recomputed by calling transitionSpec with rootScope whenever the
        // segment or the scope changes.
        val segment = transition.f()
        val scopeChanged = impl.changed(rootScope)
        val transformInvalid = impl.changed(segment) or scopeChanged
        var transformValue = impl.rememberedValue()
        if (transformInvalid || transformValue === empty) {
            transformValue = transitionSpec.invoke(rootScope) as w.t_2
            impl.updateRememberedValue(transformValue)
        }
        val contentTransform = transformValue as w.t_2
        val rootScopeChanged = impl.changed(rootScope)
        var animateValue = impl.rememberedValue()
        if (rootScopeChanged || animateValue === empty) {
            animateValue = Z.y_2.A(false)
            impl.updateRememberedValue(animateValue)
        }
        val shouldAnimateSize = animateValue as d0_2
        val sizeTransform = Z.y_2.G(contentTransform.d, impl)
        val scopeTransition = rootScope.a
        // Size animation turns off when the scope's transition is at rest. It turns on while the
        // transition is moving and a size transform exists; otherwise it keeps its last value.
        if (scopeTransition.a_2.e() == scopeTransition.d.value) {
            shouldAnimateSize.value = false
        } else if (sizeTransform.value != null) {
            shouldAnimateSize.value = true
        }
        var sizeModifier: Modifier = Modifier
        if (shouldAnimateSize.value as Boolean) {
            impl.startReplaceGroup(249037309)
            val sizeAnimation = C0_2.a(rootScope.a, F0_2.h, null, impl, 0, 2)
            val animationChanged = impl.changed(sizeAnimation)
            var modifierValue = impl.rememberedValue()
            // The size modifier is rebuilt only when the size animation object changes; otherwise
            // the remembered one is reused.
            if (animationChanged || modifierValue === empty) {
                val transform = sizeTransform.value as w.M_2?
                if (transform == null || transform.a) {
                    sizeModifier = g5.s_2.u(sizeModifier)
                }
                modifierValue = sizeModifier.k(w.j_2(rootScope, sizeAnimation, sizeTransform))
                impl.updateRememberedValue(modifierValue)
            }
            sizeModifier = modifierValue as Modifier
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(249353726)
            impl.endReplaceGroup()
        }
        val layoutModifier = modifier.k(sizeModifier)
        var measurePolicyValue = impl.rememberedValue()
        // The measure policy is created on the first composition only; later passes reuse the
        // remembered one.
        if (measurePolicyValue === empty) {
            measurePolicyValue = w.f_2(rootScope)
            impl.updateRememberedValue(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as w.f_2
        val compoundKeyHash = impl.compositeKeyHashCode.hashCode()
        val localMap = impl.currentCompositionLocalMap
        val materialized = ComposeCalls.materializeModifier(impl, layoutModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // The node is created when inserting, or else reused. Its policy, locals and modifier are
        // then set, and the key hash only when inserting or when the stored hash differs.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            run { impl.updateRememberedValue(compoundKeyHash); impl.apply(compoundKeyHash, setCompositeKeyHash) }
        }
        Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
        // Each state gets a movable group keyed by contentKey, so its content keeps its slots when
        // the list reorders. A state with no stored lambda gets an empty replace group.
        impl.startReplaceGroup(-1491001814)
        val count = currentlyVisible.size
        for (index in 0 until count) {
            val stateForContent = currentlyVisible[index]
            impl.startMovableGroup(1908315325, contentKey.invoke(stateForContent))
            val itemContent = contentMap.g(stateForContent) as Function2<Any?, Any?, Any?>?
            if (itemContent == null) {
                impl.startReplaceGroup(-971711888)
            } else {
                impl.startReplaceGroup(1908317105)
                itemContent.invoke(impl, 0)
            }
            impl.endReplaceGroup()
            impl.endReplaceGroup()
        }
        impl.endReplaceGroup()
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Setting bit 0 makes the skip test fail, so the re-run always executes the body.
        scope.updateScope { c, _ -> animatedTransitionContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content, c, updateChangedFlags(changed or 1)) }
    }
}

fun animatedScreenContent(
    state: x6.n_2,
    modifier: Modifier,
    transitionSpec: Function1<Any?, Any?>,
    contentAlignment: Alignment,
    label: String,
    contentKey: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    // The content is always x6.k_2.H; a field for it is still kept at bits 19 to 21 of dirty.
    val content = x6.k_2.H
    val impl = composer
    impl.startRestartGroup(2132720749)
    val stateDirty =
        (
            if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(state) else impl.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
        ) or 0x30
    val specDirty =
        (if ((changed and 0x180) == 0) stateDirty or (if (impl.changedInstance(transitionSpec)) 256 else 128) else stateDirty) or 0xc00
    var dirty =
        (if ((changed and 0x6000) == 0) specDirty or (if (impl.changed(label)) 16384 else 8192) else specDirty) or 0x30000
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 1048576 else 524288)
    }
    val usedModifier: Modifier
    val usedAlignment: Alignment
    val usedContentKey: Function1<Any?, Any?>
    // This works like the skip test above: 599186 requires bit 0 clear and no parameter field
    // reading changed.
    if ((0x92493 and dirty) == 599186 && impl.skipping) {
        impl.skipToGroupEnd()
        usedModifier = modifier
        usedAlignment = contentAlignment
        usedContentKey = contentKey
    } else {
        // The body always passes Modifier, l0.d_2.a and w.c_2.b. The supplied modifier, alignment
        // and key reach the restart lambda only when the body was skipped.
        val defaultModifier = Modifier
        val defaultAlignment = l0.d_2.a
        val defaultContentKey = w.c_2.b
        // The label field moves from bits 13 to 15 down to 4 to 6; for example, a changed label,
        // 16384, becomes 32.
        val transition = C0_2.d(state, label, impl, (dirty and 0xe) or ((dirty shr 9) and 0x70), 0)
        val shifted = dirty shr 3
        // Fields 2 to 4 stay in place. The content-key and content fields each move down three
        // bits to the child's positions; for example, changed content, 1048576, becomes 131072.
        // The transition field is left zero, so the child compares it itself.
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
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> animatedScreenContent(state, usedModifier, transitionSpec, usedAlignment, label, usedContentKey, c, updateChangedFlags(changed or 1)) }
    }
}

fun collectSlotValues(writer: M0, data: Any?, group: Int, parent: Int?): List<*> {
    // The method returns an empty list when writer.w holds or writer.p() is zero.
    if (!writer.w && writer.p() != 0) {
        val builder: H2.e_2 = k0.h_2(writer)
        var parentGroup: Int
        if (parent != null) {
            parentGroup = parent
        } else {
            parentGroup = writer.v_3
            if (parentGroup < 0) {
                parentGroup = writer.D(writer.b, group)
            }
        }
        var value = data
        // With no data, the starting value is a slot offset plus any delta stored for the group.
        if (value == null) {
            val slotOffset = writer.i - writer.M(writer.b, writer.r(group))
            val deltas = writer.s
            val delta = deltas?.b(group) as u.E_2?
            val extra = if (deltas != null && delta != null) delta.b else 0
            value = slotOffset + extra
        }
        var current = group
        // Each group from the start group upward is recorded with the value carried from below,
        // then value becomes b of that group. For group 5 under 2 under none, this gives (N(5),
        // value), then (N(2), b(5)).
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
