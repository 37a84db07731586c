package app.cylara.ui

import com.pelvalin.app.data.net.FollowingItem

/** The followed list that LazyListContent kind 9 lists (its rows ListItemRenderer kind 8, an empty one the placeholder). */
data class CylaRaState(val items: List<FollowingItem>)
