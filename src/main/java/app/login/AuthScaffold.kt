package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/**
 * The frame of the account screens (the forgot-password steps): a back button, the title, the
 * explanation under it, then the step's own fields in a column.
 */
@Composable
fun AuthScaffold(title: String, subtitle: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().background(PaletteTheme.transitionBrush).statusBarsPadding().padding(horizontal = 24.dp),
    ) {
        IconButton(onClick = onBack, content = composableAs(ComposableCache.secondLambda))
        Spacer(Modifier.height(8.dp))
        Text(title, color = PaletteTheme.text, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(subtitle, color = PaletteTheme.secondaryTextColor, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(24.dp))
        content()
    }
}

/** AuthScaffold as forgotPasswordScreen calls it, with its composer and the step's content lambda. */
fun authScaffold(title: String, subtitle: String, onBack: () -> Unit, content: Any, composer: Composer, changed: Int) {
    // A ComposableLambda: `as` would check it as a Function2 and fail (composableAs).
    val body = composableAs<@Composable ColumnScope.() -> Unit>(content)
    invokeComposable(composer) { AuthScaffold(title, subtitle, onBack, body) }
}
