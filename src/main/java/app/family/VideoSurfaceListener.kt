/*
 * Binds a TextureView to the VideoPlayerController in one of three modes chosen by kind: detach
 * when the view is destroyed, release the controller on dispose, or attach. controller.textureView
 * records the view that is currently bound.
 */
package app.family

import android.view.TextureView
import androidx.compose.runtime.DisposableEffectScope

/**
 * TextureView yaşam döngüsü: kind 0 yüzey yok olunca onu oynatıcıdan ayırır,
 * kind 1 DisposableEffect temizliğini verir, diğerleri yeni yüzeyi oynatıcıya bağlar.
 */
class VideoSurfaceListener(val controller: VideoPlayerController, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val view = p1 as TextureView
                // The identity check keeps a newer view attached when an older view is destroyed
                // afterwards.
                if (controller.textureView === view) {
                    controller.player?.clearVideoTextureView(view)
                    controller.textureView = null
                }
                return Unit
            }
            1 -> return (p1 as DisposableEffectScope).onDispose { controller.release() }
            else -> {
                val view = p1 as TextureView
                // Handing over the same view again is skipped, so the player is not rebound to it.
                if (controller.textureView !== view) {
                    controller.textureView = view
                    controller.player?.setVideoTextureView(view)
                }
                return Unit
            }
        }
    }
}
