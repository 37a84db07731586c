package app.panel

import app.cylara.ui.CylaRaUiState
import com.pelvalin.app.data.net.BannerDto

/** The home's state that ScreenLambda kind 6 draws a banner row of (HomeContentBuilder's second banner row). */
typealias PanelState = CylaRaUiState

/** The banners ScreenLambda kind 6 reads as the state's items: the second row, which the home shows while it has some. */
val PanelState.items: List<BannerDto> get() = secondaryBanners
