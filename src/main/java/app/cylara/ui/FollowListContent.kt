/*
 * Holds composable lambdas as stored fields that are passed as content rather than called: most
 * need a lazy list item scope, while FollowListItems needs a Row scope.
 */
package app.cylara.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.EmptyState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Person
import app.feature.LoadingView as LoadingBox
import placeholder.SkeletonCard

object FollowListContent {
    public val HeaderItem: @Composable LazyItemScope.() -> Unit = {
        HomeTopSection()
    }

    public val LoadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingBox(Modifier.height(240.dp))
    }

    // Placeholder cards shown in the short card row while it loads
    public val SpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    public val LargeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Three skeleton cards, each given 30 and one of 7, 8 and 9, are each followed by a 13 dp gap,
     * so the row ends with a gap.
     */
    public val FollowListItems: @Composable RowScope.() -> Unit = {
        listOf(7, 8, 9).forEach { number ->
            SkeletonCard(30, number)
            Spacer(Modifier.width(13.dp))
        }
    }

    /**
     * Unlike NoFollowingItem, this message is inset 16 dp on both sides.
     */
    public val FollowedEmptyItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.padding(horizontal = 16.dp)) {
            // Says no rooms are followed and tells the user to tap the heart in a room to follow
            // it.
            EmptyState(Icons.Outlined.FavoriteBorder, "Takip ettiğin oda yok", "Bir odaya girip kalp simgesine dokunarak takip et, buradan hemen bulursun")
        }
    }

    /**
     * Says no one is followed yet and suggests following broadcasters to see them here when they
     * go live.
     */
    public val NoFollowingItem: @Composable LazyItemScope.() -> Unit = {
        EmptyState(Icons.Outlined.Person, "Henüz kimseyi takip etmiyorsun", "Sevdiğin yayıncıları takip et, yayına girdiklerinde burada gör")
    }
}
