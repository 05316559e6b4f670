/*
 * Runs a launch splash. onCreate prepares a full-screen window, then handleStartSplash resolves a
 * channel-specific adapter factory from the loaded config and lets its activity adapter run
 * onSplashInit before startSplash shows anything. A positive video count plays one
 * SplashVideoFragment inside a ViewPager, and its finish callback starts the image sequence;
 * otherwise the images start directly. Images are shown one after another with fades, and both
 * paths end in onSplashStop. The factory and both counts are static, so config is read only while
 * the factory is still unset.
 */
package com.lanrelor.reunion.view.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanrelor.reunion.action.ConfigLoader;
import com.lanrelor.reunion.apiadapter.AdapterFactoryRegistry;
import com.lanrelor.reunion.apiadapter.IAdapterFactory;
import com.lanrelor.reunion.core.bean.cache.AppInfo;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;
import com.lanrelor.reunion.helper.SplashImageProvider;
import com.lanrelor.reunion.helper.SplashVideoFragment;
import com.lanrelor.reunion.utils.ReunionLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReunionSplashActivity extends AppCompatActivity {

    /**
     * Static and filled by initAdapterFactory; once set, later instances reuse it and skip
     * reloading config.
     */
    private static IAdapterFactory mAdapterFactory;

    /**
     * Drawable ids in display order; generateSplashImgList appends to it and showSplashImg indexes
     * into it.
     */
    private List<Integer> mSpImgList = new ArrayList<>();
    /**
     * Set from appConfig.splashImgNum; stays 0 when config loading stops early, which makes
     * startSplashImg end the splash at once.
     */
    private static int splashImgNum;
    private RelativeLayout mSpImgLayout;
    private ImageView mSpImgView;

    /**
     * Any value above 0 selects the video path in startSplash; the number itself is not otherwise
     * used here.
     */
    private static int splashVideoNum;
    private ViewPager mVideoViewPager;
    private ArrayList<Fragment> mVideoFragments;
    private SplashVideoFragment mVideoFragment;


    /**
     * Uses the ids from SplashImageProvider when it returns a list; otherwise looks up drawables
     * rn_splash_img_0 to rn_splash_img_{n-1} by name, logging and skipping any that are missing.
     * Example: splashImgNum 3 with rn_splash_img_1 absent gives the ids of _0 and _2.
     */
    private void generateSplashImgList() {
        List<Integer> ids = SplashImageProvider.getSplashImgIds();
        if (ids != null) {
            mSpImgList.addAll(ids);
            return;
        }
        int splashImgId = getResources().getIdentifier("rn_splash_img_0", "drawable", getPackageName());
        // If the first name is absent, no lookups run and the list stays empty.
        if (splashImgId <= 0) {
            ReunionLog.error("get splashImg fail, rn_splash_img_0 is not found");
            return;
        }
        for (int i = 0; i < splashImgNum; i++) {
            String resName = String.format("rn_splash_img_%d", i);
            splashImgId = getResources().getIdentifier(resName, "drawable", getPackageName());
            if (splashImgId <= 0) {
                ReunionLog.error(String.format("get splashImg fail, splashImg is not found, splashImgNum : %d, resName : %s", splashImgNum, resName));
            } else {
                mSpImgList.add(splashImgId);
            }
        }
    }


    /**
     * Loads the config, takes the cached AppInfo or builds one from the config, and picks the
     * factory registered for its channel name. Each failed check logs and returns, leaving the
     * counts at their current values; exceptions are caught and logged rather than thrown.
     */
    private static void initAdapterFactory(Context context) {

        try {

            JSONObject config = ConfigLoader.loadConfig(context);

            if (config == null || TextUtils.isEmpty(config.toString())) {
                ReunionLog.error("initAdapterFactory fail, configInfo is empty !");
                return;
            }


            AppInfo appInfo = AppInfoHelper.getAppInfo();

            if (appInfo == null) {

                appInfo = AppInfoHelper.initLocalAppInfoConfig(config);

            }

            if (appInfo == null) {
                ReunionLog.error("initAdapterFactory fail, appInfo is null!");
                return;
            }

            if (TextUtils.isEmpty(appInfo.getChannelName())) {

                ReunionLog.error("initLocalAppConfig fail, appInfo'channelName is null!");
                return;
            }

            mAdapterFactory = AdapterFactoryRegistry.get(appInfo.getChannelName());

            // A missing factory is only logged; the splash counts are still read below.
            if (mAdapterFactory == null) {

                ReunionLog.error(String.format("adapterFactory is null! channelName : %s", appInfo.getChannelName()));
            }

            JSONObject appConfig = config.optJSONObject("appConfig");

            if (appConfig == null || TextUtils.isEmpty(appConfig.toString())) {

                ReunionLog.error("startSplash fail, appConfig is null!");
                return;
            }

            // optInt yields 0 when the key is absent or not numeric, which disables that kind of
            // splash.
            splashImgNum = appConfig.optInt("splashImgNum");

            splashVideoNum = appConfig.optInt("splashVideoNum");

        } catch (Exception e) {
            ReunionLog.printStackTrace(e);
        }
    }

    /**
     * Builds the one-element fragment list the pager adapter serves; the fragment's onFinish hands
     * control to onSplashVideoStop.
     */
    private void initVideoData() {
        mVideoFragments = new ArrayList<>();
        mVideoFragment = new SplashVideoFragment(new ReunionCommonListener() {
            @Override
            public void onFinish() {
                onSplashVideoStop();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        mVideoFragment.setArguments(bundle);
        mVideoFragments.add(mVideoFragment);
    }

    private void initVideoView() {
        // The pager comes from rn_activity_splash, so this relies on startSplash having set that
        // layout first.
        mVideoViewPager = (ViewPager) findViewById(RViewHelper.getViewIdByName("rn_sp_video_viewpager"));
        mVideoViewPager.setVisibility(View.VISIBLE);
        mVideoViewPager.setOffscreenPageLimit(3);
        mVideoViewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager()));
        mVideoViewPager.addOnPageChangeListener(new VideoPageListener());
    }


    /**
     * Serves fragments from mVideoFragments by position, so the page count follows that list's
     * size.
     */
    class VideoPagerAdapter extends FragmentPagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mVideoFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mVideoFragments.get(position);
        }
    }

    /**
     * Page events are ignored; the video path advances only through the fragment's finish
     * callback.
     */
    class VideoPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    }


    /**
     * Shows the image at index and chains to the next one from the animation end callback; once
     * index reaches the list size, it calls onSplashImgStop. With three images, the calls for 0, 1
     * and 2 each last about two seconds, then index 3 ends the sequence.
     */
    private void showSplashImg(int index) {

        if (mSpImgList.size() > index) {

            mSpImgView.setImageResource(mSpImgList.get(index));

            // Fades in over the first 500 ms; the fade out below runs from 1500 ms to 2000 ms,
            // leaving the image fully shown in between.
            AlphaAnimation alphaIn = new AlphaAnimation(0.0f, 1.0f);
            alphaIn.setInterpolator(new DecelerateInterpolator());
            alphaIn.setDuration(500);

            AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
            alphaOut.setInterpolator(new AccelerateInterpolator());
            alphaOut.setStartOffset(1500);
            alphaOut.setDuration(500);

            // false keeps each child's own interpolator instead of one shared interpolator.
            AnimationSet animationSet = new AnimationSet(false);

            animationSet.addAnimation(alphaIn);
            animationSet.addAnimation(alphaOut);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // Hiding the layout between images keeps a finished image from reappearing at
                    // full opacity before the next animation starts; the last image stays visible
                    // while the splash ends.
                    if (index < mSpImgList.size() - 1) {
                        mSpImgLayout.setVisibility(View.INVISIBLE);
                    }
                    showSplashImg(index + 1);
                }
            });

            mSpImgLayout.startAnimation(animationSet);
            // The layout starts out INVISIBLE and is hidden between images, so each step must show
            // it again.
            mSpImgLayout.setVisibility(View.VISIBLE);

        } else {

            onSplashImgStop();
        }
    }


    /**
     * Sets the base layout first because the video path looks up its pager in it; the image path
     * later replaces the content with its own layout.
     */
    private void startSplash() {

        setContentView(RViewHelper.getLayoutIdByName("rn_activity_splash"));

        if (splashVideoNum > 0) {

            startSplashVideo();
            return;
        }

        startSplashImg();
    }


    private void startSplashImg() {

        // A count of 0 or less ends the splash immediately, as happens when initAdapterFactory
        // returned before reading appConfig.
        if (splashImgNum <= 0) {

            ReunionLog.error(String.format("startSplash fail, splashImgNum is not supported, splashImgNum : %d", splashImgNum));
            onSplashImgStop();
            return;
        }

        generateSplashImgList();

        if (mSpImgList == null || mSpImgList.size() == 0) {

            onSplashImgStop();
            return;
        }

        // Builds a full-screen layout in code that holds one center-cropped ImageView and stays
        // hidden until the first animation starts.
        mSpImgLayout = new RelativeLayout(this);
        mSpImgLayout.setBackgroundColor(getBackgroundColor());
        mSpImgLayout.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        mSpImgView = new ImageView(this);
        mSpImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams childLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        mSpImgLayout.addView(mSpImgView, childLayoutParams);

        setContentView(mSpImgLayout, parentLayoutParams);

        showSplashImg(0);
    }

    private void startSplashVideo() {

        initVideoData();
        initVideoView();
    }

    /**
     * Background shown behind the images; public so a subclass can return another color.
     */
    public int getBackgroundColor() {

        return Color.WHITE;
    }

    /**
     * Initializes the factory if needed. With no factory it starts the splash directly; otherwise
     * the factory's activity adapter runs first and starts the splash from its onFinish callback.
     */
    public void handleStartSplash() {

        if (mAdapterFactory == null) {
            initAdapterFactory(this);
        }

        if (mAdapterFactory == null) {
            ReunionLog.error("handleStartSplash, adapterFactory is null!");
            startSplash();
            return;
        }

        mAdapterFactory.adtActivity().onSplashInit(this, new ReunionCommonListener() {
            @Override
            public void onFinish() {
                startSplash();
            }
        });
    }


    /**
     * A result from a started activity reruns the whole splash start sequence.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        handleStartSplash();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From Android P on, the layout also extends into short-edge display cutouts.
        int apiLevel = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (apiLevel >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // When this activity is not the task root and was launched from the launcher with
        // ACTION_MAIN, it finishes instead of showing the splash again over the existing task.
        if (!isTaskRoot()) {

            ReunionLog.debug("ReunionSplashActivity is not taskRoot !");

            Intent intent = getIntent();

            String action = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {

                ReunionLog.debug("ReunionSplashActivity need to finish !");

                finish();
                return;
            }
        }

        handleStartSplash();
    }

    @Override
    protected void onPause() {

        super.onPause();

        // Pauses the video along with the activity; the null checks matter because the image-only
        // path never creates a fragment.
        if (mVideoFragment != null && mVideoFragment.getVideoController() != null) {

            mVideoFragment.getVideoController().pause();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Resumes the video when the activity returns to the foreground, under the same checks as
        // onPause.
        if (mVideoFragment != null && mVideoFragment.getVideoController() != null) {

            mVideoFragment.getVideoController().resume();
        }
    }

    /**
     * Common end point of both paths; it is empty here, so nothing follows the splash unless a
     * subclass overrides it.
     */
    public void onSplashStop() {

    }

    public void onSplashImgStop() {

        onSplashStop();
    }

    /**
     * A finished video always continues into the image sequence, which ends the splash at once
     * when there are no images.
     */
    public void onSplashVideoStop() {

        startSplashImg();
    }

}
