package app.family

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The family screens' fixed composable slots. */
object FamilyLambdas {
    /** The family broadcast editor's placeholder (ComposableContent kind 0). */
    val messagePlaceholder: @Composable () -> Unit = { Text("Mesaj") }
}
