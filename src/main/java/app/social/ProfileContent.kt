/*
 * Draws the top part of a profile inside a lazy list item: an action bar, then either a loading or
 * error message or the profile header, the stories row and four media filter tabs. All state is
 * hoisted, so the caller owns it and this function only reads it, except for the menu flag and the
 * selected tab, which it writes on taps. The user's action sheet closes itself through the
 * callback that resets the menu flag, and the stories row is handed to profileStories, which fills
 * the horizontal list.
 */
package app.social

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.family.adBanner
import app.feature.LoadingIndicator
import app.palette.TextMuted
import androidx.compose.foundation.lazy.LazyListScope
import com.pelvalin.app.data.net.MomentDto
import app.nav.AppNavigator
import app.ui.user.ProfileScreen
import app.ui.user.UserActionSheet
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.PublicUserDto

@Composable
fun LazyItemScope.ProfileContent(
  user: PublicUserDto?,
  appState: AppState,
  isSelf: Boolean,
  onFollowClick: () -> Unit,
  onEditClick: () -> Unit,
  navigator: AppNavigator,
  refresher: UserViewModel,
  hideBack: Boolean,
  onTopAction: () -> Unit,
  menuExpanded: MutableState<Boolean>,
  meState: MutableState<MeDto?>,
  userState: MutableState<UserState>,
  followerCountState: MutableState<Int?>,
  storiesState: MutableState<List<Any>>,
  selectedStoryState: MutableState<*>,
  storyPickerState: MutableState<*>,
  tabState: MutableIntState,
) {
  // Status bar padding keeps the action bar below the system status bar when the profile is drawn
  // edge to edge.
  Column(Modifier.fillMaxWidth().statusBarsPadding(), horizontalAlignment = Alignment.CenterHorizontally) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      // When hidden, the row starts with the spacer, so the right-hand action keeps its place.
      if (!hideBack) {
        IconButton(onClick = navigator::back) {
          Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
      }
      // The weighted spacer takes all the free width and pushes the following action icon to the
      // right end.
      Spacer(Modifier.weight(1f))
      // Your own profile gets the settings action; someone else's gets the overflow menu, but only
      // once the user has loaded, because the sheet needs a non-null user.
      if (isSelf) {
        IconButton(onClick = onTopAction) {
          Icon(Icons.Default.Settings, contentDescription = "Menü")
        }
      } else if (user != null) {
        Box {
          IconButton(onClick = { menuExpanded.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = "Diğer")
          }
          // The menu button sets this flag to true and the sheet's dismiss lambda sets it back to
          // false, so the flag alone decides whether the sheet is open.
          val expanded = menuExpanded.value
          val roles = meState.value?.roles ?: emptyList()
          // Staff actions are allowed when any of the viewer's roles is "admin" or "moderator";
          // with no viewer loaded or no roles this is false.
          val isAdmin = roles.any { it.role == "admin" || it.role == "moderator" }
          UserActionSheet(expanded, user, isAdmin, navigator, refresher) { menuExpanded.value = false }
        }
      }
    }
    if (user == null) {
      // With no user, the loading flag decides between a spinner and a message; the stored error
      // text is preferred over the fixed fallback text.
      if (userState.value.loading) {
        LoadingIndicator(Modifier.height(220.dp))
      } else {
        Text(userState.value.error ?: "Kullanıcı bulunamadı", Modifier.padding(40.dp), color = TextMuted)
      }
    } else {
      val myMe = meState.value
      // The follower count comes from its own state and may be null, so the header is recomposed
      // when the count changes without reloading the user.
      ProfileScreen(appState, user, isSelf = isSelf, me = myMe, followerCount = followerCountState.value, onFollowClick = onFollowClick, onEditClick = onEditClick, navigator = navigator, refresher = refresher)
      // Your own profile always shows the row, even with no stories. Other profiles show it only
      // when stories exist, so the header has no empty gap.
      if (isSelf || storiesState.value.isNotEmpty()) {
        LazyRow(
          modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
          contentPadding = PaddingValues(horizontal = 4.dp),
          horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
          // The row's bubbles are added by profileStories, and a tap on one writes to the
          // selected-story or picker state that the caller watches.
          profileStories(isSelf, selectedStoryState, storiesState, storyPickerState)
        }
      }
      // Media filter tabs
      Row(Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A label's position is the tab index stored in tabState. Reordering this list therefore
        // changes which filter a stored index means.
        val labels = listOf("\u25A6 Tüm", "\uD83D\uDDBC\uFE0F Resimleri", "\u25B6\uFE0F Videoları", "\u23F3 Akışlar")
        labels.forEachIndexed { idx, label ->
          val selected = tabState.intValue == idx
          // Modifier order matters here. Clipping comes first so both fills and the ripple are
          // rounded. Clicking comes before padding so the vertical padding is part of the touch
          // area.
          Text(
            label,
            Modifier.weight(1f)
              .clip(RoundedCornerShape(14.dp))
              .then(
                if (selected) {
                  // The selected tab gets a horizontal gradient fill with no border.
                  Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFEC4899), Color(0xFF8B5CF6))))
                } else {
                  // Unselected tabs get a translucent fill plus a one-dp outline, which uses the
                  // same corner shape as the clip.
                  Modifier.background(Color(0x55241446)).border(1.dp, Color(0x669B5CFF), RoundedCornerShape(14.dp))
                }
              )
              .clickable { tabState.intValue = idx }
              .padding(vertical = 8.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
          )
        }
      }
    }
  }
}

/**
 * The profile's stories row, the first commit's StoryActionsLambda kind 0: on one's own profile a "+" bubble first, which
 * opens the story post ([storyPickerState] set), then one bubble a story (StoryItemRenderer), whose tap puts its index
 * into [selectedStoryState].
 */
fun LazyListScope.profileStories(isSelf: Boolean, selectedStoryState: MutableState<*>, storiesState: MutableState<List<Any>>, storyPickerState: MutableState<*>) {
  // Builds the shared story actions with kind 0 and runs it on this list scope; note that the
  // picker state comes before the stories state here, unlike in this function's parameters.
  StoryActionsLambda(isSelf, storyPickerState, storiesState, selectedStoryState, 0)(this)
}
