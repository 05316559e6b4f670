/*
 * Plays the splash video resource held by SplashImageProvider in a full-size VideoView and reports
 * its end through the listener. onCreateView starts playback and builds the VideoController that
 * the host gets from getVideoController to pause and resume with its lifecycle. A missing video,
 * completion and a playback error all route to finishVideo, which guards with a flag so the
 * listener hears only one end.
 */
package com.lanrelor.reunion.helper;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * One page of the splash video pager: plays the video the game handed to SplashImageProvider and
 * calls the listener's onFinish once, when it ends or fails, or at once when there is none.
 */
public class SplashVideoFragment extends Fragment {

    private final ReunionCommonListener mListener;
    private VideoController mVideoController;
    /**
     * Set by the first finishVideo call so later completion or error events report nothing more.
     */
    private boolean mFinished;

    public SplashVideoFragment() {
        this(null);
    }

    public SplashVideoFragment(ReunionCommonListener listener) {
        mListener = listener;
    }

    public VideoController getVideoController() {
        return mVideoController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int videoId = SplashImageProvider.getSplashVideo();
        // Zero means no video was set: onFinish fires at once and the null view leaves the page
        // empty.
        if (videoId == 0) {
            ReunionLog.error("splash video is not set");
            finishVideo();
            return null;
        }
        VideoView videoView = new VideoView(getContext());
        videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finishVideo();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ReunionLog.error(String.format("splash video fail, what : %d, extra : %d", what, extra));
                finishVideo();
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + videoId));
        videoView.start();
        mVideoController = new VideoController(videoView);
        return videoView;
    }

    private void finishVideo() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        // After the end getVideoController returns null, so the host must check before calling
        // pause or resume.
        mVideoController = null;
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    /**
     * Pauses the video with its activity and goes on from the same place when it resumes.
     */
    public static class VideoController {
        private final VideoView mVideoView;
        private int mPosition;

        VideoController(VideoView videoView) {
            mVideoView = videoView;
        }

        public void pause() {
            // The saved position is where resume seeks before restarting playback.
            mPosition = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }

        public void resume() {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }
}
