/*
 * Holds the profile sheet's field labels as fixed composable lambdas, exposed as JVM fields.
 */
package app.assistant

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the assistant profile sheet's text fields. */
object AssistantLabels {
    @JvmField
    val callNameLabel: @Composable () -> Unit = { Text("Başka bir hitap") }

    /**
     * The hint asks for day and month only, in gg.aa order.
     */
    @JvmField
    val detailLabel: @Composable () -> Unit = { Text("Doğum günün (gg.aa)") }

    @JvmField
    val factLabel: @Composable () -> Unit = { Text("Yeni bilgi") }
}
