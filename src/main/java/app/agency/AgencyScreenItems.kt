package app.agency

import V.q3_2
import V.r3_2
import Z.m_2
import Z.r_2
import app.feature.ComposeWidgets
import app.palette.PaletteTheme

/**
 * Composable content of the agency screens: list items and text-button labels,
 * picked by [index].
 */
class AgencyScreenItems(@JvmField val index: Int) : Function3<Any?, m_2, Int, Unit> {

  /**
   * Picks one fixed piece of content by index; one branch per companion instance. Any index not
   * listed (negative, or 21 and above) falls to the else branch and shows "Çıkar".
   */
  public override operator fun invoke(scope: Any?, composer: m_2, changed: Int) {
    when(index) {
      0 -> {
            // Masking with 0x11 keeps bits 0x10 and 0x01. Only the result 16 (0x10 set, 0x01
            // clear) leads to the D() check: changed = 0x12 gives 0x12 & 0x11 = 16, while changed
            // = 0x11 gives 17 and always emits. Because && short-circuits, composer is cast to r_2
            // only when the mask matches.
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              AgencyScreens.WarningText("Asistan olarak yalnızca bu ajansa gelen üyelik başvurularını onaylayabilir ya da reddedebilirsin.", composer, 6)
            }
          }

      1 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              ComposeWidgets.sectionTitle("Gönderdiğin davetler", null, null, composer, 6, 6)
            }
          }

      2 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              ComposeWidgets.emptyState(android.support.v4.media.session.b_2.b0(), "Bu dönem hesaplaşma yok", "Ay sonunda hesaplanır", null, null, null, composer, 432, 56)
            }
          }

      3 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              // Same text as index 16. The two branches are separate, so editing one leaves the
              // other unchanged.
              AgencyScreens.WarningText("Ajansın platform ekibince kapatıldı. Yeniden açılırsa yayıncıların geri döner.", composer, 6)
            }
          }

      4 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              AgencyScreens.WarningText("Ajans kurma ve ajansa başvuru şu an kapalı.", composer, 6)
            }
          }

      5 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              // Column node on a rounded gradient card with the "join an agency" title and description
              val cardModifier = g5.s_2.t(androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f), L.f_2.b(20))
              val startColor = s0.s_2.c(PaletteTheme.accent2, 0.55f)
              val endColor = s0.s_2.c(PaletteTheme.accent, 0.35f)
              val gradientColors = listOf(s0.s_2(startColor), s0.s_2(endColor))
              val columnModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.a(cardModifier,
                      s0.E_2(gradientColors, null, 0L, 9187343241974906880L, 0), null, 6), 18)
              val measurePolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
              val keyHash = Z.y_2.t(composer)
              // Unlike the mask checks, this cast runs every time the branch emits, so this card
              // needs composer to be an r_2.
              val composerImpl = composer as r_2
              val localMap = composerImpl.l()
              val materializedModifier = l0.a.d(composer, columnModifier)
              val nodeFactory = K0.j_2.b
              composerImpl.f0()
              // Exactly one of these runs: k(nodeFactory) when S is true, otherwise p0().
              if (composerImpl.S) {
                composerImpl.k(nodeFactory)
              } else {
                composerImpl.p0()
              }
              Z.y_2.I(composer, K0.j_2.f, measurePolicy)
              Z.y_2.I(composer, K0.j_2.e, localMap)
              val setKeyHash = K0.j_2.g
              // keyHash was read before f0(), and it is passed to t0.d_2.k only when S is true or
              // P() differs from it.
              if (composerImpl.S || composerImpl.P() != keyHash) {
                t0.d_2.k(keyHash, composerImpl, keyHash, setKeyHash)
              }
              Z.y_2.I(composer, K0.j_2.d, materializedModifier)
              val textColor = s0.s_2.d
              val typography = r3_2.a
              g1.v_2.h("Bir ajansa katıl", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as q3_2).g, composer, 390, 0, 65530)
              g1.v_2.h("Ajanslar yayıncılarına destek, etkinlik ve ek kazanç sağlar. Ajansının ID'sini yöneticinden al, arat, logosunu ve adını gör, başvur.", null, s0.s_2.c(textColor, 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(typography) as q3_2).l, composer, 390, 0, 65530)
              // Must stay after both texts so they fall between f0() and p(true) above.
              composerImpl.p(true)
            }
          }

      6 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              ComposeWidgets.sectionTitle("Başvurularım", null, null, composer, 6, 6)
            }
          }

      7 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              ComposeWidgets.sectionTitle("Sana gelen davetler", null, null, composer, 6, 6)
            }
          }

      8 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Ajans kur", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      9 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Profil", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      10 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              // Same label and color as index 13 (dismissLabel). Changing one does not change the
              // other.
              g1.v_2.h("Vazgeç", null, PaletteTheme.palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      11 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              // Unlike the other empty states, this one passes no second line.
              ComposeWidgets.emptyState(android.support.v4.media.session.b_2.b0(), "Bekleyen başvuru yok", null, null, null, null, composer, 432, 56)
            }
          }

      12 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Kaydet", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      13 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Vazgeç", null, PaletteTheme.palette.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      14 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Logoyu kaldır", null, PaletteTheme.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      15 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(l0.p_2.a, 6))
            }
          }

      16 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              // Same text as index 3 (agencyClosedWarning). Keep both in step if the wording
              // changes.
              AgencyScreens.WarningText("Ajansın platform ekibince kapatıldı. Yeniden açılırsa yayıncıların geri döner.", composer, 6)
            }
          }

      17 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              AgencyScreens.WarningText("Ajans başvurun platform ekibince inceleniyor. Onaylanınca yayıncı kabul edip panelini kullanabilirsin.", composer, 6)
            }
          }

      18 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Kaldır", null, PaletteTheme.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      19 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              ComposeWidgets.emptyState(android.support.v4.media.session.b_2.b0(), "Henüz üye yok", "Davet et ya da başvuruları kabul et", null, null, null, composer, 432, 56)
            }
          }

      20 -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              g1.v_2.h("Komisyon", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

      else -> {
            if ((changed and 0x11) == 16 && (composer as r_2).D()) {
              composer.V()
            } else {
              // Reached by index 21 (kickLabel) and by any other value outside 0 to 20.
              g1.v_2.h("Çıkar", null, PaletteTheme.danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
            }
          }

    }
  }

  companion object {
    /**
     * Shared instances with fixed indexes. A new entry needs its own when branch, or it shows the
     * else branch's "Çıkar".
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
    @JvmField val kickLabel = AgencyScreenItems(21)
  }
}
