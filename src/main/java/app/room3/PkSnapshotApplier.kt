/*
 * Fetches the PK snapshot and, only on success, hands its match, server time and matchId to the
 * view model.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors

class PkSnapshotApplier(private val viewModel: RoomViewModel, private val matchId: Long) { suspend operator fun invoke() { ApiErrors.executeRequest { PkSnapshotFetcher(viewModel)() }.getOrNull()?.let { viewModel.onPkSnapshot(it.match, it.serverNow, matchId) } } }
