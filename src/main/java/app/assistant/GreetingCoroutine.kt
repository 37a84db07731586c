/*
 * Shows at most one timed assistant message per call, picked in priority order: a birthday
 * greeting once per year, a one-time welcome, then a rotating reminder limited by elapsed time and
 * a daily count. It keeps its bookkeeping in the passed SharedPreferences, except the celebration
 * year, which lives in ProfileStore's prefs. It publishes the message and mood through the Compose
 * MutableState holders so the UI recomposes. When a message appears, the call suspends for about
 * ten seconds in total before clearing it.
 */
package app.assistant

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.MeDto
import kotlinx.coroutines.delay

suspend fun GreetingCoroutine(
    skipGreeting: Boolean,
    prefs: SharedPreferences,
    profile: Persona,
    userName: String,
    extra: String,
    meState: MutableState<MeDto?>,
    messageState: MutableState<String?>,
    emoteState: MutableState<Any?>,
    emoteTrigger: MutableState<Any?>
) {
    if (skipGreeting) return
    // Without a loaded user profile nothing is shown, and no preference is read or written.
    if (meState.value == null) return

    // Check-in & State Check
    delay(2500)
    // now is read after the 2.5 s delay, so both the rate limit and the pool index use the moment
    // the message actually appears.
    val now = System.currentTimeMillis()
    val karsilandi = prefs.getBoolean("karsilandi", false)
    val sonSoz = prefs.getLong("son_soz", 0L)
    val today = java.time.LocalDate.now().toString()
    // The daily counter only applies to the day stored in soz_gun; any other stored date, or none,
    // restarts it at 0, so a count of 3 saved yesterday reads as 0 today.
    val gunSayi = if (prefs.getString("soz_gun", "") == today) prefs.getInt("soz_sayi", 0) else 0

    // Birthday Check
    val dogum = ProfileStore.getProfile().birthDate.takeIf { it.length == 5 }
    // birthDate must be exactly five characters and is compared with today as day.month with two
    // digits each, so 7 March must be stored as 07.03; any other length never matches.
    val dugunBugun = dogum?.let {
        val now = java.time.LocalDate.now()
        it == String.format("%02d.%02d", now.dayOfMonth, now.monthValue)
    } == true
    // If ProfileStore.getPrefs() returns null, the comparison is false and the birthday counts as
    // not yet celebrated.
    val bugunKutlandi = dugunBugun && (ProfileStore.getPrefs()?.getInt("kutlama_yil", 0) == java.time.LocalDate.now().year)

    val style = profile.style
    
    when {
        // Branches are tried in order and only the first match runs, so a birthday outranks both
        // the welcome and the reminders.
        dugunBugun && !bugunKutlandi -> {
            val msg = if (style == "kaba") "Bugün senin günün be $userName! İyi ki doğdun 🎂🥳" else "İyi ki doğdun $userName! 🎂🥳 Nice mutlu yıllara!"
            messageState.value = msg
            AssistantChat.setMood(emoteState, emoteTrigger, "sevinc")
            // Storing the year limits the birthday greeting to one showing per year; this branch
            // does not touch son_soz or the daily count.
            ProfileStore.getPrefs()?.edit()?.putInt("kutlama_yil", java.time.LocalDate.now().year)?.apply()
        }
        !karsilandi -> {
            val msg = GreetingScreen.welcomeMessage(profile, userName, extra)
            messageState.value = msg
            AssistantChat.setMood(emoteState, emoteTrigger, "selam")
            // The welcome runs once, because setting karsilandi sends later calls to the reminder
            // branch, and son_soz starts its three-hour window.
            prefs.edit().putBoolean("karsilandi", true).putLong("son_soz", now).apply()
        }
        // 3 * 60 * 60 * 1000 is 10,800,000 ms, so a reminder needs more than three hours since
        // son_soz and fewer than four reminders today; if either fails, no message is set.
        now - sonSoz > 3 * 60 * 60 * 1000 && gunSayi < 4 -> {
            // Warmer extra lines once the affinity reaches 25
            val samimi = profile.chatLevel >= 25
            val pool = when (style) {
                "kaba" -> listOf(
                    "Aga $userName, ne bakıyon öyle, hediyeni al da gel 😏",
                    "Bak $userName, odalar boş boş bekliyor, kalk bir sesini duyur 🎙️",
                    "TaRZLand ağacın kurudu be $userName, bir su ver şuna 💧",
                    "$userName, yarışlarda geride kaldın, haberin olsun 🏆",
                    "Ne o $userName, canın mı sıkılıyor? Gir bir odaya 😎"
                ) + if (samimi) listOf(
                    "$userName, sen olmayınca buralar tatsız, kabul et 😏",
                    "Kanka sen benim adamımsın $userName 🤜🤛"
                ) else emptyList()
                "esprili" -> listOf(
                    "$userName, bugün odalar sensiz sessiz kaldı 😄",
                    "$userName, giriş hediyen seni bekliyor, ben olsam kaçırmazdım 🎁",
                    "TaRZLand ağacın susuzluktan yaprak döküyor $userName 💧😅",
                    "$userName, Canlı'da bir oda var, sesini duymak istiyorlar 🎙️",
                    "Yarışlarda biri seni geçiyor gibi $userName, haberin olsun 🏆"
                ) + if (samimi) listOf(
                    "$userName, seni özledim diyemem ama… özledim 😄",
                    "Sen gelince ekran bile parlıyor $userName ✨"
                ) else emptyList()
                "ciddi" -> listOf(
                    "$userName, size nasıl yardımcı olabilirim?",
                    "$userName, bugünkü giriş hediyenizi almadınız.",
                    "$userName, TaRZLand ağacınızın suya ihtiyacı var.",
                    "$userName, Canlı'da size uygun odalar mevcut.",
                    "$userName, haftalık yarışlar devam ediyor."
                ) + if (samimi) listOf("$userName, sizinle çalışmak bir zevk.") else emptyList()
                else -> listOf(
                    "$userName, bir isteğin var mı? 😊",
                    "Bugünkü giriş hediyeni almayı unutma $userName 🎁",
                    "Canlı'da seni bekleyen odalar var $userName, bir göz at 🎙️",
                    "TaRZLand ağacını sulamayı unutma $userName 💧",
                    "Bir sorun olursa bana sorabilirsin $userName, buradayım 💜",
                    "Durumlara bir fotoğraf paylaşmaya ne dersin $userName? 📸"
                ) + if (samimi) listOf(
                    "Seni görmek çok güzel $userName 💜",
                    "Bugün de buradasın, çok mutlu oldum $userName 🥰"
                ) else emptyList()
            }
            // The index changes every second and stays in range: with 7 entries and now =
            // 1,000,003,500 ms, 1,000,003 % 7 = 4 picks the fifth line.
            val secilen = pool[(now / 1000 % pool.size).toInt()]
            messageState.value = secilen
            // The mood alternates with the parity of the millisecond timestamp.
            val mood = if (now % 2 == 0L) "selam" else "gulme"
            AssistantChat.setMood(emoteState, emoteTrigger, mood)
            // Saving today's date together with the incremented count ties the counter to today
            // for the check above.
            prefs.edit()
                .putLong("son_soz", now)
                .putString("soz_gun", today)
                .putInt("soz_sayi", gunSayi + 1)
                .apply()
        }
    }

    // Display time
    if (messageState.value != null) {
        // Any message present after the branches, including one set elsewhere, is cleared after
        // seven seconds.
        delay(7000)
        messageState.value = null
    }
}
