/*
 * Fetches admin analytics for the given filter, always passing 100 as the second argument.
 */
package app.admin

import com.pelvalin.app.data.net.AnalizDto

class AdminAnalyticsJob(private val owner: AdminPeriodViewModel, private val filter: String) {
    suspend operator fun invoke(): AnalizDto {
        return owner.api.api.adminAnalytics(filter, 100)
    }
}
