// Stand-in for the YouTube Android Player API, which no registry serves: only what DetailVideo uses.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
