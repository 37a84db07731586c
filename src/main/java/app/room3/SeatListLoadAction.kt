/*
 * Runs LocalAudioQueryJob on the IO dispatcher, then writes the resulting track list into the
 * given Compose state. The state is written back in the caller's context.
 */
package app.room3

import android.content.Context
import com.pelvalin.app.data.net.SeatDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun seatListLoadAction(
    context: Context,
    seatsState: androidx.compose.runtime.MutableState<List<PhoneMusicTrack>?>
) {
    val seats = withContext(Dispatchers.IO) {
        val job = LocalAudioQueryJob(context)
        job()
    }
    seatsState.value = seats
}
