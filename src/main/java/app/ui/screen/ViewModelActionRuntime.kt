package app.ui.screen

// Library code that R8 merged into ViewModelAction (its label 2), moved out of ViewModelAction.kt:
// android-youtube-player's WebViewYouTubePlayer.initWebView, which sets the player view's private
// callback and bridge fields (Q5.c_2, N5.a, A7.c_2, u4.g_2). The library's own class is the one
// copy that is built; this file stays out of the build.

import android.webkit.WebSettings
import com.pelvalin.app.R
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

fun ViewModelAction.invokeLibraryLabel(): Any? {
    when (label) {
            2 -> {
                val webView = (first as Q5.c_2).a
                val cb = third as N5.a
                val callbackBridge = A7.c_2(6, cb)
                webView.d = callbackBridge
                val playerOptions = stateHolder as u4.g_2

                // These settings are applied before the page loads. JavaScript must be on for the
                // player page, and turning off the gesture requirement lets playback start without
                // a tap.
                val webSettings: WebSettings = webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.mediaPlaybackRequiresUserGesture = false
                webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                webView.addJavascriptInterface(webView.q, "YouTubePlayerBridge")
                webView.addJavascriptInterface(webView.b, "YouTubePlayerCallbacks")

                val stream: InputStream = webView.resources.openRawResource(R.raw.ayp_youtube_player)
                // use closes the stream even when reading fails. Any read error surfaces as a
                // RuntimeException without its cause.
                val ayp_youtube_playerHtml = stream.use { inputStream ->
                    try {
                        BufferedReader(InputStreamReader(inputStream, "utf-8")).readLines().joinToString("\n")
                    } catch (e: Exception) {
                        throw RuntimeException("Can't parse HTML file.")
                    }
                }

                val videoId = second as String?
                val videoIdHtml = if (videoId != null) "'$videoId'" else "undefined"

                val replacedHtml = ayp_youtube_playerHtml
                    .replace("<<injectedVideoId>>", videoIdHtml)
                    .replace("<<injectedPlayerVars>>", playerOptions.toString())

                // The "origin" entry becomes the base URL, which sets the origin of the loaded
                // page.
                val origin = playerOptions.b.getString("origin")

                webView.loadDataWithBaseURL(origin, replacedHtml, "text/html", "utf-8", null)
                webView.setWebChromeClient(Q5.e_2(webView))
            }
    }
    return Unit
}
