/*
 * Draws fixed text labels, plus one section header and one item placeholder, inside Compose
 * layouts, all through a single callable class. Each companion instance keeps only the index it
 * was built with. Its invoke takes a scope receiver, the current Composer and a number of changed
 * flags, and dispatches on that index to one body. Every body casts the receiver to RowScope or
 * LazyItemScope and reads the flags. It then either skips the group or passes a string, a color
 * read from PaletteTheme on that render, optional padding and the composer to text or
 * invokeComposable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.family

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.palette.PaletteTheme
import app.feature.ComposeWidgets
import app.feature.SectionHeader
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.admin.text
import app.login.invokeComposable

/**
 * Composable lambda bodies merged into one class; [index] selects the body that runs.
 * Every body skips itself when the composer reports that nothing changed.
 */
class GameComposableLambdas(@JvmField val index: Int) : Function3<Any?, Composer, Any?, Unit> {
  /**
   * Each branch returns Unit. A wrong receiver type throws ClassCastException, and so does a p3
   * that is not a Number. A null p3 throws NullPointerException, because a null cast to a non-null
   * type fails. Indexes 0 to 28 each have their own branch; every other index, negative ones
   * included, runs the else body.
   */
  public override operator fun invoke(p1: Any?, p2: Composer, p3: Any?): Unit = when (index) 
      {
        // Body 0 draws its string in the accent color with no modifier. Bodies 2, 4, 5, 7 and 21
        // follow the same pattern, and only the string differs.
        0 ->         {
          // The cast throws ClassCastException unless the receiver is a RowScope, so this body
          // may be invoked only where a RowScope receiver is supplied.
          val p1 = p1 as RowScope
          // Only the low bits 0x01 and 0x10 of this value affect the choice below; the other bits
          // are ignored here.
          val p3 = (p3 as Number).toInt()
          // (p3 and 0x11) equals 16 only when bit 0x10 is set and bit 0x01 is clear. With p3 = 16
          // or 48 the body may skip; with p3 = 0, 1 or 17 it always renders. Because &&
          // short-circuits, the composer is asked whether it skips only after that test passes.
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Önceki mesajlar", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Body 1 uses the palette's muted color instead of the accent. Its output is the same as
        // body 20's.
        1 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Kapat", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Accent-colored label with no modifier, the same shape as body 0.
        2 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Gönder", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Body 3 draws in the muted color. Bodies 11, 22, 23, 25 and the else branch pass exactly
        // the same arguments, so they render the same.
        3 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Body 4 and body 5 pass identical arguments and render the same label.
        4 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Tamam", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Same output as body 4. It is still a separate instance, and since the class does not
        // override equals, the two never compare equal.
        5 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Tamam", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Muted-color label. Body 26 passes identical arguments.
        6 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Reddet", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Accent-colored label whose string ends in an emoji. It is laid out the same way as body
        // 0.
        7 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Kabul 💞", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // The color here comes from PaletteTheme.secondaryColor.value converted with toLong, not
        // from a palette getter. Body 15 reads the same source. Both pass 390 rather than 6 as the
        // first trailing number.
        8 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("İptal et", null, PaletteTheme.secondaryColor.value.toLong(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 131066) }

        }

        9 ->         {
          // Bodies 9, 10, 12 to 14, 17, 18, 24, 27 and 28 require a LazyItemScope receiver.
          // Passing a RowScope to one of them throws, and so does passing a LazyItemScope to a
          // button-label body.
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          // Unlike most bodies, this one does not call text directly. It hands the composer and a
          // lambda that builds a SectionHeader with a title and a countLabel to invokeComposable.
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { invokeComposable(p2) { SectionHeader("En sevilen çiftler", countLabel = "Yakınlık") } }

        }

        10 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          // Unlike the other bodies, the render branch here also reads the current text style
          // (LocalTextStyle) from the composer.
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Henüz çift yok", null, PaletteTheme.getPalette().muted, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    p2.consume(LocalTextStyle),
                    p2, 6, 0, 65530) }

        }

        // Same output as body 3. Keeping it as its own index lets a caller refer to this instance
        // separately.
        11 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Body 12 reads the muted color into a local before calling text and wraps the text in 16
        // dp of padding on all four sides. Bodies 13, 17 and 18 repeat this shape, and only the
        // string differs.
        12 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { val color = PaletteTheme.getPalette().muted
                text("Bu turda henüz puan alan yok. Durum paylaş, ilk sen ol!",
                    Modifier.padding(16.dp), color, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 54, 0, 131064) }

        }

        // Bodies 13 and 17 pass identical arguments, so they render the same padded, muted loading
        // text.
        13 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { val color = PaletteTheme.getPalette().muted
                text("Yükleniyor…",
                    Modifier.padding(16.dp), color, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 54, 0, 131064) }

        }

        // The only body that sets a font weight. It uses bold, the secondaryColor source shared
        // with bodies 8 and 15, and padding on the top edge only (8 dp), so the sides and bottom
        // get none.
        14 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { val removedColor = PaletteTheme.secondaryColor.value.toLong()
                val weight = FontWeight.Bold
                text("Bu turda listeden çıkarılanlar",
                    Modifier.padding(top = 8.dp),
                    removedColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2,
                    196662, 0, 131032) }

        }

        // Draws with the same color source and trailing numbers as body 8; only the string
        // differs.
        15 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Çıkar", null, PaletteTheme.secondaryColor.value.toLong(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 131066) }

        }

        // Body 16 passes 0L as the color, where the other bodies with this string pass the
        // palette's muted color. Its final argument is also 131070 instead of 131066.
        16 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131070) }

        }

        // Same arguments as body 13.
        17 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { val color = PaletteTheme.getPalette().muted
                text("Yükleniyor…",
                    Modifier.padding(16.dp), color, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 54, 0, 131064) }

        }

        // Padded, muted text in the same shape as bodies 12, 13 and 17.
        18 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { val color = PaletteTheme.getPalette().muted
                text("Henüz level alan oda yok",
                    Modifier.padding(16.dp), color, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 54, 0, 131064) }

        }

        // The only body that takes its color from PaletteTheme.getPrimaryColor. Like bodies 8 and
        // 15, it passes 390 as the first trailing number.
        19 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Kabul", null, PaletteTheme.getPrimaryColor(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 131066) }

        }

        // Same output as body 1.
        20 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Kapat", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Accent-colored label, the same shape as body 0.
        21 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Kaydet", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Same output as body 3.
        22 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Same output as body 3.
        23 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Reads no palette color. It draws ComposeWidgets.ItemPlaceholder at a fixed height of 160
        // dp through invokeComposable, so its width is left to the placeholder and the caller.
        24 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { invokeComposable(p2) { ComposeWidgets.ItemPlaceholder(
                    Modifier.height(160.dp)) } }

        }

        // Same output as body 3.
        25 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // Same output as body 6.
        26 ->         {
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Reddet", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

        // The color is white at 60% alpha. The Color's packed value is converted with toLong, so
        // the color does not change with the palette. Bodies 27 and 28 have no padding, unlike the
        // muted loading texts in bodies 13 and 17.
        27 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Yükleniyor…", null, Color.White.copy(alpha = 0.6f).value.toLong(), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 131066) }

        }

        // Same color and trailing numbers as body 27; only the string differs.
        28 ->         {
          val p1 = p1 as LazyItemScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("İlk yorumu sen yaz", null, Color.White.copy(alpha = 0.6f).value.toLong(), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 390, 0, 131066) }

        }

        else ->         {
          // Index 29 reaches this branch, as does any index outside 0 to 28. It renders the same
          // output as body 3, so an out-of-range index draws this label rather than failing.
          val p1 = p1 as RowScope
          val p3 = (p3 as Number).toInt()
          if ((p3 and 0x11) == 16 && p2.skipping) { p2.skipToGroupEnd() } else
              { text("Vazgeç", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066) }

        }

    }

  /**
   * Thirty shared instances, one for each index from 0 to 29, built when the class is initialized.
   * An instance holds nothing but its index, so a single instance can serve every composition that
   * shows its body.
   */
  companion object {
    @JvmField val PREVIOUS_MESSAGES_LABEL = GameComposableLambdas(0)
    @JvmField val CLOSE_LABEL = GameComposableLambdas(1)
    @JvmField val SEND_LABEL = GameComposableLambdas(2)
    @JvmField val CANCEL_LABEL = GameComposableLambdas(3)
    @JvmField val OK_LABEL = GameComposableLambdas(4)
    /**
     * Index 5 renders the same as OK_LABEL at index 4.
     */
    @JvmField val SECOND_OK_LABEL = GameComposableLambdas(5)
    @JvmField val REJECT_LABEL = GameComposableLambdas(6)
    @JvmField val ACCEPT_WITH_HEART_LABEL = GameComposableLambdas(7)
    @JvmField val ABORT_LABEL = GameComposableLambdas(8)
    @JvmField val FAVORITE_COUPLES_HEADER = GameComposableLambdas(9)
    @JvmField val NO_COUPLES_YET_TEXT = GameComposableLambdas(10)
    /**
     * Index 11 renders the same as CANCEL_LABEL at index 3.
     */
    @JvmField val SECOND_CANCEL_LABEL = GameComposableLambdas(11)
    @JvmField val NO_ROUND_SCORES_TEXT = GameComposableLambdas(12)
    @JvmField val LOADING_TEXT = GameComposableLambdas(13)
    @JvmField val REMOVED_THIS_ROUND_HEADER = GameComposableLambdas(14)
    @JvmField val REMOVE_LABEL = GameComposableLambdas(15)
    /**
     * Index 16 draws the same string as CANCEL_LABEL but passes 0L as its color, not the muted
     * palette color.
     */
    @JvmField val PLAIN_CANCEL_LABEL = GameComposableLambdas(16)
    /**
     * Index 17 renders the same as LOADING_TEXT at index 13.
     */
    @JvmField val SECOND_LOADING_TEXT = GameComposableLambdas(17)
    @JvmField val NO_LEVELED_ROOMS_TEXT = GameComposableLambdas(18)
    @JvmField val ACCEPT_LABEL = GameComposableLambdas(19)
    @JvmField val SECOND_CLOSE_LABEL = GameComposableLambdas(20)
    @JvmField val SAVE_LABEL = GameComposableLambdas(21)
    @JvmField val THIRD_CANCEL_LABEL = GameComposableLambdas(22)
    @JvmField val FOURTH_CANCEL_LABEL = GameComposableLambdas(23)
    @JvmField val ITEM_PLACEHOLDER = GameComposableLambdas(24)
    @JvmField val FIFTH_CANCEL_LABEL = GameComposableLambdas(25)
    @JvmField val SECOND_REJECT_LABEL = GameComposableLambdas(26)
    /**
     * Index 27 draws loading text in translucent white with no padding, unlike LOADING_TEXT.
     */
    @JvmField val DIMMED_LOADING_TEXT = GameComposableLambdas(27)
    @JvmField val FIRST_COMMENT_HINT = GameComposableLambdas(28)
    /**
     * Index 29 has no branch of its own, so invoke runs the else body for it.
     */
    @JvmField val SIXTH_CANCEL_LABEL = GameComposableLambdas(29)
  }
}
