/*
 * Holds two unrelated callbacks in one class, with kind choosing which one runs. Each field is a
 * slot whose meaning depends on kind, and the two constructors fill those slots differently. Kind
 * 0 runs as a disposable-effect body: it resets the shared playback state, initializes the player
 * view with a room listener, registers lifecycle observers, and returns a disposable that holds
 * what must later be undone. Any other kind builds the lazy list of the host earnings screen. It
 * reads GoldExchangeState from statsState and EarningsState from videoState to decide which items
 * appear.
 */
@file:Suppress("UNCHECKED_CAST")

package app.room

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.agency.HubSectionsContent
import app.dealer.AgencyItemLambda
import app.dealer.ComposableLambdas
import app.dealer.EarningsState
import app.dealer.GoldExchangeState
import app.dealer.HostDayComparator
import app.dealer.HostStatsItemLambda
import app.dealer.WithdrawViewModel
import app.family.ListContentTypeLambda
import app.family.ListKeyLambda
import app.family.SelectorLambda
import app.host.EarningsHeaderContent
import app.links.SettlementContent
import app.nav.AppNavigator
import app.ui.rows.RowContentLambda2
import app.room3.RoomViewModel
import app.ui.screen.InfoBannerContent
import app.login.composableAs
import app.social2.FiatRates
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.HostDay
import org.json.JSONObject

// kind 0: DisposableEffect for the video player, kind 1: LazyColumn content of the host earnings screen
class HostScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val playerOrId: Any?,
    @JvmField val hostData: Any?,
    @JvmField val lifecycleOwner: Any?,
    @JvmField val videoState: MutableState<*>,
    @JvmField val vm: Any?,
    @JvmField val statsState: MutableState<*>,
    @JvmField val errorState: MutableState<*>,
    @JvmField val messageState: MutableState<*>,
    @JvmField val clock: Any?,
    @JvmField val ctx: Any?,
    @JvmField val readyState: MutableState<*>,
    @JvmField val navState: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 0 slot layout: playbackState goes into hostData, viewModel into vm, clock into clock,
     * and context into ctx.
     */
    constructor(
        playerView: YouTubePlayerView?,
        playbackState: VideoPlaybackState,
        lifecycleOwner: LifecycleOwner,
        videoState: MutableState<*>,
        viewModel: RoomViewModel,
        statsState: MutableState<*>,
        errorState: MutableState<*>,
        messageState: MutableState<*>,
        clock: MutableLongState,
        context: Context,
        readyState: MutableState<*>,
        navState: MutableState<*>,
    ) : this(
        0,
        playerView,
        playbackState,
        lifecycleOwner,
        videoState,
        viewModel,
        statsState,
        errorState,
        messageState,
        clock,
        context,
        readyState,
        navState,
    )

    /**
     * Kind 1 slot layout: feature goes into hostData, rates into lifecycleOwner, exchangeId into
     * vm, items into clock, withdrawViewModel into ctx, and navigator into navState. Code reading
     * these slots must use the same mapping.
     */
    constructor(
        userId: Long?,
        feature: EarningFeatureDto,
        rates: FiatRates,
        videoState: MutableState<*>,
        statsState: MutableState<*>,
        navigator: AppNavigator,
        errorState: MutableState<*>,
        messageState: MutableState<*>,
        exchangeId: Long?,
        readyState: MutableState<*>,
        items: List<*>,
        withdrawViewModel: WithdrawViewModel,
    ) : this(
        1,
        userId,
        feature,
        rates,
        videoState,
        exchangeId,
        statsState,
        errorState,
        messageState,
        items,
        withdrawViewModel,
        readyState,
        navigator,
    )

    /**
     * arg is a DisposableEffectScope for kind 0. For every other kind it is the LazyListScope
     * being filled.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val context = ctx as Context
                val effectScope = arg as DisposableEffectScope
                val playerView = playerOrId as YouTubePlayerView?
                val result: Any
                // Without a player view there is nothing to register, so the returned disposable
                // has nothing to undo.
                if (playerView == null) {
                    result = NoOpDisposable()
                } else {
                    val state = hostData as VideoPlaybackState
                    // The shared playback state is reset before the new listener is attached, so
                    // values from a previous video are not shown while the new one loads.
                    // R8's names for these fields are gone; they stand under the names the sync code
                    // reads them by (the loaded video, its state, positions, the held and waiting
                    // flags, the resync count), by their types and their reset values.
                    state.videoId = null
                    state.state = PlaybackState.BILINMIYOR
                    state.lastPositionMs = 0L
                    state.positionMs = 0L
                    state.suppressed = false
                    state.waitingForStateAt = false
                    state.resyncStrikes = 0
                    state.lastPositionAt = 0L
                    val viewModel = vm as RoomViewModel
                    val clockState = clock as MutableLongState
                    // The listener receives the state that holds the YouTubePlayer, the freshly
                    // reset playback state, the view model, the stats, error and message states,
                    // and the clock.
                    val listener = RoomPlayerListener(
                        videoState as MutableState<YouTubePlayer?>,
                        state,
                        viewModel,
                        statsState as MutableState<Boolean>,
                        errorState as MutableState<Boolean>,
                        messageState as MutableState<String?>,
                        clockState
                    )
                    // Player options: no controls, no related videos, no annotations, no fullscreen button
                    val initResult = runCatching {
                        val builder = IFramePlayerOptions.Builder()
                        builder.controls(0)
                        builder.rel(0)
                        builder.ivLoadPolicy(3)
                        builder.fullscreen(0)
                        val options = builder.build()
                        playerView.initialize(listener, options)
                    }
                    // Because runCatching catches a failed initialize, the screen gets ready=true,
                    // an error message and error=true instead of a crash. The lifecycle observers
                    // below are still registered after a failure.
                    if (initResult.isFailure) {
                        (readyState as MutableState<Any?>).value = true
                        (messageState as MutableState<Any?>).value =
                            "Video oynatıcı açılamadı (Android System WebView'i güncelle)"
                        (errorState as MutableState<Any?>).value = true
                    }
                    val owner = lifecycleOwner as LifecycleOwner
                    // The player view itself observes the owner's lifecycle, so it follows the
                    // screen's pause, resume and destroy events.
                    owner.lifecycle.addObserver(playerView)
                    // A fresh flag is created per effect run and given only to this observer, so
                    // no state carries over between runs.
                    val ref = kotlin.jvm.internal.Ref.BooleanRef()
                    val observer = LifecycleStateBinder(state, ref, navState as MutableState<*>, 0)
                    owner.lifecycle.addObserver(observer)
                    // The disposable keeps the owner, observer, player view, scope and player
                    // state, which are what the effect's dispose step needs to unregister and
                    // release.
                    result = LifecycleDisposable(owner, observer, playerView, effectScope, videoState)
                }
                return result
            }
            else -> {
                val listScope = arg as LazyListScope
                val feature = hostData as EarningFeatureDto
                val rates = lifecycleOwner as FiatRates
                val userId = playerOrId as Long?
                val navigator = navState as AppNavigator
                // The earnings header is added unconditionally, so it is the first item in every
                // case.
                listScope.item(
                    null,
                    null,
                    composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                        -1616774355,
                        true,
                        EarningsHeaderContent(
                            userId,
                            feature,
                            rates,
                            videoState,
                            statsState,
                            navigator,
                            errorState,
                            messageState
                        ),
                    )),
                )
                // The dealer section appears only when the exchange config exists and has a
                // dealer.
                val config = (statsState.value as GoldExchangeState).config
                if (config?.dealer != null) {
                    val exchangeId = vm as Long?
                    listScope.item(
                        null,
                        null,
                        composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(559572850, true, HostSectionContent(exchangeId, statsState, readyState, 12))),
                    )
                }
                val withdrawViewModel = ctx as WithdrawViewModel
                val items = clock as List<*>
                // This section is added in every case, fed by the earnings state, the items list
                // and the withdraw view model.
                listScope.item(
                    null,
                    null,
                    composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1554687466, true, HostSectionContent(13, videoState, items, withdrawViewModel))),
                )
                // There are three outcomes. Loading with no stats shows a placeholder. No stats
                // and not loading shows an info banner. Once stats exist, the full sections show
                // even if loading is true again, so a refresh keeps the old figures visible.
                val stats = (videoState.value as EarningsState).stats
                if ((videoState.value as EarningsState).loading && stats == null) {
                    listScope.item(null, null, composableAs(ComposableLambdas.lambda1))
                } else if (stats == null) {
                    listScope.item(
                        null,
                        null,
                        composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1338882388, true, InfoBannerContent(23, videoState as MutableState<Any?>))),
                    )
                } else {
                    listScope.item(
                        null,
                        null,
                        composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1222160628, true, HostStatsItemLambda(stats, 1))),
                    )
                    listScope.item(
                        null,
                        null,
                        composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1961090741, true, RoomPanelItem(stats, feature, rates, 14))),
                    )
                    listScope.item(
                        null,
                        null,
                        composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1888339244, true, HubSectionsContent(navigator, 2))),
                    )
                    // The agency row exists only when the stats carry an agency.
                    val agency = stats.agency
                    if (agency != null) {
                        listScope.item(
                            null,
                            null,
                            composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(863820931, true, AgencyItemLambda(navigator, agency, 0))),
                        )
                    }
                    // The settlement row exists only when the stats carry a settlement.
                    val settlement = stats.settlement
                    if (settlement != null) {
                        listScope.item(
                            null,
                            null,
                            composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-976626443, true, SettlementContent(12, settlement))),
                        )
                    }
                    listScope.item(
                        null,
                        null,
                        composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1442801933, true, HostStatsItemLambda(stats, 0))),
                    )
                    // Only days with live time or gift income are listed
                    val activeDays = ArrayList<HostDay>()
                    // A day is skipped only when both values are zero or less. For example, 0 live
                    // seconds with 50 gift gold is kept, while 0 and 0 is dropped.
                    for (day in stats.days) {
                        if (day.liveSeconds <= 0L && day.giftGold <= 0L) {
                            continue
                        }
                        activeDays.add(day)
                    }
                    // The order comes entirely from HostDayComparator and is applied to the
                    // filtered copy; stats.days itself is not reordered.
                    val sortedDays = activeDays.sortedWith(HostDayComparator())
                    // When every day was filtered out, or there were none, a single placeholder
                    // item replaces the day rows.
                    if (sortedDays.isEmpty()) {
                        listScope.item(null, null, composableAs(ComposableLambdas.lambda2))
                    } else {
                        val keySelector = SelectorLambda(18)
                        // The count, key, content type and row content are all built over the same
                        // sortedDays list, so each index a row receives lies within it.
                        val count = sortedDays.size
                        val key = ListKeyLambda(keySelector, 12, sortedDays)
                        val contentType = ListContentTypeLambda(1, sortedDays)
                        val rowContent = RowContentLambda2(4, sortedDays)
                        listScope.items(count, key, contentType, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, rowContent)))
                    }
                }
                // The list path returns Unit, since its work is done by adding items to the scope.
                return Unit
            }
        }
    }
}
