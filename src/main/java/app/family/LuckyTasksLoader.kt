/*
 * Fetches the task list through the owning view model's app API.
 */
package app.family

class LuckyTasksLoader(private val owner: CheckinViewModel) { suspend operator fun invoke() = owner.app.api.tasks() }
