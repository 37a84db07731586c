/*
 * Requests the app config for the android platform with a fixed client version string.
 */
package app.family

import com.pelvalin.app.data.net.AppConfigDto

internal suspend inline fun FetchAppConfig(source: AppConfigSource): AppConfigDto {
    return source.app.api.appConfig("android", "1.4.70")
}
