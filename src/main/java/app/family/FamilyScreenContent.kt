package app.family

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.MeDto
import app.admin.AdminItemContent
import app.admin.FieldSelector
import app.admin.ListIndexGetter
import app.admin.ListItemContent
import app.auth.FamilyContentLambda
import app.nav.AppNavigator
import app.room.search.ListItemRenderer
import app.ui.rows.RowContentLambda
import app.ui.screen.InfoBannerContent
import com.pelvalin.app.data.net.FamilyDto

/** LazyColumn content of the family screen. */
class FamilyScreenContent(
    private val family: FamilyDto,
    private val session: AppNavigator,
    private val actions: FamilyMessageViewModel,
    private val familyState: State<Long?>,
    private val commentsState: MutableState<Boolean>,
    private val likesState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val feedState: State<FamilyState>,
    private val expandedState: MutableState<Boolean>,
    private val membersState: State<MeDto?>,
    private val tabState: MutableState<FamilyMemberDto?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = FamilyContentLambda(family, session, actions, familyState, commentsState, likesState, errorState, feedState, 1))
        val messages = feedState.value.messages
        // The message section appears only when the viewer has a role and the message list is
        // non-null.
        if (family.myRole != null && messages != null) {
            scope.item(content = SectionItemContent(0, messages))
            // An empty list still gets its section header, followed by FamilyItemContent kind 0
            // instead of rows.
            if (messages.isEmpty()) {
                scope.item(content = FamilyItemContent(0, family))
            } else {
                // Collapsed shows at most three rows, e.g. seven loaded messages render three.
                val shown = if (expandedState.value) messages else messages.take(3)
                scope.items(shown.size, null, ListIndexGetter(25, shown), ListItemRenderer(shown, session, 5))
                // Footer while collapsed with more than three messages, or while expanded with a further page
                val collapsedWithMore = !expandedState.value && messages.size > 3
                val expandedWithNext = expandedState.value && feedState.value.messagesNext != null
                if (collapsedWithMore || expandedWithNext) {
                    // collapsedWithMore tells the footer which of the two cases triggered it.
                    scope.item(content = AdminItemContent(collapsedWithMore, messages, actions, expandedState))
                }
            }
        }
        // Requests are hidden for closed families even when some are pending.
        if (feedState.value.requests.isNotEmpty() && !family.isClosed) {
            scope.item(content = InfoBannerContent(21, feedState))
            val requests = feedState.value.requests
            scope.items(requests.size, ListKeyProvider(FieldSelector(25), 7, requests), ListIndexGetter(26, requests), RowContentLambda(requests, session, actions, feedState, 6))
        }
        // The members header is always added, even when the member list is empty.
        scope.item(content = FamilyItemContent(1, family))
        val members = family.members
        scope.items(members.size, ListKeyProvider(FieldSelector(26), 6, members), ListIndexGetter(24, members), ListItemContent(members, family, session, membersState, tabState, 4))
    }
}
