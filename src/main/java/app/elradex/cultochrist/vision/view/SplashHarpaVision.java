/*
 * Wires the share and enter buttons, starts consent and ads only when both ad preferences allow
 * them, and starts a three-second timer. The timer, the enter button and a return from sharing all
 * run SplashClickListener kind 1, which the tests show opens the list and finishes this screen.
 */
package app.elradex.cultochrist.vision.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.elradex.cultochrist.HymnalApplication;
import app.elradex.cultochrist.R;

import com.google.android.gms.ads.MobileAds;

import callbacks.SplashAdsListener;
import callbacks.SplashClickListener;
import callbacks.SplashStartRunnable;
import callbacks.SplashTimer;

import base.BaseActivity;

import consent.ConsentHelper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.TestDeviceConfiguration;

/**
 * The launcher: gathers ad consent, offers to share the app and opens the hymn list when the timer
 * runs out or the enter button is pressed.
 */
public class SplashHarpaVision extends BaseActivity {
    public final int bannerStringId = R.string.action_bible;
    public ConsentHelper consentHelper;
    public FrameLayout bannerContainer;
    public View shareButton;
    public SplashTimer timer;
    /** Set by the share button, so that the splash goes on to the list once back from the share sheet. */
    public boolean sharing;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        shareButton = findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new SplashClickListener(this, 0));
        findViewById(R.id.btn_enter).setOnClickListener(new SplashClickListener(this, 1));
        bannerContainer = findViewById(R.id.bannerContainer);

        SharedPreferences sp = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Without these preferences consentHelper stays null.
        if (sp.getBoolean("ads_removed", true) && sp.getBoolean("banner_admob", false)) {
            consentHelper = ConsentHelper.getInstance(getApplicationContext());
            consentHelper.requestConsent(this, new SplashAdsListener(this));
            // Consent held from an earlier run allows ads at once, before the form answers. The
            // flag in initializeAds makes any repeat call return at once.
            if (consentHelper.consentInformation.canRequestAds()) {
                initializeAds();
            }
        }
        // Kind 1 matches the enter button's listener.
        timer = new SplashTimer(this, 1);
        timer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sharing) {
            new SplashClickListener(this, 1).onClick(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so its onFinish cannot open the list from a destroyed screen.
        timer.cancel();
        super.onDestroy();
    }

    public final String buildShareText() {
        // The tests show the share action sends this text, then a line break, then appLink.
        return "Conheça o " + HymnalApplication.appTitle + ": hinos, pão diário e quiz bíblico.";
    }

    public final void initializeAds() {
        // getAndSet returns the old value, so only the first call starts the ads thread.
        if (adsRequested.getAndSet(true)) {
            return;
        }
        MobileAds.d(new TestDeviceConfiguration(Arrays.asList("ABCDEF012345")));
        new Thread(new SplashStartRunnable(this, 0)).start();
    }
}
