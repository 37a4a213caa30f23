/*
 * Plays one YouTube video whose id arrives in the "kodevideo" Intent extra, using a
 * YouTubePlayerView. The view must be initialised with the key from YouTubeConfig, and the player
 * handed to the success callback is the only object that can load or start the video.
 */
package com.pellemex.einfors;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class DetailVideo extends YouTubeBaseActivity {
    private static final String TAG = "DetailVideo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_video);

        Intent i = getIntent();
        // Declared final so the anonymous listener below can capture them.
        final String judulvideo = i.getStringExtra("judul");
        final String kodevideo = i.getStringExtra("kodevideo");

        Log.d(TAG, "onCreate : Starting ");
        YouTubePlayerView youTubePlayerView =
                (YouTubePlayerView) findViewById(R.id.youTubePlay);
        // Initialisation is asynchronous, and playback calls are made only inside the success
        // callback once a player exists.
        youTubePlayerView.initialize(YouTubeConfig.getApiKey(), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // cueVideo only loads the video without starting it, so play() follows to begin
                // playback at once.
                youTubePlayer.cueVideo(kodevideo);

                youTubePlayer.play();

            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
            }
        });
    }
}
