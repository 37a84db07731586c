package app.feed

import E.C_2
import E4.k
import androidx.compose.runtime.Composable
import x.B_2
import x.r

@Composable
fun RoomListRefresher(
    repository: C_2,
    items: List<Any>,
) {
    // Keyed on Unit, so the loop starts once on entering composition and is cancelled on leaving
    // it. Later changes to items do not restart it, and an empty list passes -1.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        repository.j(items.size - 1)
        while (true) {
            repository.k(-1.5f, r(16, 0, B_2.c))

            // Start again from the last item once index 0 has been reached.
            if (repository.d.b.d() == 0) {
                repository.j(items.size - 1)
            }
        }
    }
}
