package com.pellemex.einfors;

/**
 * Holds the YouTube API key the app is built with.
 */
public class YouTubeConfig {
    // No key is made here: put the app's own YouTube API key in place of this text.
    private static final String API_KEY = "YOUTUBE_API_KEY_NOT_SET";

    public static String getApiKey() {
        return API_KEY;
    }
}
