/*
 * Fills an open dropdown menu with actions for one room video, choosing items by isOwner. Owners
 * get three items: one calls toggleHidden, one writes false into isHidden, and one calls
 * toggleRestricted. Viewers who are not owners get one item that writes false into isRestricted.
 * Every viewer gets the open-in-YouTube item. Each click calls dismiss before its action, so the
 * menu closes first.
 */
package app.room

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.login.composableAs
import com.pelvalin.app.data.net.RoomVideoDto

@Composable
fun ColumnScope.DropdownMenuContent(
    isOwner: Boolean,
    dismiss: () -> Unit,
    toggleHidden: () -> Unit,
    toggleRestricted: () -> Unit,
    context: Context,
    video: RoomVideoDto,
    isHidden: MutableState<Boolean?>,
    isRestricted: MutableState<Boolean?>,
) {
    if (isOwner) {
        DropdownMenuItem(
            text = composableAs(PlayerMenuItems.CONVERT_ITEM),
            onClick = {
                dismiss()
                toggleHidden()
            }
        )
        // Writes false into isHidden directly instead of toggling it, so the result is the same
        // whatever value it held before, including null.
        DropdownMenuItem(
            text = composableAs(PlayerMenuItems.DELETE_ITEM),
            onClick = {
                dismiss()
                isHidden.value = false
            }
        )
    }
    // This is a separate owner check placed after the two items above, so owners see the items in
    // the order convert, delete, hide.
    if (isOwner) {
        DropdownMenuItem(
            text = composableAs(PlayerMenuItems.HIDE_ITEM),
            onClick = {
                dismiss()
                toggleRestricted()
            }
        )
    }
    // remember is keyed on dismiss, context and video, so the same handler with actionId 0 is
    // reused across recompositions and rebuilt only when one of the three changes. Invoking it
    // dismisses the menu, then opens the watch URL for video.videoId.
    val openInYouTube = remember<() -> Any?>(dismiss, context, video) { MenuActionHandler(dismiss, context, video, 0) }
    DropdownMenuItem(
        text = composableAs(PlayerMenuItems.OPEN_IN_YOUTUBE_ITEM),
        onClick = { openInYouTube() }
    )
    // Viewers who are not owners get this item in place of the owner items. It dismisses the menu,
    // then writes false into isRestricted.
    if (!isOwner) {
        DropdownMenuItem(
            text = composableAs(PlayerMenuItems.FLAG_ITEM),
            onClick = {
                dismiss()
                isRestricted.value = false
            }
        )
    }
}
