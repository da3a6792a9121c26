/*
 * Fragment that shows a thumbnail over a VideoView for a LocalGoodsResourceBean passed as a
 * Parcelable argument. initViews loads the thumbnail and, when the bean has a video URL, gives the
 * view its URL and a PortraitWhenFullScreenController. Tapping the thumbnail hides it and calls
 * the controller's b(). onPause, and any VideoPlayerStatuePoster posted on EventBus, both call
 * videoView.b(). The EventBus registration is made in onViewCreated and removed in onDestroyView,
 * so it lasts only as long as the view.
 */
package com.meltaria.videoplayerkit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltaria.basekit.entity.LocalGoodsResourceBean;
import com.meltaria.basekit.entity.VideoPlayerStatuePoster;
import com.meltaria.basekit.imageloader.fresco.FrescoImageLoader;
import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.videoplayerkit.view.PortraitWhenFullScreenController;
import com.dueeeke.videoplayer.player.VideoView;
import com.umeng.umzid.pro.uv;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放器的使用
 */
public class VideoPlayerFragment1 extends Fragment {

    /**
     * Key under which the whole bean, not a URL string, is stored in the arguments.
     */
    public static final String ARG_URL = "url";
    private VideoView videoView;
    private LocalGoodsResourceBean goods;
    private SuperDraweeView thumbView;
    private RelativeLayout thumbLayout;
    /**
     * Stays null when the bean has no video URL, which is why the click handler checks it.
     */
    PortraitWhenFullScreenController fullScreenController;

    /**
     * 返回实例
     */
    public static VideoPlayerFragment1 newInstance(LocalGoodsResourceBean bean) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_URL, bean);
        VideoPlayerFragment1 fragment = new VideoPlayerFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_default_player_view1, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        //订阅事件
        EventBus.getDefault().register(this);
    }

    private void initViews(View contentView) {
        thumbLayout = contentView.findViewById(R.id.layout_thumb);
        thumbView = contentView.findViewById(R.id.img_thumb);
        thumbLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The thumbnail is hidden even when there is no controller to call.
                thumbLayout.setVisibility(View.GONE);
                if(fullScreenController!=null){
                    fullScreenController.b();
                }
            }
        });
        videoView = contentView.findViewById(R.id.player);
        videoView.setPlayerFactory(uv.a());

        //获取数据
        if(getArguments()!=null){
            goods = getArguments().getParcelable(ARG_URL);
            // An empty video URL returns early, leaving no URL and no controller on videoView.
            setupVideo(goods.getVideo());

            // The thumbnail loads whether or not a video URL was set.
            FrescoImageLoader.loadImage(goods.getUrl(), thumbView);
        }
    }

    private void setupVideo(String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        videoView.setUrl(url);
        fullScreenController = new PortraitWhenFullScreenController(getActivity());
        fullScreenController.a("", false);
        videoView.setVideoController(fullScreenController);
    }

    private void setPlayWhenReady(boolean playWhenReady) {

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
        videoView.b();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(VideoPlayerStatuePoster info) {
        if(videoView!=null){
            videoView.b();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoView.z();
        //解注册
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
