/*
 * Renders one row of a lazy list by index, in one of three forms chosen by kind: a moment card, a
 * platform row for a moment's author, or a square room category tile with a viewer badge. Each
 * branch merges the index change into the changed bitmask, skips when the composer allows it, and
 * remembers its click action so it is rebuilt only when its inputs change. The tile branch filters
 * the room list held in itemsState by category and emits a Box node directly, so every start call
 * must stay paired with its end call in the same order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.social

import admin.formatCount
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.text
import app.login.ComposeCalls
import app.login.composableValue
import app.login.invokeComposable
import app.family.LambdaAction
import app.family.platformRow
import app.moments.ui.MomentCard
import app.rooms.roomCategories
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.RoomListItem

/**
 * itemsState and callback swap roles per kind: kind 0 reads moments from itemsState and passes
 * callback to the click action, kind 1 reads moments from callback, and the tile branch reads
 * rooms from itemsState and calls callback as a selection function.
 */
class StoryItemRenderer : (LazyItemScope, Int, Composer, Int) -> Unit {
    val kind: Int
    val itemsState: MutableState<*>
    val callback: Any?

    constructor(itemsState: MutableState<*>, callback: MutableState<*>) {
        kind = 0
        this.itemsState = itemsState
        this.callback = callback
    }

    constructor(callback: Any?, itemsState: MutableState<*>, kind: Int) {
        this.kind = kind
        this.callback = callback
        this.itemsState = itemsState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Sentinel the composer returns for a slot that has never been written, which marks a
        // first composition.
        val empty = Composer.Empty
        when (this.kind) {
            0 -> {
                val impl = composer
                var dirty = changed
                // If neither bit of 0x30 is set, 32 is added when impl.changed(index) is true, else 16;
                // a changed of 0 becomes 32 or 16.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (impl.changed(index)) 32 else 16
                }
                // Skip when nothing relevant changed since the last composition
                if ((dirty and 0x91) == 144) {
                    // Example: changed 128 with an unchanged index gives dirty 144, so the item is
                    // skipped when the composer is skipping; changed 0 gives 16, which never
                    // skips.
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The index must be inside the current list; an out of range index throws.
                val momentDto = (itemsState.value as List<*>)[index] as MomentDto
                // This group key and the matching endReplaceGroup keep the remembered click slot
                // at a stable position.
                impl.startReplaceGroup(-1076263847)
                // True only when the merged index bits equal 32, for example changed 0 with a new
                // index; a first composition still builds the action because the slot is Empty.
                val indexChanged = (dirty and 0x70) == 32
                var onClick = impl.rememberedValue()
                if (indexChanged || onClick === empty) {
                    onClick = IndexClickAction(index, callback as MutableState<*>, 0)
                    impl.updateRememberedValue(onClick)
                }
                impl.endReplaceGroup()
                // The remembered value is cast to () -> Unit, which fails if the slot holds
                // anything else.
                MomentCard(momentDto, onClick as () -> Unit, impl, 0)
            }

            1 -> {
                val impl = composer
                var dirty = changed
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or if (impl.changed(index)) 32 else 16
                }
                if ((dirty and 0x91) == 144) {
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Here callback carries the moment list and itemsState goes to the click action,
                // the reverse of kind 0.
                val momentDto2 = (callback as List<*>)[index] as MomentDto
                val card = momentDto2.author
                val displayName = card.displayName
                // The user's own moments show a fixed label in place of the author's user id.
                val str = if (momentDto2.mine) "Senin akışın" else card.userId
                impl.startReplaceGroup(1834578737)
                val indexChanged = (dirty and 0x70) == 32
                var onClick = impl.rememberedValue()
                if (indexChanged || onClick === empty) {
                    // The click action gets itemsState with kind 6 and is rebuilt under the same
                    // index rule as in kind 0.
                    onClick = IndexClickAction(index, itemsState, 6)
                    impl.updateRememberedValue(onClick)
                }
                impl.endReplaceGroup()
                platformRow(displayName, str, false, onClick as () -> Unit, impl, 0, 4)
            }

            else -> {
                val impl = composer
                val dirty = if ((changed and 0x30) == 0) changed or (if (impl.changed(index)) 32 else 16) else changed
                if ((dirty and 0x91) == 144) {
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The index addresses roomCategories, so the list's item count must not exceed
                // that list's size.
                val category = roomCategories[index]
                val name = category.name
                val rooms = itemsState.value as List<*>
                val matching = ArrayList<RoomListItem>()
                for (entry in rooms) {
                    val room = entry as RoomListItem
                    val key = category.key
                    // A null category key matches every room; otherwise only rooms with an equal
                    // categoryCode are kept.
                    if (key != null && room.categoryCode != key) {
                        continue
                    }
                    matching.add(room)
                }
                var viewers = 0L
                for (room in matching) {
                    val count = room.viewerCount
                    // Rooms with no viewers add nothing and the others add their count plus 20;
                    // counts 5, 0 and 12 give 25 + 0 + 32 = 57.
                    viewers += if (count <= 0) 0L else count + 20L
                }
                val modifier = Modifier
                val sized = modifier.size(78.dp)
                // The same 12 dp radius shapes both the clip and the border, so their outlines
                // line up.
                val corner = 12f
                val clipped = sized.clip(RoundedCornerShape(corner.dp))
                val shape = RoundedCornerShape(corner.dp)
                val bordered = clipped.border(1.5f.dp, category.color, shape)
                impl.startReplaceGroup(930483058)
                val onSelect = callback as Function1<*, *>
                // or does not short-circuit, so all three changed calls run on every pass and keep
                // their slots aligned; matching is a new list each time this branch runs.
                val invalid = impl.changed(onSelect) or impl.changed(category) or impl.changedInstance(matching)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === empty) {
                    // LambdaAction with kind 18 captures the select function, the category and its
                    // matching rooms.
                    onClick = LambdaAction(onSelect, category, matching, 18)
                    impl.updateRememberedValue(onClick)
                }
                impl.endReplaceGroup()
                val clickable = bordered.clickable(onClick = onClick as () -> Unit)

                // Box node with the category image and its labels
                val measurePolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
                // The key hash, the locals and the materialized modifier are read before the node
                // starts, for the setters below.
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val boxModifier = ComposeCalls.materializeModifier(impl, clickable)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                // A new layout node is created on first insertion; later compositions reuse the
                // existing one.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(impl).set(boxModifier, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                // The image and the labels are emitted between startReusableNode and endNode, so
                // they become children of the Box node.
                val painter = composableValue(impl) { painterResource(category.imageRes) }
                val crop = ContentScale.Crop
                invokeComposable(impl) { Image(painter, name, Modifier.fillMaxSize(), contentScale = crop) }
                // This group wraps the optional badge, so showing or hiding it does not shift the
                // slots of the label below.
                impl.startReplaceGroup(452891952)
                // The badge appears only when the filtered rooms add up to a positive viewer
                // total.
                if (viewers > 0L) {
                    val badge = "\ud83d\udc65 " + formatCount(viewers)
                    val textColor = Color.White.value.toLong()
                    val fontSize = 9.sp.packedValue
                    val weight = FontWeight.Bold
                    text(
                        badge,
                        with(boxScope) {
                            modifier.align(Alignment.TopEnd).padding(3.dp).clip(
                                    RoundedCornerShape(6.dp),
                                ).background(
                                Color(2566914048L),
                            )
                        }.padding(horizontal = 4.dp),
                        textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 200064, 0, 131024,
                    )
                }
                impl.endReplaceGroup()
                val textColor = Color.White.value.toLong()
                val fontSize = 11.sp.packedValue
                val weight = FontWeight.Bold
                val bottom = with(boxScope) { modifier.align(Alignment.BottomStart) }.fillMaxWidth(1.0f)
                val top = Color.Transparent
                val shade = Color(3422552064L)
                // Vertical gradient from transparent at the top to the shade at the bottom, behind
                // the category name.
                val colors = listOf(top, shade)
                text(
                    name,
                    bottom.background(Brush.verticalGradient(colors)).padding(
                        6.dp, 2.dp,
                    ),
                    textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    impl, 200064, 3072, 122832,
                )
                // Closes the node opened by startReusableNode; every child emitted above must stay
                // inside this pair.
                impl.endNode()
            }
        }
    }
}
