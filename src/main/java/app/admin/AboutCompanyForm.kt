/*
 * Shows and edits the company's about text and legal company details in an admin card. On first
 * composition the card loads the record from the admin API, and applyAboutDto copies it into the
 * form state. The header shows how many FIELDS entries are filled. Saving sends the trimmed form
 * as a map, then re-applies the server's reply to the same state. FIELDS, companyFieldValue and
 * the server keys must name the same nine ids.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AboutCompanyDto
import com.pelvalin.app.data.net.AboutDto
import kotlinx.coroutines.launch
import theme.DangerColor
import app.palette.palette
import app.feature.PrimaryButton
import app.feature.appTextFieldColors

/** Şirket bilgisi form alanları: sunucu anahtarı → alan tanımı. */
val FIELDS = listOf(
    "name" to CompanyField("Unvan (şirket) ya da ad soyad (şahıs)"),
    "mersisNo" to CompanyField("MERSİS no (16 hane)", KeyboardType.Number),
    "taxOffice" to CompanyField("Vergi dairesi"),
    "taxNo" to CompanyField("Vergi no (10) ya da T.C. kimlik no (11)", KeyboardType.Number),
    "tradeRegistryNo" to CompanyField("Ticaret sicil no"),
    "address" to CompanyField("Açık adres", multiline = true),
    "phone" to CompanyField("Telefon", KeyboardType.Phone),
    "email" to CompanyField("E-posta", KeyboardType.Email),
    "kepAddress" to CompanyField("KEP adresi", KeyboardType.Email)
)

/** Hakkımızda metni ve şirket bilgilerini gösteren, açılınca düzenleten kart. */
@Composable
fun AboutCompanyCard(container: AppState) {
    // Null until the first load succeeds; the edit button and the edit section depend on it being
    // non-null.
    val about = remember { mutableStateOf<AboutDto?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val saveMessage = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf(false) }
    // Holds editable text per FIELDS id, separate from about, so typing does not change the header
    // count until a save returns.
    val fieldValues = remember { SnapshotStateMap<String, String>() }
    val aboutText = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    // Runs once when the card enters composition. If the load fails, about stays null and only the
    // error text appears.
    LaunchedEffect(Unit) {
        try {
            applyAboutDto(about, fieldValues, aboutText, container.api.adminGetAbout())
        } catch (e: Exception) {
            // Exceptions without a message fall back to toString so the status line is never blank
            // on failure.
            loadError.value = e.message ?: e.toString()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(palette().card)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    "🏢 Hakkımızda ve şirket bilgileri",
                    color = palette().primaryText,
                    style = MaterialTheme.typography.titleSmall
                )
                val value = about.value
                val company = value?.company
                // Dolu sayılan alanlar: şirket kaydında değeri olanlar
                val filled = if (company != null) {
                    // Counts ids whose company value is non-null. A stored empty string still
                    // counts as filled. For example, three non-null values give "3 / 9 alan dolu".
                    FIELDS.count { (id, _) -> companyFieldValue(company, id) != null }
                } else 0
                val status = when {
                    // Before the first load, the error takes priority over the loading text. The
                    // colour check below uses the same condition, so only a load error is shown in
                    // DangerColor.
                    value == null -> loadError.value ?: "Yükleniyor…"
                    filled == 0 -> "Şirket bilgisi girilmemiş. Yasa gereği unvan, adres ve iletişim bilgileri görünmeli."
                    else -> "$filled / ${FIELDS.size} alan dolu · metin: " +
                        (if (value.isDefaultText) "varsayılan" else "özel")
                }
                Text(
                    status,
                    color = if (value == null && loadError.value != null) DangerColor else palette().secondaryText,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            if (about.value != null) {
                // Only toggles visibility; closing does not discard edits, which stay in
                // fieldValues and aboutText.
                TextButton(onClick = { editing.value = !editing.value }) {
                    Text(if (editing.value) "Kapat" else "Düzenle")
                }
            }
        }
        if (editing.value && about.value != null) {
            HorizontalDivider(color = palette().border.copy(alpha = 0.4f))
            // Fields are built in FIELDS order, so reordering that list reorders the form. A
            // missing map entry shows as empty.
            for ((id, field) in FIELDS) {
                OutlinedTextField(
                    value = fieldValues[id] ?: "",
                    onValueChange = { fieldValues[id] = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(field.label) },
                    keyboardOptions = KeyboardOptions(keyboardType = field.kind),
                    singleLine = !field.multiline,
                    minLines = if (field.multiline) 2 else 1,
                    shape = RoundedCornerShape(12.dp),
                    colors = appTextFieldColors()
                )
            }
            OutlinedTextField(
                value = aboutText.value,
                onValueChange = { aboutText.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Hakkımızda metni") },
                minLines = 4,
                shape = RoundedCornerShape(12.dp),
                colors = appTextFieldColors()
            )
            Text(
                "Metinde abartılı ya da yanıltıcı iddia (\"en büyük\", \"kazanç garantisi\" vb.), kazanç vaadi ve şans oyunu tanıtımı olmamalı. Paragrafları boş satırla ayır.",
                color = palette().secondaryText,
                style = MaterialTheme.typography.labelSmall
            )
            // Shows either the success text or the save error. It is cleared when the next save
            // starts.
            saveMessage.value?.let {
                Text(it, color = palette().secondaryText, style = MaterialTheme.typography.labelSmall)
            }
            PrimaryButton(
                "Kaydet",
                onClick = {
                    scope.launch {
                        // Drives the button's loading state until finally resets it, on both
                        // success and failure.
                        saving.value = true
                        saveMessage.value = null
                        try {
                            // Blank or whitespace-only fields become null through readTrimmed, so
                            // the map's values are nullable. The text entry is trimmed but sent
                            // even when empty.
                            val body = FIELDS.associate { (id, _) -> id to readTrimmed(fieldValues, id) } +
                                ("text" to aboutText.value.trim())
                            // The server's reply replaces every form value, so the fields show
                            // what was stored rather than what was typed.
                            applyAboutDto(about, fieldValues, aboutText, container.api.adminUpdateAbout(body))
                            saveMessage.value = "Kaydedildi."
                        } catch (e: Exception) {
                            saveMessage.value = e.message ?: e.toString()
                        } finally {
                            saving.value = false
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                loading = saving.value
            )
        }
    }
}

/**
 * Copies one DTO into all three pieces of state. It is shared by the initial load and the save
 * reply so both leave the form in the same shape.
 */
fun applyAboutDto(aboutState: MutableState<AboutDto?>, fieldValues: SnapshotStateMap<String, String>,
                  textState: MutableState<String>, dto: AboutDto) {
    aboutState.value = dto
    // Every FIELDS id is written, including absent ones as "", so no value from an earlier DTO
    // survives.
    FIELDS.forEach { (id, _) -> fieldValues[id] = companyFieldValue(dto.company, id) ?: "" }
    // When the server reports its default text, the editor is left empty, so the default is not
    // shown as editable content.
    textState.value = if (dto.isDefaultText) "" else dto.text
}

/**
 * Returns null for a missing id, an empty value, or a value that is only whitespace. For example,
 * "  12 " becomes "12" and "   " becomes null.
 */
fun readTrimmed(values: Map<String, String>, id: String): String? =
    values[id]?.trim()?.takeIf { it.isNotEmpty() }

/**
 * An id not listed here, or a null company, yields null. A key added to FIELDS without a branch
 * here would always count as unfilled and load as "".
 */
fun companyFieldValue(company: AboutCompanyDto?, id: String): String? = when (id) {
    "name" -> company?.name
    "mersisNo" -> company?.mersisNo
    "taxOffice" -> company?.taxOffice
    "taxNo" -> company?.taxNo
    "tradeRegistryNo" -> company?.tradeRegistryNo
    "address" -> company?.address
    "phone" -> company?.phone
    "email" -> company?.email
    "kepAddress" -> company?.kepAddress
    else -> null
}

/** Alan anahtarlarının kısa etiketleri. */
val FIELD_LABELS = mapOf(
    "kepAddress" to "KEP adresi",
    "tradeRegistryNo" to "Ticaret sicil no",
    "taxOffice" to "Vergi dairesi",
    "mersisNo" to "MERSİS no",
    "taxNo" to "Vergi / T.C. kimlik no",
    "address" to "Adres",
    "phone" to "Telefon",
    "email" to "E-posta",
    "name" to "Unvan / ad soyad",
    "text" to "Hakkımızda metni"
)

/** A form field as the Kotlin side builds [CompanyField]: its keyboard as the value class. */
fun CompanyField(label: String, kind: KeyboardType = KeyboardType.Text, multiline: Boolean = false) =
    CompanyField(keyboardTypeValue(kind), 0, label, multiline)

/**
 * Converts the stored keyboard value back with keyboardTypeOf, which the text fields use for their
 * keyboard type.
 */
val CompanyField.kind: KeyboardType get() = keyboardTypeOf(keyboard)
/**
 * Decides both singleLine and minLines for the field in the form above.
 */
val CompanyField.multiline: Boolean get() = multiLine
