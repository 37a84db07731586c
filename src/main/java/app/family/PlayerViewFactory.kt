/*
 * Builds the Android view that shows an ExoPlayer, shaped as a view factory that takes a Context.
 */
package app.family

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** Creates a [PlayerView] for [player]; [mode] 0 shows the controller without next/previous buttons. */
class PlayerViewFactory(private val player: ExoPlayer, private val mode: Int) : Function1<Context, PlayerView> {
  /**
   * Every mode other than 0 hides the controller, so that view only renders the player output.
   */
  override fun invoke(ctx: Context): PlayerView = when (mode) {
      0 -> androidx.media3.ui.PlayerView(ctx).apply { setPlayer(player); useController = true; setShowNextButton(false); setShowPreviousButton(false) }
      else -> androidx.media3.ui.PlayerView(ctx).apply { this.player = this@PlayerViewFactory.player; useController = false }
  }
}
