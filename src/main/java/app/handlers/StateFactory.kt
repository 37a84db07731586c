package app.handlers

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The rememberSaveable initialisers of MainNavScreens.MainScreen: kind 8 makes the live tab's
 * category name state (read as a MutableState<String> by HorizontalPagerContent), kind 9 its index.
 */
class StateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 8) mutableStateOf("") else mutableIntStateOf(0)
}
