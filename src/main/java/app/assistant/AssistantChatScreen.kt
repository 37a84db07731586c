/*
 * Answers the assistant chat's questions by matching keywords against a fixed list of questions.
 * ChatScreen keeps the conversation as rows in a snapshot list. Each send appends the user's row
 * and then the row that answer builds, and a LaunchedEffect keyed on the row count reruns
 * scrollToLast. An answer row whose question has a target and a button label shows a button that
 * passes the target to onSelect. The rows are only kept while the screen stays in composition.
 */
package app.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.TopBar
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import java.util.Locale

/**
 * What the assistant knows: each question answers a message that holds one of its keys (lower case; the
 * first question that matches wins), and leads to the place of the app that does it where there is one.
 */
private val questions: List<Question> = listOf(
    Question("Elmas yükleme", listOf("elmas", "yükle", "satın al"), "Elmas paketleri Cüzdan › Yükle'de; ödeme Google Play ile yapılır.", ChatMessage(AssistantTab.ELMAS), "Elmas yükle"),
    Question("Gold çekme", listOf("çekim", "para çek", "iban", "gold"), "Gold'unu çekmek için önce kimliğini doğrula ve IBAN ekle, sonra Cüzdan › Çek'ten talep gönder.", ChatMessage(AssistantTab.CUZDAN), "Cüzdanı aç"),
    Question("Cüzdan", listOf("cüzdan", "bakiye", "jeton"), "Elmas, gold ve JeToN bakiyen ile hareketlerin Cüzdan'da.", ChatMessage(AssistantTab.CUZDAN), "Cüzdanı aç"),
    Question("Özel ID", listOf("özel id"), "Özel ID'ler Mağaza'nın Özel ID bölümünde satılır.", ChatMessage(AssistantTab.OZEL_ID), "Özel ID'lere bak"),
    Question("Mağaza", listOf("mağaza", "çerçeve", "giriş efekti"), "Çerçeve, giriş efekti ve diğer eşyalar Mağaza'da.", ChatMessage(AssistantTab.MAGAZA), "Mağazayı aç"),
    Question("Oda açma", listOf("oda", "yayın"), "Kendi odanı ana ekrandaki Odam düğmesinden açıp yayına başlayabilirsin.", ChatMessage(AssistantTab.ODAM), "Odamı aç"),
    Question("Görevler", listOf("görev", "ödül", "yoklama"), "Günlük görevler ve giriş ödülü Görevler sayfasında.", ChatMessage(AssistantTab.GOREVLER), "Görevlere git"),
    Question("Karakter", listOf("karakter", "noka", "avatar"), "Karakterini ve evcil hayvanını Karakter sayfasında kiralayıp giyebilirsin.", ChatMessage(AssistantTab.KARAKTER), "Karakteri aç"),
    Question("Yarışlar", listOf("yarış", "sıralama"), "Yarışlar ve sıralamalar Yarışlar sayfasında.", ChatMessage(AssistantTab.YARISLAR), "Yarışları aç"),
    Question("TaRZLand", listOf("tarzland", "ağaç"), "TaRZLand'de ağacını sulayıp hasat edebilirsin.", ChatMessage(AssistantTab.TARZLAND), "TaRZLand'e git"),
    Question("Mesajlar", listOf("mesaj", "sohbet"), "Özel mesajların ve aramaların Mesajlar sekmesinde.", ChatMessage(AssistantTab.MESAJLAR), "Mesajlara git"),
    Question("Durumlar", listOf("durum", "paylaşım"), "Paylaşımları Durumlar sekmesinde görür, kendininkini orada paylaşırsın.", ChatMessage(AssistantTab.DURUMLAR), "Durumlara git"),
    Question("Hesap", listOf("şifre", "hesab", "hesap", "ayar", "engel", "görünmez"), "Şifre, engellenenler, bildirimler ve hesabı silme Ayarlar'da.", ChatMessage(AssistantTab.AYARLAR), "Ayarları aç"),
    Question("Ajans", listOf("ajans", "yayıncı"), "Bir ajansa katılmak için Ben › menüdeki Ajans'tan ajansın ID'siyle başvur.", ChatMessage(AssistantTab.BEN), "Profilime git"),
    Question("Destek", listOf("destek", "şikayet", "yardım"), "Ekibe Destek bölümünden yazabilirsin; cevapları da orada görürsün.", ChatMessage(AssistantTab.DESTEK), "Desteğe yaz"),
)

/**
 * The assistant's chat (route "asistan"): what the user writes and the assistant's answer to it; an
 * answer that leads somewhere has a button that hands its target to [onSelect].
 */
@Composable
fun ChatScreen(state: AppState, onBack: () -> Unit, onSelect: (ChatMessage) -> Any?) {
    // Rows are only ever appended and never edited or removed, so the list's positions can serve
    // as item identity below. Because this uses remember rather than saved state, the conversation
    // starts empty each time the screen enters composition.
    val rows = remember { mutableStateListOf<ChatRow>() }
    val draft = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Keying on the size rather than on the list means this effect restarts only when a send adds
    // rows.
    LaunchedEffect(rows.size) { scrollToLast(rows, listState) }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Asistan", onBack)
        // The weight gives the list whatever height is left between the top bar and the input row.
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp), state = listState) {
            items(rows) { row ->
                Text(
                    row.text, Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    color = if (row.fromUser) PaletteTheme.accent else PaletteTheme.palette.text,
                    textAlign = if (row.fromUser) TextAlign.End else TextAlign.Start,
                )
                // The target is read into a local so the check below and the button's lambda use
                // the same non-null value.
                val target = row.target
                // A button appears only when both a target and a label are present. The no-match
                // answer has neither. For example, "elmas" shows the "Elmas yükle" button, which
                // hands over the ELMAS target.
                if (target != null && row.button != null) TextButton({ onSelect(target) }) { Text(row.button) }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The field shows and edits draft, so clearing draft after a send also empties the
            // field.
            OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), placeholder = { Text("Bir şey sor") })
            // The button stays disabled while the draft is blank, including whitespace only, so
            // the trimmed text below is never empty.
            Button(
                {
                    val text = draft.value.trim()
                    // The user's row is added before the answer so the question appears above its
                    // reply. fromUser drives the accent colour and the end alignment.
                    rows += ChatRow(true, text, null, null)
                    rows += answer(text)
                    // Clearing the draft disables the button again until new text is typed.
                    draft.value = ""
                },
                Modifier.padding(start = 8.dp), enabled = draft.value.isNotBlank(),
            ) { Text("Sor") }
        }
    }
}

/** The first question with a key in [text] answers it; with none, the user is sent to support. */
internal fun answer(text: String): ChatRow {
    // Lower-casing twice covers both capital I's. In the Turkish locale "İBAN" becomes "iban" but
    // "IBAN" becomes "ıban". In the root locale "IBAN" becomes "iban" but "İBAN" keeps a combining
    // dot and misses. Checking both forms lets either spelling reach the "iban" key.
    val lower = text.lowercase(Locale.forLanguageTag("tr-TR"))
    val rootLower = text.lowercase(Locale.ROOT)
    // Matching is a plain substring test in list order, so earlier questions win. For example,
    // "gold ile elmas yükle" hits Elmas yükleme through "elmas" before Gold çekme is checked.
    // Likewise "odam" hits Oda açma through "oda".
    val question = questions.firstOrNull { q -> q.keys.any { lower.contains(it) || rootLower.contains(it) } }
        ?: return ChatRow(false, "Bunu bilmiyorum; Destek bölümünden ekibe yazabilirsin.", null, null)
    return ChatRow(false, question.answer, question.target, question.buttonLabel)
}
