/*
 * Renders the search page: a toolbar with a back button, a rounded query field and a clear button,
 * then a status view and a result list, all driven by one SearchState from SearchViewModel. Typing
 * goes to onQuery, which stores the text and schedules a debounced search. The keyboard's search
 * action calls performSearch with no delay. Each state emission recomposes the screen, and the
 * when block picks at most one status view above the list.
 */
package app.room.search

import app.nav.AppNavigator
import com.pelvalin.app.AppState
import androidx.compose.material.icons.Icons
import app.login.composableAs
import androidx.compose.material.icons.filled.Search
import app.palette.PaletteTheme
import app.feature.ComposeWidgets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.text.Regex

@Composable
fun SearchScreen(app: AppState, actions: AppNavigator) {
    // The viewModel initializer runs only when no SearchViewModel is stored for this owner yet, so
    // the query and results survive recomposition and configuration changes.
    val vm: SearchViewModel = viewModel { SearchViewModel(app) }
    // Collecting as Compose state makes every emission of the view model's StateFlow recompose the
    // code below that reads it.
    val state by vm.state.collectAsState()
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the field is focused once when the screen enters composition, not on every
    // recomposition.
    // The field takes the focus at once: the first commit's SendCommandCoroutine.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) { (SendCommandCoroutine(focus, null) as suspend CoroutineScope.() -> Unit)(this) }

    Column(
        Modifier
            .fillMaxSize()
            .background(PaletteTheme.background),
    ) {
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The first commit's toolbar icons (ToolbarActionStyles: back, clear).
            IconButton(onClick = { actions.back() }, content = composableAs(ToolbarActionStyles.backStyle))
            // weight(1f) gives the pill all the width left after the back button. Clipping before
            // background rounds the painted surface, and a 24dp radius on a 48dp height makes both
            // ends full semicircles.
            Row(
                Modifier
                    .weight(1f)
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(PaletteTheme.colors.surface)
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Search, contentDescription = null, tint = PaletteTheme.colors.textMuted)
                Spacer(Modifier.width(8.dp))
                // weight(1f) lets the field fill the space between the search icon and the clear
                // button, whether or not that button is shown.
                Box(Modifier.weight(1f)) {
                    // The hint sits in the same Box beneath the text field and is composed only
                    // while the query is empty, so it disappears with the first character.
                    if (state.query.isEmpty()) {
                        Text(
                            "Ad, kullanıcı ID ya da oda ID",
                            color = PaletteTheme.colors.textMuted,
                            fontSize = 15.sp,
                            maxLines = 1,
                        )
                    }
                    BasicTextField(
                        value = state.query,
                        onValueChange = { vm.onQuery(it) },
                        textStyle = TextStyle(color = PaletteTheme.colors.text, fontSize = 15.sp),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            vm.performSearch(0, vm.state.value.query)
                            keyboard?.hide()
                        }),
                        cursorBrush = SolidColor(PaletteTheme.accent),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth().focusRequester(focus),
                    )
                }
                if (state.query.isNotEmpty()) {
                    // Clearing goes through onQuery(""), whose search normalizes to empty and
                    // resets results, loading and tooShort without launching a request.
                    IconButton(onClick = { vm.onQuery("") }, modifier = Modifier.size(32.dp), content = composableAs(ToolbarActionStyles.clearStyle))
                }
            }
        }

        when {
            // Branch order matters. Loading wins over every message. A blank query, including
            // spaces only, which the view model also treats as empty, comes before tooShort. The
            // no-result view needs a finished search with both lists empty, and it shows the
            // stored error text when there is one. When any results exist, no branch applies.
            state.loading -> LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = PaletteTheme.accent,
                trackColor = PaletteTheme.colors.surface,
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
            )
            state.query.isBlank() -> ComposeWidgets.EmptyState(
                Icons.Filled.Search,
                "Yayıncı, kullanıcı ya da oda ara",
                "Görünen ad, kullanıcı ID'si ya da oda ID'si ile",
            )
            state.tooShort -> ComposeWidgets.EmptyState(
                Icons.Filled.Search,
                "En az 2 karakter yaz",
                "ID ile aramak için yalnız rakam yazabilirsin",
            )
            state.searched && state.results.isEmpty() && state.rooms.isEmpty() -> ComposeWidgets.EmptyState(
                Icons.Filled.Search,
                state.error ?: "Sonuç bulunamadı",
            )
        }

        // The list sits outside the when, so old results stay visible under the progress bar while
        // a new search runs, because the view model keeps them until the response arrives.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            searchResultItems(state, actions)
        }
    }
}

/** FocusRequester.requestFocus() with its default direction, for the Java coroutine body (SendCommandCoroutine). */
fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
