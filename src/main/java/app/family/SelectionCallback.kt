package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.GiftDto

/** A gift card's tap (ListItemContent3's gift grid, kind 1): the gift's id becomes the selected one. */
class SelectionCallback(private val gift: GiftDto, private val selected: MutableState<Long?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = gift.id
    }
}
