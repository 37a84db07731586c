package app.room3

import app.okey.OkeyIkram
import com.pelvalin.app.data.net.EndSessionResponse
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GrabResponse
import com.pelvalin.app.data.net.ModeratorItem
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkScoreDto
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.RedPacketDto
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoomEventDto
import com.pelvalin.app.data.net.RoomBanItem
import com.pelvalin.app.data.net.RoomFollower
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.RoomRankBadgeDto
import com.pelvalin.app.data.net.RoomTopItem
import com.pelvalin.app.data.net.RoomViewersResponse
import com.pelvalin.app.data.net.SeatApplicationDto
import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.SeatInvitedEvent
import com.pelvalin.app.data.net.VaultAnnouncedEvent

/** Canlı odanın anlık durumu. */
data class RoomUiState(
    val loading: Boolean,
    val room: RoomDetail?,
    val sessionId: Long?,
    val viewers: Int,
    val seats: List<SeatDto>,
    val chat: List<ChatLine>,
    val gifts: List<GiftDto>,                      // odanın hediye kataloğu
    val burst: GiftBurst?,
    val bigGift: GiftBurst?,
    val okeyIkram: OkeyIkram?,
    val susturulanlar: Set<Long>,                  // susturulmuş kullanıcılar
    val giftEffect: GiftBurst?,
    val following: Boolean,
    val connected: Boolean,
    val ended: String?,                            // oda bitti mesajı
    val sending: Boolean,
    val message: String?,
    val insufficient: Boolean,
    val rtcMode: String?,
    val error: String?,
    val myId: Long?,
    val isHost: Boolean,
    val top: List<RoomTopItem>,
    val pk: PkBattleDto?,
    val summary: EndSessionResponse?,
    val moderators: List<ModeratorItem>,
    val moderatorMax: Int,                         // yönetici üst sınırı
    val pkPending: PkBattleDto?,
    val liveHosts: List<RoomListItem>?,
    val bans: List<RoomBanItem>?,
    val viewerList: RoomViewersResponse?,
    val contribution: List<ContributionEntry>?,
    val contributionPeriod: String,
    val packets: List<RedPacketDto>,
    val vaults: List<VaultAnnouncedEvent>,
    val serverOffsetMs: Long,
    val vaultOutcomes: Map<String, TreasureOutcomeDto>,   // vaultId → sonuç
    val vaultDismissed: Set<String>,
    val vaultBusyId: Long?,
    val vaultAnnounce: VaultAnnouncedEvent?,
    val openPacket: RedPacketDto?,                  // açık kırmızı zarf
    val grabResult: GrabResponse?,
    val packetBusy: Boolean,
    val sendingPacket: Boolean,                     // zarf gönderiliyor
    val packetSent: Boolean,                        // zarf gönderildi
    val entrance: EntranceShow?,                    // giriş animasyonu
    val micMuted: Boolean,
    val speakerMuted: Boolean,
    val roomFollowing: Boolean,
    val roomFollowers: Int,
    val giftTarget: GiftTarget?,
    val passwordRequired: Boolean,     // Girişte şifre sorulacak
    val unlocking: Boolean,            // Şifre gönderiliyor
    val pendingApplications: Int,      // Bekleyen başvuru adedi
    val applications: List<SeatApplicationDto>?, // Başvurular
    val myApplication: Boolean,        // Başvuru gönderildi
    val seatInvite: SeatInvitedEvent?, // Koltuk daveti
    val savingSettings: Boolean,       // Ayar kaydediliyor
    val followers: List<RoomFollower>, // Oda takipçileri
    val giftStats: Map<Long, Long>,    // Hediye gönderen → adet
    val giftDiamonds: Map<Long, Long>, // Hediye gönderen → elmas
    val micStats: Map<Long, Long>,     // Mikrofon sahibi → topladığı elmas
    val personCard: PublicUserDto?,    // Kişi kartında gösterilen kullanıcı
    val personCardLoading: Boolean,
    val music: List<RoomMusicDto>,     // Müzik kütüphanesi
    val muzikParcaId: String?,         // Çalan parça
    val muzikSesi: Int,                // Müzik ses düzeyi
    val mikrofonSesi: Int,             // Mikrofon ses düzeyi
    val staff: Boolean,                // Personel
    val staffBan: Boolean,
    val pkScore: PkScoreDto?,          // PK maç skoru
    val modeBusy: Boolean,             // Mod değiştiriliyor
    val rankBadge: RoomRankBadgeDto?,  // Sıralama rozeti
    val meInvisible: Boolean,          // Bu oturumda gizliyim
    val showTopUp: Boolean = false,    // Bakiye yetersiz: yükleme önerilir
    val canKickFromAuth: Boolean = false, // Platform yetkisiyle odadan atabilir
    val canMuteFromAuth: Boolean = false, // Platform yetkisiyle susturabilir
    val musicAutoStart: Boolean = false,  // Müzik listesi kendiliğinden başlar
    val seatCount: Int = 0,               // Odanın koltuk sayısı
    val offlineMessage: String? = null,   // Oda yayında değil
    val nothingSent: Boolean = false,     // Son hediye gönderiminde hiçbir şey gitmedi
    val loadingMusic: Boolean = false,    // Şarkılar ekleniyor
    val toast: String? = null,            // Kısa bilgi mesajı
    val shakeMessage: String? = null,     // Sallanarak gösterilen mesaj (hediye gönderimi başarısızsa temizlenir)
    val packetNotices: Map<Long, RoomMarker> = emptyMap(), // Sandık kimliği → kapma sonucu
    val musicError: String? = null,       // Müzik listesi hatası
    val incomingEmoji: SeatEmoji? = null, // Odaya gelen emoji
    val dj: DjState? = null,              // Odanın DJ müziği (collectRoomFlow)
) {
    // Host and staff always count as moderators, even when missing from the moderators list. A
    // null myId never matches an entry.
    val isModerator get() = isHost || staff || (myId != null && moderators.any { it.userId == myId })
    /** Platform staff with the ban power, not the host: a ban from the user card is theirs, across the app (RoomUserPenalty). */
    val officialBan get() = staffBan && !isHost
    val canModerate get() = isModerator || officialBan
    val detail get() = room
    /** What RefreshRoomDetail hands connectRtc as its publisher flag: isHost, as the room's other callers hand it. */
    val hasScoreboard get() = isHost
    val loadError get() = error
    val leaderboard get() = top
    val announcement get() = room?.announcement
    val errorMessage get() = message
    val isVideo get() = roomType == "video"
    /** Gizliyim ve ev sahibi değilim. */
    val isInvisible get() = meInvisible && !isHost
    // This falls back to "normal" before the room loads or when mode is null, so isVideo and the
    // other mode checks are false until the room loads.
    val roomType: String get() = room?.mode ?: "normal"

    // Event data is exposed only in event mode. An event attached to a room in any other mode is
    // ignored.
    val eventDto: RoomEventDto?
        get() = room?.event?.takeIf { roomType == "event" }
    // Host and staff get the no-argument ModeratorPowers instead of a listed entry.
    val moderatorPowers: ModeratorPowers
        get() = if (isHost || staff) {
            ModeratorPowers()
        } else {
            // Users not in the list, and listed moderators whose powers are null, get all five
            // flags false.
            moderators.find { myId != null && it.userId == myId }?.powers
                ?: ModeratorPowers(false, false, false, false, false)
        }
    // The null check on userId matters: while myId is still null, an empty seat with a null userId
    // would otherwise count as my seat.
    val mySeat: SeatDto? get() = seats.find { it.userId != null && it.userId == myId }

    /** Oda afişi: sahibin avatarı, yoksa sahibin koltuğundaki avatar. */
    val title: String? get() = room?.ownerAvatarUrl?.takeIf { it.isNotBlank() }
        ?: seats.find { it.userId != null && it.userId == room?.ownerUserId }?.avatarUrl

    /** Odanın modu (roomType). */
    fun mode(): String = roomType

    /** PK modunda ve sıfırdan büyükse odanın PK değeri. */
    val pkRound: Int?
        get() = room?.pkSize?.takeIf { roomType == "pk" && it > 0 }

    /** The PK team size in force, the mode RoomStateUpdater compares a new pick with. */
    fun activeModeId(): Int? = pkRound

    /** While a mode change runs, a new pick is not sent (RoomStateUpdater). */
    val modeLocked: Boolean get() = modeBusy

}
