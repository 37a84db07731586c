/*
 * Supplies a fixed set of composable content lambdas for the agency screens. A single class
 * implements Compose's three-argument content function and branches on the index given at
 * construction, and its companion creates one shared instance per index. Every branch first tests
 * the changed flags and the composer's skipping state, and skips to the group end when nothing has
 * to be redrawn. Otherwise it emits a warning text, a section title, an empty state, a spacer or a
 * colored text label through helpers from other packages. Branch 5 alone builds its layout node by
 * hand, driving the composer through node start, setup and end around two text children, and the
 * file-level opt-in and suppression give it access to the internal Composer and node APIs this
 * needs.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import app.login.ComposeCalls
import app.notifications.DisplayText
import app.palette.PaletteTheme

/**
 * Composable content of the agency screens: list items and text-button labels,
 * picked by [index].
 */
class AgencyScreenItems(@JvmField val index: Int) : Function3<Any?, Composer, Int, Unit> {

  /**
   * The composer calls this with the parent scope, the active composer and the changed bit flags.
   * Apart from these, a branch reads only the index fixed at construction, so one instance always
   * picks the same element kind and text.
   */
  public override operator fun invoke(scope: Any?, composer: Composer, changed: Int) {
    // Indexes 0 to 20 each have their own branch. Index 21, and any other value including
    // negatives, falls into the else branch.
    when(index) {
      0 -> {
            // Masking with 0x11 keeps bits 0x10 and 0x01. Only the result 16 (0x10 set, 0x01
            // clear) leads to the D() check: changed = 0x12 gives 0x12 & 0x11 = 16, while changed
            // = 0x11 gives 17 and always emits. Because && short-circuits, skipping is read only
            // when the mask matches.
            if ((changed and 0x11) == 16 && composer.skipping) {
              // skipToGroupEnd() leaves this group's previously emitted content in place, so a
              // skipped item keeps showing what it drew on the last pass.
              composer.skipToGroupEnd()
            } else {
              // Branches 0, 3, 4, 16 and 17 share AgencyScreens.WarningText and differ only in the
              // message. Branches 3 and 16 pass the identical message, so agencyClosedWarning and
              // agencyClosedNotice render the same.
              AgencyScreens.WarningText("Asistan olarak yalnızca bu ajansa gelen üyelik başvurularını onaylayabilir ya da reddedebilirsin.", composer, 6)
            }
          }

      1 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // Section titles in branches 1, 6 and 7 pass null for the two optional arguments
              // after the text.
              ComposeWidgets.sectionTitle("Gönderdiğin davetler", null, null, composer, 6, 6)
            }
          }

      2 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // Empty states take an icon, a title and a second string. Branch 11 passes null for
              // that second string, while branches 2 and 19 supply one.
              ComposeWidgets.emptyState(Icons.Outlined.Info, "Bu dönem hesaplaşma yok", "Ay sonunda hesaplanır", null, null, null, composer, 432, 56)
            }
          }

      3 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              AgencyScreens.WarningText("Ajansın platform ekibince kapatıldı. Yeniden açılırsa yayıncıların geri döner.", composer, 6)
            }
          }

      4 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              AgencyScreens.WarningText("Ajans kurma ve ajansa başvuru şu an kapalı.", composer, 6)
            }
          }

      5 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // Column node on a rounded gradient card with the "join an agency" title and description
              val cardModifier = Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(20.dp))
              // Worked example: the gradient runs from accent2 at 55% opacity to accent at 35%,
              // drawn by linearGradient's default direction from the top-left corner to the
              // bottom-right. Both ends stay translucent, so whatever lies behind the card shows
              // through.
              val startColor = PaletteTheme.accent2.copy(alpha = 0.55f)
              val endColor = PaletteTheme.accent.copy(alpha = 0.35f)
              val gradientColors = listOf(startColor, endColor)
              // The order of modifiers matters. clip comes before background, so the gradient is
              // painted inside the 20.dp rounded corners. padding comes last, so the 18.dp inset
              // moves the text inward without shrinking the painted gradient.
              val columnModifier = cardModifier
                      .background(Brush.linearGradient(gradientColors)).padding(18.dp)
              // This policy is requested with Arrangement.Top and Alignment.Start. It is set on
              // the node below and lays out the two DisplayText children emitted before endNode().
              val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
              val keyHash = composer.compositeKeyHashCode.hashCode()
              val composerImpl = composer
              // The composition locals are captured here, before the node group opens, and are
              // then set on the node so it resolves locals the same way its surroundings do.
              val localMap = composerImpl.currentCompositionLocalMap
              // The node receives this materialized result through SetModifier, not columnModifier
              // itself.
              val materializedModifier = ComposeCalls.materializeModifier(composer, columnModifier)
              val nodeFactory = ComposeUiNode.Constructor
              // startReusableNode() opens the node group that endNode() closes at the end of this
              // branch. Every Updater call and both text children must sit between the two calls,
              // or the composer's groups become unbalanced.
              composerImpl.startReusableNode()
              // inserting is true on the first composition of this slot, so the node is built once
              // from ComposeUiNode.Constructor. On later passes useNode() picks up the node
              // already in the tree.
              if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
              } else {
                composerImpl.useNode()
              }
              // Updater.set runs the setter only when inserting or when the value differs from the
              // one remembered for this slot, so an unchanged measure policy or locals map is not
              // reapplied.
              Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
              Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
              val setKeyHash = ComposeUiNode.SetCompositeKeyHash
              // keyHash was read before startReusableNode(), and it is stored and applied only when
              // inserting or when the remembered value differs from it.
              if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                // Storing keyHash before applying it means the next pass compares against this
                // value, so the setter does not run again until the hash changes.
                run { composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash) }
              }
              Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
              val textColor = Color.White
              // The typography local is consumed once for each text and cast to material3
              // Typography. The title uses titleLarge and the description uses bodySmall.
              val typography = ComposeCalls.localTypography()
              DisplayText("Bir ajansa katıl", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).titleLarge, composer, 390, 0, 65530)
              // The description reuses white with alpha 0.85, a little dimmer than the fully
              // opaque title above it.
              DisplayText("Ajanslar yayıncılarına destek, etkinlik ve ek kazanç sağlar. Ajansının ID'sini yöneticinden al, arat, logosunu ve adını gör, başvur.", null, textColor.copy(alpha = 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.consume(typography) as Typography).bodySmall, composer, 390, 0, 65530)
              // Closes the node opened by startReusableNode(), which makes both texts children of
              // the gradient column.
              composerImpl.endNode()
            }
          }

      6 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              ComposeWidgets.sectionTitle("Başvurularım", null, null, composer, 6, 6)
            }
          }

      7 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              ComposeWidgets.sectionTitle("Sana gelen davetler", null, null, composer, 6, 6)
            }
          }

      8 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // Text labels in branches 8 to 10, 12 to 14, 18, 20 and else pass null as the style,
              // so only the color sets them apart. Branches 8, 9, 12 and 20 use accent, 10 and 13
              // use palette.secondaryText, and 14, 18 and else use danger. Branches 10 and 13
              // therefore produce identical output.
              DisplayText("Ajans kur", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      9 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Profil", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      10 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Vazgeç", null, PaletteTheme.palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      11 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              ComposeWidgets.emptyState(Icons.Outlined.Info, "Bekleyen başvuru yok", null, null, null, null, composer, 432, 56)
            }
          }

      12 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Kaydet", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      13 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Vazgeç", null, PaletteTheme.palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      14 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Logoyu kaldır", null, PaletteTheme.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      15 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              // The modifier gives only a height of 6.dp, so this item adds a fixed vertical gap.
              ComposeCalls.spacer(composer, Modifier.height(6.dp))
            }
          }

      16 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              AgencyScreens.WarningText("Ajansın platform ekibince kapatıldı. Yeniden açılırsa yayıncıların geri döner.", composer, 6)
            }
          }

      17 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              AgencyScreens.WarningText("Ajans başvurun platform ekibince inceleniyor. Onaylanınca yayıncı kabul edip panelini kullanabilirsin.", composer, 6)
            }
          }

      18 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Kaldır", null, PaletteTheme.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      19 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              ComposeWidgets.emptyState(Icons.Outlined.Info, "Henüz üye yok", "Davet et ya da başvuruları kabul et", null, null, null, composer, 432, 56)
            }
          }

      20 -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Komisyon", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      else -> {
            if ((changed and 0x11) == 16 && composer.skipping) {
              composer.skipToGroupEnd()
            } else {
              DisplayText("Çıkar", null, PaletteTheme.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

    }
  }

  companion object {
    /**
     * Each field holds one instance created when the companion initializes, so each name refers to
     * a single shared object. The 22 fields map in order to indexes 0 through 21.
     */
    @JvmField val assistantApprovalHint = AgencyScreenItems(0)
    @JvmField val sentInvitesTitle = AgencyScreenItems(1)
    @JvmField val noSettlementEmpty = AgencyScreenItems(2)
    @JvmField val agencyClosedWarning = AgencyScreenItems(3)
    @JvmField val agencyActionsDisabledWarning = AgencyScreenItems(4)
    @JvmField val joinAgencyCard = AgencyScreenItems(5)
    @JvmField val myApplicationsTitle = AgencyScreenItems(6)
    @JvmField val receivedInvitesTitle = AgencyScreenItems(7)
    @JvmField val createAgencyLabel = AgencyScreenItems(8)
    @JvmField val profileLabel = AgencyScreenItems(9)
    @JvmField val cancelLabel = AgencyScreenItems(10)
    @JvmField val noPendingApplicationsEmpty = AgencyScreenItems(11)
    @JvmField val saveLabel = AgencyScreenItems(12)
    @JvmField val dismissLabel = AgencyScreenItems(13)
    @JvmField val removeLogoLabel = AgencyScreenItems(14)
    @JvmField val itemSpacer = AgencyScreenItems(15)
    @JvmField val agencyClosedNotice = AgencyScreenItems(16)
    @JvmField val agencyPendingReviewWarning = AgencyScreenItems(17)
    @JvmField val removeLabel = AgencyScreenItems(18)
    @JvmField val noMembersEmpty = AgencyScreenItems(19)
    @JvmField val commissionLabel = AgencyScreenItems(20)
    /**
     * Index 21 has no branch of its own and is drawn by the else case.
     */
    @JvmField val kickLabel = AgencyScreenItems(21)
  }
}
