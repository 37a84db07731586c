package app.ui.rows

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

// Pieces the first commit's ScreenContentLambda names in this package.

/** The family chat menu's notification entry: what a tap will do. */
@Composable
fun NotificationMenuLabel(on: Boolean) = Text(if (on) "Bildirimleri kapat" else "Bildirimleri aç")

/** After a conversion the wallet loads again and the JeToN section fetches again (its count changes). */
fun convertToJeton(viewModel: RewardViewModel, count: MutableIntState) {
    viewModel.refreshWallet(true)
    count.intValue += 1
}
