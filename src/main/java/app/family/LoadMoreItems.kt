package app.family

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.LoadingView as PagingLoadingRow

/** Liste sonundaki yükleme satırı: öğe sayısı değişince sonraki sayfa istenir. */
fun listLoadMoreItem(items: List<*>, onLoadMore: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    LaunchedEffect(items.size) { onLoadMore() }
    PagingLoadingRow(Modifier.fillMaxWidth().height(56.dp))
}

/** Izgara sonundaki yükleme hücresi; liste sürümüyle aynı davranır. */
fun gridLoadMoreItem(items: List<*>, onLoadMore: () -> Unit): @Composable LazyGridItemScope.() -> Unit = {
    LaunchedEffect(items.size) { onLoadMore() }
    PagingLoadingRow(Modifier.fillMaxWidth().height(56.dp))
}
