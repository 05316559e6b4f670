package com.lanrelor.reunion.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash images and video the game hands over before the splash screen shows them. Until the
 * game hands images (or after it hands null) there are none here, and the splash shows the
 * config's rn_splash_img_N drawables.
 */
public class SplashImageProvider {
    private static List<Integer> splashImgIds;
    private static int splashVideoId;

    public static void setSplashImages(List<Integer> ids) {
        splashImgIds = ids == null ? null : new ArrayList<>(ids);
    }

    public static void setSplashVideo(int videoId) {
        splashVideoId = videoId;
    }

    public static int getSplashVideo() {
        return splashVideoId;
    }

    public static List<Integer> getSplashImgIds() {
        return splashImgIds;
    }
}
