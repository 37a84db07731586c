package app.feature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of the two live-support buttons ThemedContentLambda draws. */
object CompressResult {
    @JvmField
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text("Canlı Destek") }

    @JvmField
    val secondButtonContent: @Composable RowScope.() -> Unit = { Text("Destek") }
}
