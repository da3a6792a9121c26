/*
 * Fragment that plays the single URL found in its arguments, using a player built by
 * PlayerBuilder. During view creation, initViews reads the URL and startPlayer builds the player,
 * binds it to playerView, attaches playerListener and leaves it paused. onPause pauses it. Both
 * onDestroyView and the listener's a(k) callback call q_ and G and then null the field. Because no
 * player exists when the URL is empty, every later use checks for null.
 */
package com.meltaria.videoplayerkit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.meltaria.videoplayerkit.view.MyPlayerView;
import com.google.android.exoplayer2.ab;
import com.google.android.exoplayer2.ai;
import com.google.android.exoplayer2.aj;
import com.google.android.exoplayer2.k;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.h;
import com.google.android.exoplayer2.z;

import java.util.Objects;

/**
 * 播放器的使用
 */
public class VideoPlayerFragment extends Fragment {

    /**
     * Key under which newInstance stores the URL and initViews reads it back.
     */
    public static final String ARG_URL = "url";
    /**
     * Null until startPlayer succeeds, and null again after either release path.
     */
    private ai player;
    private MyPlayerView playerView;
    private AppCompatTextView closeButton;

    private String videoUrl;

    /**
     * 获取实例
     */
    public static VideoPlayerFragment newInstance(String bean) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, bean);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_default_player_view, container,false);
        initViews(contentView);
        return contentView;
    }

    private void initViews(View contentView) {
        playerView = contentView.findViewById(R.id.video_view);
        closeButton = contentView.findViewById(R.id.tv_close);

        //获取数据
        if(getArguments()!=null){
            videoUrl = getArguments().getString(ARG_URL);
            // Runs inside onCreateView, after playerView has been looked up, so setPlayer has a
            // view to bind to.
            startPlayer(videoUrl);
        }
    }

    private void startPlayer(String url) {
        // With a null or empty URL, player stays null and the fragment shows the view without
        // playback.
        if(TextUtils.isEmpty(url)){
            return;
        }
        PlayerBuilder builder = new PlayerBuilder();
        // Throws if the fragment has no activity at this point.
        builder.setContext(Objects.requireNonNull(getActivity()));
        builder.setUrl(url);
        player = builder.build();
        playerView.setPlayer(player);
        // 监听视频播放状态
        player.a(playerListener);
        // 不自动播放
        setPlayWhenReady(false);
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        // Guards the two cases where player is null: an empty URL or a released player.
        if (player != null) {
            player.b(playWhenReady);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused whenever the fragment leaves the foreground; onResume does not restart playback.
        setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after release makes onPause and the error handler skip this instance. It also
        // lets a later error release run without touching a used player.
        if(player!=null){
            player.q_();
            player.G();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the a(k) callback does anything; the other callbacks are empty.
     */
    private ab.d playerListener = new ab.d() {
        @Override
        public void e_(int i) {

        }

        @Override
        public void r_() {

        }

        @Override
        public void a(boolean b) {

        }

        @Override
        public void a(boolean b, int i) {

        }

        @Override
        public void b(int i) {

        }

        @Override
        public void b(boolean b) {

        }

        @Override
        public void a(k e) {
            // Shows the error text, then releases the player the same way onDestroyView does, so
            // that onDestroyView later finds null.
            Toast.makeText(getActivity().getApplicationContext(), "视频播放出错了"+e.toString(), Toast.LENGTH_LONG).show();
            if (player != null) {
                player.q_();
                player.G();
                player = null;
            }
        }

        @Override
        public void a(z z) {

        }

        @Override
        public void c(boolean b) {

        }

        @Override
        public void a(aj aj, Object o, int i) {

        }

        @Override
        public void a(TrackGroupArray trackGroupArray, h h) {

        }
    };
}
