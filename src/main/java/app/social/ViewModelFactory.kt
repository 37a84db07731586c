/*
 * Builds a ProfileViewModel from the stored state, user id and index, and ignores the creation
 * extras.
 */
package app.social

import androidx.lifecycle.viewmodel.CreationExtras
import com.pelvalin.app.AppState

internal class ViewModelFactory(private val state: AppState, private val userId: Long, private val index: Int) : (CreationExtras) -> ProfileViewModel {

	override operator fun invoke(creationExtras: CreationExtras): ProfileViewModel = ProfileViewModel(state, userId, index)
}
