/*
 * Edits a frame entry identified by its code, sending the trimmed name and level.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveDuzenleBody
import com.pelvalin.app.data.net.CerceveYonetimDto

internal class UpdateCerceveSettingsJob(
  private val repository: AppState,
  private val frameSettings: CerceveYonetimDto,
  private val frameId: Long?,
  private val rank: Int,
  private val textState: MutableState<String>,
) {
  suspend operator fun invoke() =
    repository.api.cerceveDuzenle(
      frameSettings.code,
        CerceveDuzenleBody(
          name = textState.value.trim(),
          cerceveId = frameId.takeIf { frameSettings.priceDiamond != null },
          seviye = rank,
        ),
    )
}
