package app.family

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of the family creation form's fields (FamilyDialogLambda's variant 2). */
object FamilyFormLabels {
    val nameLabel: @Composable () -> Unit = { Text("Aile ad\u0131") }
    val tagLabel: @Composable () -> Unit = { Text("Etiket (2-5 harf/rakam)") }
    val descriptionLabel: @Composable () -> Unit = { Text("A\u00e7\u0131klama") }
}

/** The family chat's report dialog confirm text (the first commit's ScreenContent kind 4; ViewModelAction label 15). */
val mainLambda4: @Composable RowScope.() -> Unit = { Text("Şikâyet et") }
