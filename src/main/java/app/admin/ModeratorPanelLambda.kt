/*
 * Supplies three composable bodies chosen by caseIndex, where payload and showError mean something
 * different in each. Case 0 emits a scrollable Column by hand that lists a checkbox row per report
 * category. Each toggle is remembered as a ModeratorPowerSetter on the powers state, and a warning
 * appears when showError is set. Case 1 shows a message sender's name or a fixed label. Any other
 * index shows update-check status taken from an UpdateInfo2. SelectableList draws one checkbox
 * row.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.ModeratorPowerUtils
import com.pelvalin.app.data.net.PlatformModeratorPowers
import app.palette.appColors
import app.login.ComposeCalls
import app.login.composableValue
import app.login.invokeComposable
import app.palette.PaletteTheme.errorColor
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.earn.UpdateInfo2

@Suppress("UNCHECKED_CAST")
class ModeratorPanelLambda(
    val caseIndex: Int,
    val payload: Any?,
    val showError: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * Payload is a MutableState of PlatformModeratorPowers in case 0, a FamilyChatMessageDto in
     * case 1 and a nullable UpdateInfo2 otherwise; a mismatched payload fails at its cast when it
     * is read.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skips only when the masked change bits equal 2 and the composer is skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition.
                    val scrollModifier = modifier.verticalScroll(composableValue(composer) { rememberScrollState() })
                    val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val composerImpl = composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, scrollModifier)
                    // Column node emitted by hand
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insert or when it differs from
                    // the remembered value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash)
                        composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    text("Vermek istediklerini seç.", null, appColors().accent.value.toLong(), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composerImpl.consume(ComposeCalls.localTypography()).labelMedium, composer, 6, 0, 65530)
                    ComposeCalls.spacer(composer, modifier.height(8.dp))
                    // The whole loop is wrapped in one replace group, and each item's handler sits
                    // in a nested replace group.
                    composerImpl.startReplaceGroup(266220005)
                    for (category in ModeratorPowerUtils.reportCategories) {
                        val id = category.first
                        val label = category.second
                        // The payload is recast on every pass, and the checked flag is read from
                        // the current powers value for this category id.
                        val state = payload as MutableState<PlatformModeratorPowers>
                        val checked = ModeratorPowerUtils.moderatorPowerChecked(state.value, id)
                        composerImpl.startReplaceGroup(615084980)
                        // The setter is rebuilt when the state object or the category id changes;
                        // both changed calls always run so the slot reads stay aligned.
                        val invalid = composerImpl.changed(state) or composerImpl.changed(id)
                        var remembered = composerImpl.rememberedValue()
                        if (invalid || remembered === Composer.Empty) {
                            remembered = ModeratorPowerSetter(0, id, state)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val handler = remembered as (Boolean) -> Unit
                        composerImpl.endReplaceGroup()
                        // The first argument is the changed mask, which SelectableList ignores.
                        SelectableList(0, composer, handler, label, checked)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(266225461)
                    // The warning sits in its own replace group, so toggling showError adds or
                    // removes only these two children.
                    if (showError) {
                        ComposeCalls.spacer(composer, modifier.height(6.dp))
                        text("En az bir yetki seçmelisin.", null, errorColor.value.toLong(), 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composerImpl.consume(ComposeCalls.localTypography()).labelSmall, composer, 6, 0, 65530)
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the Column node opened by startReusableNode.
                    composerImpl.endNode()
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // With showError set, case 1 shows a fixed label and never reads payload;
                    // otherwise a blank sender name falls back to a fixed label.
                    val text = if (showError) "Mesajın" else (payload as FamilyChatMessageDto).sender.displayName.ifBlank { "Mesaj" }
                    text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val info = payload as UpdateInfo2?
                    val text = if (showError) "Denetleniyor…" else when {
                        info == null -> "Sunucuya ulaşılamadı. İnternetini kontrol edip tekrar dene."
                        info.yeniVar -> "Nova Yayın ${info.enYeni} hazır. Şu an 1.4.70 kullanıyorsun.\n\n\"İndir\"e dokun, açılan sayfadan uygulamayı indir, inen dosyayı açıp \"Güncelle\"ye bas. Hesabın ve verilerin silinmez."
                        else -> "En güncel sürümü kullanıyorsun (1.4.70)."
                    }
                    text(text, null, appColors().accent.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066)
                }
            }
        }
    }
}

/** A checkbox row of [label] for a Java-shaped caller: [onToggle] gets the new value. */
fun SelectableList(changed: Int, composer: Composer, onToggle: (Boolean) -> Unit, label: String, checked: Boolean) =
    invokeComposable(composer) {
        // The row centres the checkbox and the label vertically; only the checkbox reacts to taps
        // and passes its new value to onToggle.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, onToggle)
            Text(label, color = appColors().text)
        }
    }
