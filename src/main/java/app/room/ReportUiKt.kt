/*
 * Builds a Compose dialog where the user types or pastes a YouTube link, sees its title fetched
 * through RoomViewModel, and confirms to add the video through the same view model. The parsed
 * link drives the flow. Each new video id clears the preview and errors and fetches a new title. A
 * submitted flag blocks a second send and any dismissal until the add call returns. Small text
 * helpers draw the preview card and hint lines, and a clipboard reader feeds both the prefill and
 * the paste button.
 */
@file:JvmName("ReportUiKt")

package app.room

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.feature.appTextFieldColors
import app.palette.PaletteTheme
import app.room3.RoomViewModel
import app.youtube.parseYouTubeLink
import kotlinx.coroutines.launch

/**
 * A fixed set of error code strings; a contains check on it matches exactly and is case-sensitive.
 */
val INVALID_VIDEO_ERROR_CODES = setOf("VIDEO_URL_INVALID", "VALIDATION_ERROR", "VIDEO_NOT_EMBEDDABLE", "VIDEO_NOT_FOUND")

/**
 * Centered card with the message in large text over a small secondary line "code. requestId", cut
 * with an ellipsis after two lines.
 */
@Composable
fun ErrorMessage(
    code: String,
    message: String,
    requestId: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .background(PaletteTheme.palette.card)
            .padding(horizontal = 2.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            fontSize = 18.sp
        )
        Text(
            text = "$code. $requestId",
            color = PaletteTheme.palette.textSecondary,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Small label text in the secondary color, placed 4 dp below the element above it.
 */
@Composable
fun SectionHint(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        color = PaletteTheme.secondaryColor,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Only query uses rememberSaveable, so it survives configuration changes; the other state resets
 * when the dialog leaves composition.
 */
@Composable
fun ReportSheet(
    api: RoomViewModel,
    roomId: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val lang = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // The field starts as roomId, so the clipboard prefill below applies only when that value is
    // blank.
    var query by rememberSaveable { mutableStateOf(roomId) }
    var previewLine by remember { mutableStateOf<String?>(null) }
    var submitting by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }
    var selectedReason by remember { mutableStateOf<String?>(null) }
    var submitted by remember { mutableStateOf(false) }
    // Parsed again only when query changes; null means the text holds no link that
    // parseYouTubeLink recognizes.
    val link = remember(query) { parseYouTubeLink(query) }
    // Prefill the field from the clipboard when it holds a video link
    LaunchedEffect(Unit) {
        if (query.isBlank()) {
            readClipboardText(context)?.let { clip ->
                if (parseYouTubeLink(clip) != null) {
                    query = clip
                }
            }
        }
    }
    // Keyed on the parsed id, so edits that keep the same id do not fetch again, while a new id
    // cancels the pending fetch and starts over.
    LaunchedEffect(link?.videoId) {
        previewLine = null
        errorText = null
        selectedReason = null
        val currentLink = link
        if (currentLink != null) {
            submitting = true
            // The submitting flag covers only this title fetch and shows the "…" hint; the add
            // call uses submitted instead.
            previewLine = api.videoTitle(currentLink.videoId, query)
            submitting = false
        }
    }
    // True for non-blank text that parses to no link: "hello" gives true, while a valid link gives
    // false. It only marks the field as an error.
    val canSend = query.isNotBlank() && link == null
    AlertDialog(
        onDismissRequest = {
            if (!submitted) {
                onDismiss()
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val currentLink = link
                    if (currentLink != null && !submitted) {
                        submitted = true
                        errorText = null
                        selectedReason = null
                        // This scope belongs to the composable, so leaving composition cancels the
                        // add call.
                        scope.launch {
                            val error = api.addVideo(currentLink.videoId, query)
                            // The flag is reset before branching, so a failed add leaves the
                            // dialog ready for a retry.
                            submitted = false
                            if (error == null) {
                                onDismiss()
                            } else {
                                errorText = error
                            }
                        }
                    }
                }
            ) {
                Text("✓")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                enabled = !submitted
            ) {
                Text("✕")
            }
        },
        title = { Text("🎬") },
        text = {
            Column {
                // Editing clears any add error. The paste button replaces the text with whatever
                // the clipboard holds, link or not, and hides the keyboard.
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        errorText = null
                    },
                    singleLine = true,
                    isError = canSend,
                    trailingIcon = {
                        TextButton(
                            onClick = {
                                readClipboardText(context)?.let { query = it }
                                lang?.hide()
                            }
                        ) {
                            Text("📋")
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = appTextFieldColors()
                )
                if (submitting) {
                    SectionHint("…")
                }
                // The fetched title appears in the card's small line, followed by the video id.
                previewLine?.let { title ->
                    ErrorMessage(
                        code = title,
                        message = "🎬",
                        requestId = link?.videoId.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp)
                    )
                }
                // If selectedReason is set, it is shown instead of the error text.
                errorText?.let { SectionHint(selectedReason ?: it) }
            }
        },
        containerColor = PaletteTheme.palette.surface,
        // Not the platform's width: its wrap-width window, measured at two widths each pass, keeps the field relaying out.
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Returns the first clip item as text, or null when the service is unavailable, no clip or item
 * exists, or reading throws.
 */
fun readClipboardText(context: Context): String? {
    val cm = context.getSystemService(ClipboardManager::class.java) ?: return null
    return runCatching {
        cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
    }.getOrNull()
}
