/*
 * Hosts the app's Compose UI in a single activity and passes incoming intents to IntentRouter. On
 * a fresh launch that the router accepts while the activity is not the task root, it relaunches
 * itself instead of building UI. Otherwise it loads the saved language and installs AppRoot into a
 * ComposeView. New intents can stage a route in SesHizmeti, and onResume starts any pending
 * request.
 */
package com.pelvalin.app

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.navigation.IntentRouter
import app.resources.Translations
import com.pelvalin.app.data.rtc.SesHizmeti
import com.pelvalin.app.data.rtc.SoundServiceController

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a first creation, so a recreated activity never
        // bounces. Because of short-circuiting, route runs only in that case, and isTaskRoot is
        // checked only when route returns true.
        if (savedInstanceState == null && IntentRouter.route(intent) && !isTaskRoot) {
            // Görev kökü değilse bu örneği kapatıp ana etkinliği yeniden başlat.
            finish()
            startActivity(
                Intent(this, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            )
            return
        }
        enableEdgeToEdge()
        val container = (application as PelvaLinApp).container
        // The language code comes from the tarz_ayar preferences under the key dil; when nothing
        // is saved, tr is loaded.
        val language = getSharedPreferences("tarz_ayar", MODE_PRIVATE).getString("dil", null)
        Translations.loadLanguage(this, language ?: "tr")
        val root: @Composable () -> Unit = { AppRoot(this, container) }
        val decor = window.decorView
        val contentFrame = decor.findViewById<ViewGroup>(android.R.id.content)
        // If the content frame's first child is already a ComposeView, it is reused instead of
        // stacking a second view.
        val composeView = contentFrame?.getChildAt(0) as? ComposeView
        if (composeView != null) {
            composeView.setParentCompositionContext(null)
            composeView.setContent(content = root)
        } else {
            val newView = ComposeView(this)
            newView.setParentCompositionContext(null)
            newView.setContent(content = root)
            val hostDecorView = window.decorView
            // ComposeView finds its lifecycle, ViewModel and saved-state owners through the view
            // tree. For each owner that is not found yet, this activity is registered on the decor
            // view before setContentView attaches the new view.
            if (hostDecorView.findViewTreeLifecycleOwner() == null) {
                hostDecorView.setViewTreeLifecycleOwner(this)
            }
            if (hostDecorView.findViewTreeViewModelStoreOwner() == null) {
                hostDecorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (hostDecorView.findViewTreeSavedStateRegistryOwner() == null) {
                hostDecorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            setContentView(
                newView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a non-blank ses_hedef extra updates pendingRoute; a missing or blank one leaves any
        // earlier value in place.
        intent.getStringExtra("ses_hedef")?.takeIf(String::isNotBlank)?.let { target ->
            SesHizmeti.pendingRoute.value = target
        }
        IntentRouter.route(intent)
    }

    override fun onResume() {
        super.onResume()
        // The request is cleared before it is started, so each queued request reaches
        // SoundServiceController.start once, even if onResume runs again.
        SesHizmeti.pendingRequest?.let { request ->
            SesHizmeti.pendingRequest = null
            SoundServiceController.start(this, request.owner, request.mode, request.text, request.target)
        }
    }
}
