package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.palette.appColors
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.RoomListItem

/**
 * Content of two admin lists (modes 0 and 1) and of an admin grid (mode 2).
 * The lists show a placeholder while the items are null, an empty-state item, or one row per item.
 */
private class ListContentBuilder(
    private val mode: Int,
    private val state: MutableState<Any?>,
    private val onClick: (Any?) -> Unit,
    private val items: List<Any?>?,
) : (Any?) -> Unit {
    /**
     * Always selects grid mode 2, so items must be non-null here.
     */
    constructor(items: List<Any?>, onClick: (Any?) -> Unit, state: MutableState<Any?>) : this(2, state, onClick, items)

    override fun invoke(scope: Any?) {
        // Any mode other than 0 or 1 builds the grid; each branch casts the scope and throws on a
        // mismatched type.
        when (mode) {
            0 -> primaryListContent(scope as LazyListScope)
            1 -> secondaryListContent(scope as LazyListScope)
            else -> gridContent(scope as LazyGridScope)
        }
    }

    private fun primaryListContent(scope: LazyListScope) {
        val list = items
        if (list == null) {
            scope.item { PrimaryListPlaceholder(state) }
        } else if (list.isEmpty()) {
            scope.item { PrimaryListEmpty() }
        } else {
            // Keys must be unique within the list, or Compose rejects the items.
            scope.items(list, key = { primaryItemKey(it) }) { item -> PrimaryListRow(item, onClick) }
        }
    }

    private fun secondaryListContent(scope: LazyListScope) {
        val list = items
        if (list == null) {
            scope.item { SecondaryListPlaceholder(state) }
        } else if (list.isEmpty()) {
            scope.item { SecondaryListEmpty() }
        } else {
            scope.items(list, key = { secondaryItemKey(it) }) { item -> SecondaryListRow(item, onClick) }
        }
    }

    private fun gridContent(scope: LazyGridScope) {
        // There is no placeholder or empty state here: null items throw, and an empty list shows
        // no cells.
        scope.items(items!!, key = { gridItemKey(it) }) { item -> GridItemCell(item, state, onClick) }
    }
}

/**
 * The rows of the dashboard's sheets (ModalSheetContent): mode 0 the live rooms ([RoomListItem]),
 * mode 1 today's private-message senders ([AnalizKisi]); [state] holds the load's error while the
 * list is null.
 */
@Suppress("UNCHECKED_CAST")
internal fun SheetListRows(mode: Int, state: MutableState<*>, onClick: (Any?) -> Unit, items: List<*>?): LazyListScope.() -> Unit =
    ListContentBuilder(mode, state as MutableState<Any?>, onClick, items) as LazyListScope.() -> Unit

/**
 * A sheet's list before it has loaded: its error with the first commit's "Tekrar dene" (ActionComposables.retryText),
 * which clears the error so that the sheet loads again, else a spinner.
 */
@Composable
private fun SheetListPlaceholder(state: MutableState<Any?>) {
    val error = state.value as? String
    if (error != null) Column {
        Text(error, color = MaterialTheme.colorScheme.error)
        TextButton(onClick = { state.value = null }, content = composableAs(ActionComposables.retryText))
    } else CircularProgressIndicator(Modifier.padding(12.dp))
}

@Composable
private fun SheetRow(title: String, detail: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp)) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        Text(detail, color = appColors().textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
private fun PrimaryListPlaceholder(state: MutableState<Any?>) = SheetListPlaceholder(state)

/** No live room: the first commit's placeholder row (ModerationComposables.roomNotLive). */
@Composable
private fun LazyItemScope.PrimaryListEmpty() = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationComposables.roomNotLive)(this)

private fun primaryItemKey(item: Any?): Any = (item as RoomListItem).id

/** A live room: its title, owner and listeners; a tap hands the room to [onClick], which enters it. */
@Composable
private fun PrimaryListRow(item: Any?, onClick: (Any?) -> Unit) {
    val room = item as RoomListItem
    SheetRow(room.title, "${room.ownerName} · 👥 ${room.viewerCount}") { onClick(room) }
}

@Composable
private fun SecondaryListPlaceholder(state: MutableState<Any?>) = SheetListPlaceholder(state)

/** Nobody wrote today: the first commit's placeholder row (ModerationComposables.noSpecialMessage). */
@Composable
private fun LazyItemScope.SecondaryListEmpty() = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationComposables.noSpecialMessage)(this)

private fun secondaryItemKey(item: Any?): Any = (item as AnalizKisi).userId

/** A sender: the name, public id and how many messages were written today; a tap hands the person to [onClick]. */
@Composable
private fun SecondaryListRow(item: Any?, onClick: (Any?) -> Unit) {
    val person = item as AnalizKisi
    SheetRow("${person.displayName.orEmpty()} #${person.publicUid.orEmpty()}", "💬 ${person.count} mesaj") { onClick(person) }
}

private fun gridItemKey(item: Any?): Any = item ?: 0

/** A grid cell: the item, marked while it is the one [state] holds; a tap hands it to [onClick]. */
@Composable
private fun GridItemCell(item: Any?, state: MutableState<Any?>, onClick: (Any?) -> Unit) {
    Text(
        (if (state.value == item) "✓ " else "") + item.toString(),
        Modifier.clickable { onClick(item) }.padding(6.dp),
    )
}
