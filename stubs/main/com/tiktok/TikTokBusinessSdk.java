package com.tiktok;

import android.content.Context;

/**
 * Stand-in for the TikTok Business SDK (not served by a registry): only the members the app calls.
 * It keeps the configuration and records that tracking was started; it sends no events anywhere.
 */
public final class TikTokBusinessSdk {
    private static TTConfig config;
    private static boolean tracking;

    private TikTokBusinessSdk() {}

    public static synchronized void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
    }

    /** Starts tracking; without initializeSdk first it does nothing. */
    public static synchronized void startTrack() {
        tracking = config != null;
    }

    public static final class TTConfig {
        final Context context;
        final String accessToken;
        String appId;
        String ttAppId;

        public TTConfig(Context context, String accessToken) {
            this.context = context;
            this.accessToken = accessToken;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }
    }
}
