/*
 * Renders one fragment picked by screenIndex, and every fragment is tied to the one rawAnswer
 * state. What the value must hold changes per fragment: a string, a load result or a panel state.
 * Handlers for buttons, radio rows and text fields are action objects built with remember around
 * rawAnswer. Taps and edits therefore go back into that state, and the next recomposition reads
 * the new value. A caller must pair each index with a state whose value fits the cast used by that
 * branch.
 */
package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.SectionCard
import app.common.StateAction
import app.login.composableAs
import app.feature.LoadingView as LoadingBox
import app.components.fieldColors
import app.datefield.DateFieldContent
import app.input.PatternTextField
import app.options.ChoiceOptions
import app.cylara.ui.BannerCarousel as PanelItems
import app.panel.PanelState
import app.panel.items
import app.profile.NameFieldContent
import app.telratra.RocketContentLambda
import app.rooms.RoomDialogContent
import app.rooms.RoomStateAction
import app.rooms.RoomStateUpdate
import app.ui.actions.SelectAction
import app.palette.AppColors
import app.notifications.DisplayText
import com.pelvalin.app.data.net.RoundProofDto
import com.pelvalin.app.data.net.apiErrorMessage

// Several small composable contents sharing one state; [screenIndex] picks which one is shown.
class ScreenLambda(
    @JvmField val screenIndex: Int,
    @JvmField val rawAnswer: MutableState<*>
) : @Composable () -> Unit {

    /**
     * Each branch casts rawAnswer.value on its own. Branches 1, 2, 4, 7 and 8 expect a String, 5 a
     * nullable Result of RoundProofDto and 6 a PanelState. A value of any other type fails the
     * cast during composition. Any index above 10 or below 0 reaches the else branch.
     */
    @Composable
    override fun invoke() {
        when (screenIndex) {
            0 -> {
                // Keyless remember builds the action once for this call site and keeps it across
                // recompositions, so it stays bound to the rawAnswer seen on first composition.
                val onClick = remember { StateAction(1, rawAnswer) }
                TextButton(onClick = onClick, content = FamilyDialogContent.buttonText)
            }
            1 -> {
                // The tint is accent only when the text has a non-whitespace character; "" or "
                // " keeps the secondary text color.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Send,
                    contentDescription = "Gönder",
                    tint = if ((rawAnswer.value as String).isNotBlank()) AppColors.accent else AppColors.palette.textSecondary
                )
            }
            2 -> Column {
                // Each ChoiceOptions entry destructures into the stored category value and the
                // label shown; the whole row and its radio button both select that category.
                for ((category, label) in ChoiceOptions.all) {
                    // Keyed by category, so a row's action is rebuilt when a different category
                    // lands at its position in the loop.
                    val rowClick = remember(category) { SelectAction(category, rawAnswer as MutableState<String>, 19) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = rowClick)
                            .padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A row shows selected only when the state string equals its category; a
                        // value that matches no category leaves every radio off.
                        val selected = rawAnswer.value as String == category
                        val radioClick = remember(category) { SelectAction(category, rawAnswer as MutableState<String>, 20) }
                        RadioButton(
                            selected = selected,
                            onClick = radioClick,
                            colors = RadioButtonDefaults.colors(selectedColor = AppColors.accent)
                        )
                        DisplayText(label, color = AppColors.palette.textPrimary)
                    }
                }
            }
            3 -> {
                val onClick = remember { StateAction(27, rawAnswer) }
                TextButton(onClick = onClick, content = FamilySheetContent.buttonText)
            }
            4 -> Column {
                DisplayText(
                    "Mini oyunlar 18 yaş ve üzeri içindir. Doğum tarihin bir kez girilir ve sonradan değiştirilemez.",
                    color = AppColors.palette.textSecondary
                )
                Spacer(Modifier.height(12.dp))
                // Read on each recomposition so the field shows whatever its change handler last
                // wrote into the state.
                val value = rawAnswer.value as String
                val onValueChange = remember { StateUpdate(22, rawAnswer) }
                PatternTextField(value, onValueChange, "GG.AA.YYYY", icon = DateFieldContent.trailing)
            }
            5 -> {
                // The state doubles as a load status: null while pending, a failed Result for an
                // error, a successful Result for the proof.
                @Suppress("UNCHECKED_CAST")
                val result = rawAnswer.value as Result<RoundProofDto>?
                if (result == null) {
                    LoadingBox(Modifier.height(120.dp))
                } else if (result.isFailure) {
                    // If there is no exception or apiErrorMessage yields null, the fixed fallback
                    // text is shown instead.
                    val message = result.exceptionOrNull()?.let { apiErrorMessage(it) } ?: "Kanıt alınamadı"
                    DisplayText(message, color = AppColors.error)
                } else {
                    // getOrThrow cannot throw here because the failure case was handled in the
                    // branch above.
                    val dto = result.getOrThrow()
                    // RocketContentLambda is turned into a plain composable lambda and invoked
                    // inside the card.
                    SectionCard(null) { composableAs<@Composable () -> Unit>(RocketContentLambda(17, dto))() }
                }
            }
            6 -> Box(Modifier.padding(horizontal = 16.dp)) {
                // The carousel receives the items of the PanelState held in the state.
                PanelItems((rawAnswer.value as PanelState).items)
            }
            7 -> Column {
                val value = rawAnswer.value as String
                // Fixed hex colors rather than AppColors, so this field keeps the same look
                // whatever palette is active.
                val colors = TextFieldDefaults.colors(
                    focusedTextColor = Color(0xFF14182A),
                    unfocusedTextColor = Color(0xFF14182A),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color(0xFF3A5BD9),
                    unfocusedIndicatorColor = Color(0xFF3A5BD9),
                    unfocusedPlaceholderColor = Color(0xFF9AA8C8)
                )
                val modifier = Modifier.fillMaxWidth()
                val onValueChange = remember { StateUpdate(27, rawAnswer) }
                TextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = modifier,
                    placeholder = NameFieldContent.placeholder,
                    singleLine = true,
                    colors = colors
                )
                Spacer(Modifier.height(6.dp))
                // Counts Unicode code points, not UTF-16 units: "Ali😀" has length 5 but shows "4 /
                // 35". This Text only displays the limit and does not cut the input.
                Text(
                    "${value.codePointCount(0, value.length)} / 35",
                    color = Color(0xFF5E6A84),
                    fontSize = 12.sp
                )
                DisplayText(
                    "Adının yanında, seni takip edenlerin ve arkadaşlarının listesinde görünür.",
                    color = Color(0xFF5E6A84),
                    fontSize = 12.sp
                )
            }
            8 -> Column {
                DisplayText(
                    "Bu odaya girmek için şifre gerekiyor. Şifreyi oda sahibinden alabilirsin.",
                    color = AppColors.palette.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(8.dp))
                val value = rawAnswer.value as String
                val colors = fieldColors()
                val modifier = Modifier.fillMaxWidth()
                // Password edits use RoomStateUpdate, while the other text fields here use
                // StateUpdate.
                val onValueChange = remember { RoomStateUpdate(6, rawAnswer) }
                TextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = modifier,
                    label = RoomDialogContent.passwordLabel,
                    singleLine = true,
                    colors = colors
                )
            }
            // This button and the next two differ only in the code passed to RoomStateAction and
            // in the content slot they show; all of them act on the same rawAnswer.
            9 -> {
                val onClick = remember { RoomStateAction(19, rawAnswer) }
                TextButton(onClick = onClick, content = RoomDialogContent.buttonText)
            }
            10 -> {
                val onClick = remember { RoomStateAction(20, rawAnswer) }
                TextButton(onClick = onClick, content = RoomDialogContent.secondaryButtonText)
            }
            else -> {
                val onClick = remember { RoomStateAction(25, rawAnswer) }
                TextButton(onClick = onClick, content = RoomDialogContent.tertiaryButtonText)
            }
        }
    }
}
