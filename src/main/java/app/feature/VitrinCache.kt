package app.feature

import android.content.Context
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import kotlinx.serialization.json.Json

/**
 * Vitrin önbelleği: son dünya vitrini bellekte ve SharedPreferences'ta tutulur.
 */
object VitrinCache {

    private const val kPrefs = "vitrin"
    private const val kKey = "dunya"

    /**
     * Volatile makes a value written on one thread visible to readers on other threads.
     */
    @Volatile
    var cachedDto: VitrinGorunumDto? = null

    @Volatile
    internal var cachedRooms: List<BannerDto> = emptyList()

    val json = Json { ignoreUnknownKeys = true }

    /** Önbellekten (bellek → disk) en son dünya vitrinini ver; yoksa ya da çözülemezse null. */
    fun loadCachedDto(context: Context): VitrinGorunumDto? {
        cachedDto?.let { return it }
        val raw = context.getSharedPreferences(kPrefs, Context.MODE_PRIVATE).getString(kKey, null)
            ?: return null
        // Unreadable or mismatched JSON yields null instead of throwing. Only a successful decode
        // is kept in memory, so a failure rereads the disk on the next call.
        return runCatching { json.decodeFromString<VitrinGorunumDto>(raw) }.getOrNull()
            ?.also { cachedDto = it }
    }

    /** Önbelleğe düşen oda listesi (yoksa boş). */
    fun getCachedRooms(): List<BannerDto> = cachedRooms
}
