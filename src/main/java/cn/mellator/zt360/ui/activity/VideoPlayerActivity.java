/*
 * Plays the video file named by the intent extra "path" in a Zt360VideoPlayer, shortening the
 * player in portrait and titling it with the file name. Player pause, resume and release follow
 * the activity's lifecycle callbacks. The back button first recentres an enlarged video and
 * otherwise goes back, which clears the player's callbacks before the default handling.
 */
package cn.mellator.zt360.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.view.Zt360VideoPlayer;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

public class VideoPlayerActivity extends BaseActivity {
    private static final String TAG = "VideoPlayerActivity";
    
    private Zt360VideoPlayer videoPlayer;
    private String mVideoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoPlayer = findViewById(R.id.video_player);
        // In portrait, the height becomes 0.582 of the app screen width, truncated to an int. For
        // example, 1000 gives 582.
        if (ScreenUtils.isPortrait()) {
            ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
            layoutParams.height = (int) (ScreenUtils.getAppScreenWidth() * 0.582);
            videoPlayer.setLayoutParams(layoutParams);
        }

        // The launching intent must carry extras; a missing "path" key yields null, which
        // StringUtils.isSpace treats as blank.
        String path = getIntent().getExtras().getString("path");
        mVideoPath = path;
        // 标题取路径中的文件名
        String title;
        // Title example: "/sdcard/DVR/a.mp4" gives "a.mp4". A path with no separator is used
        // whole, and a blank path (StringUtils.isSpace) gives an empty title.
        if (StringUtils.isSpace(path)) {
            title = "";
        } else {
            int lastSeparatorIndex = path.lastIndexOf(File.separator);
            title = lastSeparatorIndex == -1 ? path : path.substring(lastSeparatorIndex + 1);
        }
        videoPlayer.setUp(path,
                true,
                title);
        // The path doubles as the play tag.
        videoPlayer.setPlayTag(mVideoPath);

        //增加title
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        // The fullscreen button is hidden, so the player stays in this activity's layout.
        videoPlayer.getFullscreenButton().setVisibility(View.INVISIBLE);

        //是否启动触摸播放器界面
        videoPlayer.setIsTouchWiget(true);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // An enlarged video is recentred over the player's own animation time
                        // instead of leaving the screen.
                        if (videoPlayer.getIsEnlargeVedio()) {
                            videoPlayer.videoCenter(videoPlayer.animateTime());
                        } else {
                            onBackPressed();
                        }
            }
        });
        // Playback starts only after the source, title and controls are configured.
        videoPlayer.startPlayLogic();


    }

    @Override
    public void onBackPressed() {
        // Callbacks are cleared before the default back handling closes the screen.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded after the superclass call so the player tracks the
        // activity's visible state.
        videoPlayer.onVideoPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalLogger.INSTANCE.debug(TAG, "onDestroy: ");
        // Player resources are released on destroy and the reference dropped.
        videoPlayer.release();
        videoPlayer = null;

    }

    /**
     * Free-form mode needs no handling on this screen.
     */
    @Override
    public void enterFreeFormMode() {

    }

    @Override
    public void exitFreeFormMode() {

    }
}
