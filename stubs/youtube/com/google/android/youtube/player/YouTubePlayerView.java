// Stand-in for the YouTube Android Player API, which no registry serves: only what DetailVideo uses.
// It plays nothing: initialize hands the listener a player that records the video it was asked to
// cue and whether it was asked to play.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    public String cuedVideo;
    public boolean playing;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                cuedVideo = videoId;
                playing = false;
            }

            @Override
            public void play() {
                playing = true;
            }
        }, false);
    }
}
