// Stand-in for the YouTube Android Player API, which no registry serves: only what DetailVideo uses.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
