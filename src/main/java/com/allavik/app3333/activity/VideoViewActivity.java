/*
 * Plays the address passed in, with the standard playback controls attached before playback
 * starts.
 */
package com.allavik.app3333.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.allavik.app3333.R;

/**
 * Plays the video at the "url" extra.
 */
public class VideoViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // start is called right away; VideoView begins playing once the video is prepared.
        videoView.start();
    }
}
