package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.admin.AdminListState
import app.admin.EncodeBlock
import app.login.invokeComposable

/** An admin list's footer (app.social.RoomLambda kind 1): "Daha fazla" loads the next page, waiting while one loads. */
class ScreenLambda(private val viewModel: EncodeBlock<*>, private val kind: Int, private val state: MutableState<*>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        TextButton(onClick = viewModel::loadMore, enabled = !(state.value as AdminListState<*>).loadingMore) { Text("Daha fazla") }
    }
}
