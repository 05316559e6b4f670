package com.lanrelor.reunion.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash images and video the game hands over before the splash screen shows them.
 */
public class SplashImageProvider {
    private static final List<Integer> splashImgIds = new ArrayList<>();
    private static int splashVideoId;

    public static void setSplashImages(List<Integer> ids) {
        splashImgIds.clear();
        if (ids != null) {
            splashImgIds.addAll(ids);
        }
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
