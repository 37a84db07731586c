package com.pelvalin.app

import app.room2.ServiceProvider
import app.ui.rows.FetchJetons
import app.ui.rows.exchangeDiamondRequest
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import app.family.MomentViewedCoroutine
import app.family.JetonsFetchLambda
import auth.TokenAuthenticator
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.CokmeListesiDto
import com.pelvalin.app.data.net.MomentRaceBanBody
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.RoomRankItem
import com.pelvalin.app.data.net.JetonDto
import com.pelvalin.app.data.net.JetonExchangeBody
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentViewCount
import com.pelvalin.app.data.net.WithdrawalConfigDto
import com.pelvalin.app.data.net.WithdrawalsResponse
import com.pelvalin.app.data.net.executeRequest
import app.login.guestLoginFlow
import app.chat.SystemMessageFeed
import app.room2.MiniRoom
import app.session.Tokens
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.session.AuthRepository
import app.session.DeviceIdProvider
import emoji.EmojiSounds
import http.ApiMediaType
import http.DeviceHeadersInterceptor
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.upload.MediaUploader
import app.events.RoomSocketClient
import app.events.RoomEvent
import kotlinx.coroutines.flow.SharedFlow
import network.ServiceHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import push.PushManager
import billing.PurchaseManager
import sound.GameSounds
import sound.TapFeedback
import state.RoomUiState
import tasks.GiftSyncTask
import tasks.ResetTask
import tasks.RoomStateSyncTask
import tasks.StartupLoadTask
import tasks.StartupObserveTask
import tasks.WalletSyncTask
import app.palette.AppTheme
import app.palette.PaletteTheme
import ui.SeatStyle
import androidx.compose.ui.geometry.Offset
import app.palette.SoundLoadListener
import app.feature.EyeProtection
import app.room3.LocalRoomSettings

class AppState(app: android.app.Application) {
    val appContext: Context = app.applicationContext
    /**
     * With ignoreUnknownKeys, extra fields in responses are dropped instead of failing decoding.
     */
    val sessionScope: Json = Json { ignoreUnknownKeys = true }
    val deviceStore = AuthRepository(appContext)
    val serviceHolder: ServiceHolder
    val api: LuckyApi

    init {
        // The base client has neither the device headers nor the authenticator. newBuilder() below
        // shares its connection pool and dispatcher rather than creating new ones.
        val baseClient = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .build()
        val clientId = DeviceIdProvider.getDeviceId(appContext)
        // Locale.ROOT keeps the capitalisation independent of the device locale, for example the
        // Turkish dotted i.
        val manufacturer = Build.MANUFACTURER.replaceFirstChar { it.uppercase(Locale.ROOT) }
        // Keep printable ASCII only so the value is valid in HTTP headers.
        val deviceModel = "$manufacturer ${Build.MODEL}; Android ${Build.VERSION.RELEASE}"
            .filter { it >= ' ' && it < '\u007f' }
            .trim()
            .ifBlank { "Android" }
        val deviceKey = DeviceIdProvider.getStableId(appContext)
        val clientBuilder = baseClient.newBuilder()
        clientBuilder.addInterceptor(DeviceHeadersInterceptor(clientId, deviceKey, deviceModel, deviceStore))
        val deviceUserAgent = "StreamApp/1.4.70 ($deviceModel)"
        clientBuilder.authenticator(
            TokenAuthenticator(sessionScope, deviceStore, baseClient, clientId, deviceKey, deviceUserAgent)
        )
        val client = clientBuilder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("pelvalin.api.url", "https://api.service.example/"))
            .client(client)
            .addConverterFactory(sessionScope.asConverterFactory(ApiMediaType.JSON))
            .build()
        val service = retrofit.create(LuckyApi::class.java)
        serviceHolder = ServiceHolder(service, client, baseClient)
        api = service
    }

    /**
     * SupervisorJob keeps one failing task from cancelling its siblings. With Main.immediate, a
     * launch made on the main thread runs inline up to its first suspension.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val uiPrefs: SharedPreferences = appContext.getSharedPreferences("luckylive_ui", 0)
    val giftEffectsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(uiPrefs.getBoolean("gift_effects", true))
    val entranceEffectsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(uiPrefs.getBoolean("entrance_effects", true))
    /** The room settings the room screens and the bubble read (room video, AFK keep-alive). */
    val settings = LocalRoomSettings(uiPrefs)

    val context: Context get() = appContext

    fun getGameSfxMutedState(): StateFlow<Boolean>            = gameSfxMutedState

    fun getEmojiSoundMutedState(): StateFlow<Boolean>            = emojiSoundMutedState

    val tapSoundEnabled: MutableStateFlow<Boolean> = MutableStateFlow(uiPrefs.getBoolean("tap_sound", true))

    val tapHapticEnabled: MutableStateFlow<Boolean> = MutableStateFlow(uiPrefs.getBoolean("tap_haptic", true))

    @Volatile var cachedValue: Triple<*, *, *>? = null
    @Volatile var cachedText: String? = null
    /** The main screen's last selected tab, kept across screens. */
    @Volatile var retryCount: Int = 0
    /** The meydan's room and the land room, as the meydan poll last saw them. */
    @JvmField @Volatile var lastSyncTime: Long? = null
    @JvmField @Volatile var lastRoomId: Long? = null
    @Volatile var cachedFrom: Int? = null
    @Volatile var cachedTo: Int? = null

    fun getCache(): ConcurrentHashMap<Any, Any>            = cache
    private val cache = ConcurrentHashMap<Any, Any>()

    val newSeatStyleEnabled: MutableStateFlow<Boolean> = MutableStateFlow(uiPrefs.getBoolean("seat_style_new", true))
    /**
     * The preference stores "enabled" while the flow holds "muted", so the value is inverted here
     * and in setGameSfxMuted.
     */
    val gameSfxMuted: MutableStateFlow<Boolean> = MutableStateFlow(!uiPrefs.getBoolean("game_sfx", true))
    private val gameSfxMutedState: StateFlow<Boolean> = gameSfxMuted.asStateFlow()
    /**
     * Same inversion: emoji_ses stores enabled and the flow holds muted.
     */
    val emojiSoundMuted: MutableStateFlow<Boolean> = MutableStateFlow(!uiPrefs.getBoolean("emoji_ses", true))
    private val emojiSoundMutedState: StateFlow<Boolean> = emojiSoundMuted.asStateFlow()
    val roomMusicEnabled: MutableStateFlow<Boolean> = MutableStateFlow(uiPrefs.getBoolean("oda_muzik_modu", true))

    init {
        val themeCode = uiPrefs.getString("theme_mode", null)
        // A missing or unrecognised theme code falls back to LUCKY.
        PaletteTheme.setPaletteState(AppTheme.secilebilirler.firstOrNull { it.code == themeCode } ?: AppTheme.LUCKY)
        val context = appContext
        // The tap sound pool is created once per process.
        if (TapFeedback.soundPool == null) {
            TapFeedback.context = context.applicationContext
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // At most two tap sounds play at once. Load is asynchronous, and the listener is told
            // when it finishes.
            val pool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build()
            pool.setOnLoadCompleteListener(SoundLoadListener())
            TapFeedback.soundId = pool.load(context, R.raw.tik, 1)
            TapFeedback.soundPool = pool
        }
        // These copy the current values into the shared holders once. Later flow changes reach
        // them only through setters that write both, as setGameSfxMuted does.
        TapFeedback.soundEnabled = tapSoundEnabled.value
        TapFeedback.hapticEnabled = tapHapticEnabled.value
        SeatStyle.newStyle.value = newSeatStyleEnabled.value
        GameSounds.muted = gameSfxMuted.value
        EmojiSounds.muted = emojiSoundMuted.value
    }
    val musicController = RoomSocketClient(sessionScope)


    val mediaUploader = MediaUploader(appContext, api, serviceHolder.client, serviceHolder.baseClient)
    val adminApi = AdminApi(this)
    // The billing client, built by the first commit's ServiceProvider (kind 0) when first asked for.
    val profileProvider = lazy { ServiceProvider(0, this)() as PurchaseManager }

    val roomRepository = PushManager(appContext, api, coroutineScope)

    val refreshIntervalSeconds = 30
    /**
     * The prefs file is opened only on first use.
     */
    val prefsLazy = lazy { appContext.getSharedPreferences("luckylive_prefs", 0) }

    fun getPreferences(): SharedPreferences            = prefsLazy.value

    /**
     * A missing key, malformed JSON or a shape mismatch all yield an empty list. This uses the
     * default Json, so unknown keys also end up here.
     */
    fun loadRoomTrack(roomId: Long): List<AppContainer.RoomTrack>    {
        return try {
            val jsonBody = getPreferences().getString("room_$roomId", null) ?: return emptyList()
            val listSerializer = ListSerializer(AppContainer.RoomTrack.serializer())
            Json.decodeFromString(listSerializer, jsonBody)
        } catch (error: Throwable) {
            emptyList()
        }
    }
    val currentRoom: MutableStateFlow<MiniRoom?> = MutableStateFlow(null)

    val pendingGiftCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val viewerCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val onlineCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val comboCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val roomTimer = MutableStateFlow(Offset(0L))
    val profileState: MutableStateFlow<MeDto?> = MutableStateFlow(null)
    val profileStateFlow: StateFlow<MeDto?> = profileState.asStateFlow()
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The same flag under the name Java callers read as a field. */
    @JvmField val activeFlag: MutableStateFlow<Boolean> = loading
    val myUserId: MutableStateFlow<Long?> = MutableStateFlow(null)
    val lastError: MutableStateFlow<Any?> = MutableStateFlow(null)
    val pendingAction: MutableStateFlow<AppConfigDto?> = MutableStateFlow(null)
    val pendingUpload: MutableStateFlow<Any?> = MutableStateFlow(null)
    /** The id of the room that is shown minimised, if any. */
    val current: StateFlow<Long?> = currentRoom.map { it?.roomId }.stateIn(coroutineScope, SharingStarted.Eagerly, null)
    /** Moments changed here, for every list that shows them. */
    val momentUpdates: MutableSharedFlow<MomentDto> = MutableSharedFlow(extraBufferCapacity = 16)
    /** System messages that arrive while the app runs, for the system chat. */
    val systemMessages = SystemMessageFeed()

    /**
     * myUserId holds the diamond balance (the wallet, gift and balance events write it; the gift
     * check reads it), so the profile leaves it alone.
     */
    fun setProfile(me: MeDto)    {
        profileState.value = me
    }

    /**
     * The flows are cleared synchronously before ResetTask starts, so observers see the empty
     * state at once.
     */
    fun resetRoomState()    {
        musicController.disconnect()
        profileState.value = null
        pendingGiftCount.value = 0
        viewerCount.value = 0
        onlineCount.value = 0
        comboCount.value = 0
        loading.value = false
        myUserId.value = null
        lastError.value = null
        RoomUiState.visible.value = false
        RoomUiState.dirty = true
        coroutineScope.launch(block = ResetTask(this, null))
    }

    /**
     * The in-memory flow, the shared GameSounds flag and the stored preference are updated
     * together. apply() writes to disk asynchronously.
     */
    fun setGameSfxMuted(muted: Boolean)    {
        gameSfxMuted.value = muted
        GameSounds.muted = muted
        uiPrefs.edit().putBoolean("game_sfx", !muted).apply()
    }

    /** The settings switches: each writes its flow, its shared holder and its preference, as setGameSfxMuted does. */
    fun setTouchSound(on: Boolean)    {
        tapSoundEnabled.value = on
        TapFeedback.soundEnabled = on
        uiPrefs.edit().putBoolean("tap_sound", on).apply()
    }

    fun setHaptic(on: Boolean)    {
        tapHapticEnabled.value = on
        TapFeedback.hapticEnabled = on
        uiPrefs.edit().putBoolean("tap_haptic", on).apply()
    }

    /** The switch reports "sounds on", the stored flag is "muted". */
    fun setPkSound(on: Boolean) = setGameSfxMuted(!on)

    fun setNewSeatStyle(on: Boolean)    {
        newSeatStyleEnabled.value = on
        SeatStyle.newStyle.value = on
        uiPrefs.edit().putBoolean("seat_style_new", on).apply()
    }

    fun setEyeProtection(on: Boolean) = EyeProtection.setEyeProtection(appContext, on)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below every property.
     * The startup tasks may run inline here and would otherwise see uninitialized fields.
     */
    init {
        coroutineScope.launch(block = StartupLoadTask(this, null))
        coroutineScope.launch(block = StartupObserveTask(this, null))
    }

    fun syncWallet()    {
        coroutineScope.launch(block = WalletSyncTask(this, null))
    }

    fun syncGifts()    {
        coroutineScope.launch(block = GiftSyncTask(this, null))
    }

    fun syncRoomState()    {
        coroutineScope.launch(block = RoomStateSyncTask(this, null))
    }

    // Other files reach the members above under these names.
    val repository: LuckyApi get() = api
    val luckyApi: LuckyApi get() = api
    fun authApi(): LuckyApi = api
    @get:JvmName("preferencesValue") val preferences: SharedPreferences get() = getPreferences()
    val scope: CoroutineScope get() = coroutineScope
    val uploader: MediaUploader get() = mediaUploader
    val media: MediaUploader get() = mediaUploader
    val liveRoomController: MediaUploader get() = mediaUploader
    val realtime: RoomSocketClient get() = musicController
    /** The host earnings' live events (WithdrawViewModel): the room socket's gifts to me and the creator stats asked for. */
    val realtimeEvents get() = com.pelvalin.app.data.realtime.realtimeEvents(musicController.events) { profileStateFlow.value?.id }
    /** Asks the server whether the stored session holds (app.session.ensureSession), without waiting for it. */
    fun ensureSession() { coroutineScope.launch { app.session.ensureSession(this@AppState) } }
    val socket: RoomSocketClient get() = musicController
    val socketClient: RoomSocketClient get() = musicController
    val roomSocket: RoomSocketClient get() = musicController
    val chatRepository: RoomSocketClient get() = musicController
    val sessionStore: AppState get() = this
    val tokenStore: AuthRepository get() = deviceStore
    val session: AppState get() = this
    val account: AppState get() = this
    val meRepository: AppState get() = this
    val profileStore: AppState get() = this
    val profileRepository: AppState get() = this
    val me: StateFlow<MeDto?> get() = profileStateFlow
    val meState: StateFlow<MeDto?> get() = profileStateFlow
    val eventsFlow: StateFlow<MeDto?> get() = profileStateFlow
    /** The room socket's events, under the names the room collectors read. */
    val uiState: SharedFlow<RoomEvent> get() = musicController.events
    val stateFlow: SharedFlow<RoomEvent> get() = musicController.events
    val balance: MutableStateFlow<Long?> get() = myUserId
    val walletBalance: MutableStateFlow<Long?> get() = myUserId
    val diamonds: MutableStateFlow<Long?> get() = myUserId
    val coinBalance: MutableStateFlow<Long?> get() = myUserId
    val coinsFlow: MutableStateFlow<Long?> get() = myUserId
    val familyChatUnread: MutableStateFlow<Int> get() = comboCount
    val unreadCount: MutableStateFlow<Int> get() = pendingGiftCount
    fun refreshBalances() = syncWallet()
    fun token(): String? = deviceStore.getAccessToken()
    val appCenter: LuckyApi get() = api
    /** The app config that the splash and the config loaders store here. */
    val appConfig: MutableStateFlow<AppConfigDto?> get() = pendingAction
    val configState: StateFlow<AppConfigDto?> get() = pendingAction
    val dragOffset: MutableStateFlow<Offset> get() = roomTimer
    /** The minimised room's bubble is dragged by delta; appRoot reads its position from roomTimer. */
    fun moveMiniRoom(delta: Offset)    {
        roomTimer.value = roomTimer.value + delta
    }
    var pendingOkeyLaunch: Triple<*, *, *>? get() = cachedValue; set(value) { cachedValue = value }
    var cachedToken: String? get() = cachedText; set(value) { cachedText = value }
    var meydanPrimary: Long? get() = lastSyncTime; set(value) { lastSyncTime = value }
    var meydanSecondary: Long? get() = lastRoomId; set(value) { lastRoomId = value }
    var meydanPrimaryCount: Int? get() = cachedFrom; set(value) { cachedFrom = value }
    var meydanSecondaryCount: Int? get() = cachedTo; set(value) { cachedTo = value }

    /** Signing out: the in-memory state and the stored session are cleared, and the socket closed. */
    fun clearSession() = resetRoomState()

    fun logout() = clearSession()

    fun disconnect() = musicController.disconnect()

    /** Reloads what the server holds for the signed-in user: profile, wallet and unread total. */
    fun refresh()    {
        syncRoomState()
        syncWallet()
        syncGifts()
    }

    /**
     * The server refused an action because the user is invisible: the profile is read again so
     * that its invisible flag, and the screens that follow it, match the server.
     */
    fun handleInvisibleMode() = syncRoomState()

    fun leaveInvisible() = handleInvisibleMode()

    fun refreshVisibility() = handleInvisibleMode()

    suspend fun withdrawalConfig(): WithdrawalConfigDto = api.withdrawalConfig()

    /** The server sends the whole history; only the newest [limit] entries are kept. */
    suspend fun withdrawals(limit: Int): WithdrawalsResponse = api.withdrawals().let { it.copy(items = it.items.take(limit)) }

    /**
     * Signs in as a guest through the first commit's guestLoginFlow (guestLoginBlock with this device's id, the tokens
     * stored): a refused login is told there in the server's words and comes back here as [GuestLoginRefused], so that
     * the caller's next step (the main screen) does not run.
     */
    suspend fun loginAsGuest(context: Context)    {
        var signedIn = false
        guestLoginFlow({ signedIn = true }, context, androidx.compose.runtime.mutableStateOf(true))
        if (!signedIn) throw GuestLoginRefused()
    }

    /** A guest login the server refused; guestLoginFlow has already shown why. */
    class GuestLoginRefused : IllegalStateException("guest login refused")

    /** Records a view of [moment] (the first commit's MomentViewedCoroutine); the new count goes out on [momentUpdates]. */
    suspend fun momentViewed(moment: MomentDto): Result<MomentViewCount> =
        executeRequest { MomentViewedCoroutine(this, moment).run() }.onSuccess { momentUpdates.tryEmit(moment.copy(viewCount = it.viewCount)) }

    /** The JeToN card's read (the first commit's FetchJetons). */
    suspend fun fetchJeton(): JetonDto = FetchJetons()

    /** The store's JeToN balance (the first commit's JetonsFetchLambda); null when the request fails. */
    suspend fun jetonBalance(): Long? = executeRequest { JetonsFetchLambda(this).run() }.getOrNull()?.balance

    /** Claims today's JeToNs and returns the line the screen shows. */
    suspend fun claimDailyJeton(): String    {
        val daily = api.jetonDaily()
        myUserId.value = daily.balances.diamond
        return "+${groupDigits(daily.amount)} JeToNs"
    }

    /**
     * Converts [amount] gold, or diamonds when [isDiamond], into JeToNs. The wallet that comes back
     * replaces the diamond balance; the result is the line the screen shows.
     */
    suspend fun convertToJeton(amount: Long, isDiamond: Boolean, idempotencyKey: String): String    {
        if (isDiamond) {
            // The first commit's exchangeDiamondRequest: the amount and the key as they are.
            val result = exchangeDiamondRequest(this, amount, idempotencyKey)
            myUserId.value = result.balances.diamond
            return "${groupDigits(result.diamondSpent)} elmas → ${groupDigits(result.jetons)} JeToNs"
        }
        val result = api.jetonExchange(JetonExchangeBody(amount, idempotencyKey))
        myUserId.value = result.balances.diamond
        return "${groupDigits(result.goldSpent)} gold → ${groupDigits(result.jetons)} JeToNs"
    }

    /** The admin's crash list (the first commit's ListLoader), through the first commit's request, LoadAdminCokmelerCoroutine. */
    suspend fun fetchCokmeListesi(): CokmeListesiDto = app.admin.LoadAdminCokmelerCoroutine(this)() as CokmeListesiDto

    suspend fun fetchMomentRanking(): MomentRankingDto = api.momentRanking()

    /** The users of the current moment ranking, best first. */
    suspend fun fetchUserRanking(): List<MomentRankItem> = api.momentRanking().entries

    /** The rooms of the room ranking for the server's default period, by room id and title. */
    suspend fun fetchRoomRanking(): List<RoomRankItem> =
        api.roomRanking().items.map { RoomRankItem(it.roomId.toString(), it.title) }

    /** Bans [userId] from the moment race for [reason]. */
    suspend fun disqualifyMomentUser(userId: Long, reason: String) = api.adminMomentRaceBan(MomentRaceBanBody(userId, reason))

    private fun groupDigits(value: Long): String = String.format(Locale.forLanguageTag("tr"), "%,d", value)
}
