package agency

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.agency.AgencyCard
import app.login.invokeComposable
import com.pelvalin.app.data.net.AgencyDto

/** The agency's card as app.room.RoomPanelItem kind 6 calls it: a tap runs [onClick] when there is one; a spinner while [loading]. */
object AgencyCards {
    @JvmStatic
    fun AgencyCard(agency: AgencyDto, subtitle: String, onClick: (() -> Unit)?, loading: Boolean, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            Box(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier) {
                AgencyCard(agency, subtitle)
                if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
}
