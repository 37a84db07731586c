/*
 * Runs MyItemsCoroutine through executeRequest and returns whatever executeRequest yields.
 */
package app.family

import com.pelvalin.app.data.net.executeRequest

class MyItemsTask(
    private val viewModel: FamilyViewModel,
) {
    suspend operator fun invoke() = executeRequest(MyItemsCoroutine(viewModel)::invoke)
}
