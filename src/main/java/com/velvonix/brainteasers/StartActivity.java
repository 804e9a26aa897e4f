/*
 * Builds the home menu fragment: it inflates the menu layout, hides the host activity's header,
 * starts the ad and search SDKs, and fills the background with blinking stars. A Timer fires every
 * 100 ms on its own thread and only posts an empty message to mHandler. The handler runs on the
 * main thread and adds one star image per message. The handler reads the animations, display,
 * mScale and mRootLayout, so onCreateView assigns all of them before scheduling the timer. onClick
 * sends each of the six buttons to a fragment swap, another activity or a store page, and onPause
 * and onDestroy stop the star updates.
 */
package com.velvonix.brainteasers;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.inapp.sdk.AdCallbackListener;
import com.inapp.sdk.AirPlay;
import com.velvonix.brainteasers.utils.AppRater;
import com.velvonix.brainteasers.utils.Constant;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Fragment implements View.OnClickListener,
        Constant, AdCallbackListener {

    /**
     * Created in onCreateView on the main thread, so star views are added on the UI thread even
     * though the Timer posts from its own thread.
     */
    private Handler mHandler = null;
    /**
     * Each star gets one of these 11 drawables, chosen by a uniform random index, so their order
     * has no effect.
     */
    private int[] STARS = {R.drawable.star_1, R.drawable.star_3,
            R.drawable.star_2, R.drawable.star_4, R.drawable.star_5,
            R.drawable.star_6, R.drawable.star_7, R.drawable.star_8,
            R.drawable.star_9, R.drawable.star_10, R.drawable.star_11};
    private Rect mDisplaySize = new Rect();
    /**
     * Screen density, used to size each star at 4 units square; a density of 1.5 gives 6 by 6
     * pixels.
     */
    private float mScale;
    private RelativeLayout mRootLayout;
    Animation animation, animation2, animation3;
    Button btn_playgame, btn_howtoplay, btn_results, btn_rategame,
            btn_moreapps, btn_settings;
    static int starCount = 0;
    Display display;
    /**
     * Holds every star view added, growing by one per accepted tick.
     */
    private ArrayList<View> mAllImageViews = new ArrayList<View>();
    /**
     * The null check in onCreateView lets one instance reuse this object when its view is
     * recreated.
     */
    AirPlay airplay;

    public StartActivity() {

    }

    private StartAppAd startAppAd;
    private Timer timer;

    /**
     * Order matters here: fields the handler uses are assigned before the timer starts at zero
     * delay, so the first tick finds them ready.
     */
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StartAppAd.init(getActivity(), "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
        StartAppSearch.init(getActivity(), "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
        View view = inflater.inflate(R.layout.my_home, container, false);
        getActivity().findViewById(R.id.header).setVisibility(View.GONE);
        StartAppSearch.showSearchBox(getActivity());
        startAppAd = new StartAppAd(getActivity());
        if (airplay == null) {
            airplay = new AirPlay(getActivity(), this, true);
        }
        // Starts loading a smart wall ad; the play button later shows it through showCachedAd.
        airplay.startSmartWallAd();
        // Each timer tick adds one blinking star at a random position, up to 300 ticks
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    starCount++;
                    // starCount is static, so every instance shares it. It is reset to 0 each time
                    // the view is created.
                    if (starCount < 300) {
                        // nextInt returns 0 to STARS.length - 1, so it is always a valid index.
                        int viewId = new Random().nextInt(STARS.length);
                        Drawable d = getResources().getDrawable(
                                STARS[viewId]);
                        ImageView imageView = (ImageView) LayoutInflater
                                .from(getActivity()).inflate(
                                        R.layout.ani_image_view, null);
                        imageView.setImageDrawable(d);
                        mRootLayout.addView(imageView);

                        mAllImageViews.add(imageView);
                        RelativeLayout.LayoutParams animationLayout = (RelativeLayout.LayoutParams) imageView
                                .getLayoutParams();
                        // Places the star's top-left corner at a random point within the display
                        // width and height. If either is zero, nextInt throws and the catch drops
                        // that star.
                        animationLayout.setMargins(new Random().nextInt(display
                                .getWidth()), new Random()
                                .nextInt(display.getHeight()), 0, 0);
                        animationLayout.width = (int) (4 * mScale);
                        animationLayout.height = (int) (4 * mScale);

                        // Picks one of the three loaded blink animations with equal chance.
                        int blink_effect = new Random().nextInt(3);
                        if (blink_effect == 0) {
                            imageView.startAnimation(animation);
                        } else if (blink_effect == 1) {
                            imageView.startAnimation(animation2);
                        } else {
                            imageView.startAnimation(animation3);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        // starCount is reset before the timer is scheduled, so a new view starts with an empty
        // count even if an earlier instance left it high.
        starCount = 0;
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.blink1);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.blink3);
        // Kept in a field because the handler reads its width and height on every tick.
        display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        mScale = metrics.density;

        mRootLayout = (RelativeLayout) view
                .findViewById(R.id.main_back_layout);

        timer = new Timer();
        // No delay and a 100 ms period. Ticks 1 to 299 add stars, so about 299 stars appear over
        // roughly 30 seconds. Later ticks still arrive but add nothing.
        timer.schedule(new ExeTimerTask(), 0, 100);

        btn_playgame = (Button) view.findViewById(R.id.bStart);
        btn_howtoplay = (Button) view.findViewById(R.id.bHow);
        btn_results = (Button) view.findViewById(R.id.bHigh);
        btn_rategame = (Button) view.findViewById(R.id.bRate);
        btn_settings = (Button) view.findViewById(R.id.bSettings);
        btn_moreapps = (Button) view.findViewById(R.id.bMoreapps);

        btn_playgame.setOnClickListener(this);
        btn_howtoplay.setOnClickListener(this);
        btn_results.setOnClickListener(this);
        btn_rategame.setOnClickListener(this);
        btn_settings.setOnClickListener(this);
        btn_moreapps.setOnClickListener(this);

        return view;
    }

    /**
     * Runs on the Timer thread, so it does no view work itself and only hands off to mHandler.
     */
    private class ExeTimerTask extends TimerTask {
        @Override
        public void run() {

            mHandler.sendEmptyMessage(EMPTY_MESSAGE_WHAT);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the cached smart wall ad if the ad object exists, then swaps the level-select
            // fragment into content_frame in place of this one.
            case R.id.bStart: {
                if (airplay != null) {
                    airplay.showCachedAd(getActivity(), AdType.smartwall);
                }
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, new Select_Game_Level()).commit();
                break;
            }
            // Shows the current interstitial and starts loading the next one. It then opens
            // HowPlay and finishes the host activity, so Back does not return here.
            case R.id.bHow: {
                startAppAd.showAd();
                startAppAd.loadAd();
                Intent i1 = new Intent(getActivity(), HowPlay.class);
                startActivity(i1);
                getActivity().finish();
                break;
            }
            // Opens Settings and finishes the host activity, as the how-to-play button does.
            case R.id.bSettings: {
                Intent i3 = new Intent(getActivity(), Settings.class);
                startActivity(i3);
                getActivity().finish();
                break;
            }
            // Unlike how-to-play and settings, this branch leaves the host activity running, so
            // Back returns to this menu.
            case R.id.bHigh: {
                startAppAd.showAd();
                startAppAd.loadAd();
                Intent i2 = new Intent(getActivity(), HighScore.class);
                startActivity(i2);
                break;
            }
            // Tries the store app's market scheme first. If no app handles it,
            // ActivityNotFoundException leads to the web search URL.
            case R.id.bMoreapps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:Example+Publisher")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:Example+Publisher")));
                }
                break;
            // Hands opening the store page entirely to AppRater.
            case R.id.bRate: {
                AppRater.openStorePage(getActivity());
                break;
            }
            default:
                break;
        }
    }

    /**
     * The ad callbacks are required by AdCallbackListener and have empty bodies, so ad events
     * change nothing here.
     */
    public void onAdCached(AdType arg0) {

    }

    public void onAdError(String arg0) {

    }

    public void onSDKIntegrationError(String arg0) {

    }

    public void onSmartWallAdClosed() {

    }

    public void onSmartWallAdShowing() {

    }

    public void onVideoAdFinished() {

    }

    public void onVideoAdShowing() {

    }

    /**
     * Forwards the pause to the ad object and clears star messages already queued. The Timer
     * itself is not stopped here, so new messages can still arrive after this.
     */
    @Override
    public void onPause() {
        startAppAd.onPause();
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    /**
     * Cancelling the timer ends all further ticks, so no messages are posted after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
