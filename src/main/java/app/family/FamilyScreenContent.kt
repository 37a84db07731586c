/*
 * Fills a LazyColumn for one family, reading feedState and expandedState each time it is invoked.
 * A header always comes first. A messages section appears only for members once messages are
 * loaded. Join requests appear only while the family is open and requests exist. A members heading
 * and one row per member always come last.
 */
package app.family

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.MeDto
import app.admin.AdminItemContent
import app.admin.FieldSelector
import app.admin.IndexedMapperFunction
import app.admin.ListIndexGetter
import app.admin.ListItemContent
import app.auth.FamilyContentLambda
import app.nav.AppNavigator
import app.room.search.ListItemRenderer
import app.ui.rows.RowContentLambda
import app.ui.screen.InfoBannerContent
import app.login.composableAs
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
        scope.item { FamilyContentLambda(family, session, actions, familyState, commentsState, likesState, errorState, feedState, 1)(this) }
        val messages = feedState.value.messages
        // A null role or unloaded (null) messages skips the whole messages section, including its
        // heading.
        if (family.myRole != null && messages != null) {
            scope.item { SectionItemContent(0, messages)(this) }
            // An empty loaded list shows a single placeholder item instead of rows.
            if (messages.isEmpty()) {
                scope.item { FamilyItemContent(0, family)(this) }
            } else {
                // Example: eight messages collapsed show three rows; expanded, they show all
                // eight.
                val shown = if (expandedState.value) messages else messages.take(3)
                // The key argument is null here, so message rows are keyed by position.
                scope.items(shown.size, null, ListIndexGetter(25, shown)) { ListItemRenderer(shown, session, 5)(this, it) }
                // Footer while collapsed with more than three messages, or while expanded with a further page
                val collapsedWithMore = !expandedState.value && messages.size > 3
                val expandedWithNext = expandedState.value && feedState.value.messagesNext != null
                if (collapsedWithMore || expandedWithNext) {
                    // The footer is told which of the two cases applies through collapsedWithMore.
                    scope.item { AdminItemContent(collapsedWithMore, messages, actions, expandedState)(this) }
                }
            }
        }
        if (feedState.value.requests.isNotEmpty() && !family.isClosed) {
            // collectAsState's State is a MutableState at run time; the banner only reads it.
            scope.item { InfoBannerContent(21, feedState.let { it as MutableState<Any?> })(this) }
            val requests = feedState.value.requests
            // Request rows get keys from the mapper over the requests, so the list can track rows
            // by identity rather than position.
            scope.items(requests.size, IndexedMapperFunction(FieldSelector(25), requests, 7) as (Int) -> Any, ListIndexGetter(26, requests), composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, RowContentLambda(requests, session, actions, feedState, 6))))
        }
        // The second FamilyItemContent variant heads the members list.
        scope.item { FamilyItemContent(1, family)(this) }
        val members = family.members
        // The member states are cast to MutableState<Any?> to fit the shared row content.
        scope.items(members.size, IndexedMapperFunction(FieldSelector(26), members, 6) as (Int) -> Any, ListIndexGetter(24, members), { ListItemContent(members, family, session, membersState as MutableState<Any?>, tabState as MutableState<Any?>, 4)(this, it) })
    }
}
