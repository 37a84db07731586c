/*
 * Builds ExoPlayer instances that read progressive media through one disk cache shared by every
 * player in the process. buildLoader puts an HTTP source (with a user agent, 10 s connect and 20 s
 * read timeouts) behind a default data source. It wraps that source in a CacheDataSource backed by
 * the shared SimpleCache and gives the result to the ProgressiveMediaSource factory the player
 * uses. The cache field is filled on the first call and reused on every later call.
 */
package app.family

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import java.io.File

/**
 * Diskte önbellekli (tek paylaşılan SimpleCache) ExoPlayer oynatıcısını kuran fabrika.
 */
object MediaLoaderFactory {
    @JvmField @Volatile var cache: SimpleCache? = null

    fun buildLoader(context: Context): ExoPlayer {
        // The application context keeps the long-lived cache and its database from holding on to a
        // caller's Activity.
        val ctx = context.applicationContext
        val httpFactory = DefaultHttpDataSource.Factory()
            .setUserAgent("PelvaLin/1.4.70")
            .setConnectTimeoutMs(10_000)
            .setReadTimeoutMs(20_000)
        val cacheFactory = CacheDataSource.Factory()
        // Önbellek süreç başına bir kez açılır; 200 MB'ı aşınca en uzun süredir oynatılmayan videolar silinir.
        val simpleCache = cache ?: synchronized(this) {
            cache ?: SimpleCache(
                File(ctx.cacheDir, "durum-video-onbellek"),
                LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024),
                StandaloneDatabaseProvider(ctx),
            ).also { cache = it }
        }
        cacheFactory
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(ctx, httpFactory))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory = ProgressiveMediaSource.Factory(cacheFactory, extractorsFactory)
        return ExoPlayer.Builder(ctx)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
    }
}
