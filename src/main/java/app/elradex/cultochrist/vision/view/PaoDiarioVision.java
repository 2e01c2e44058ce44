/*
 * Shows the daily reading screen: onCreate sets the title and today's date, wires the cancel icon
 * to ActionClickListener, and, when two preference flags allow, requests ad consent and may start
 * ad setup on a separate thread. The consent helper is only set in that branch, and
 * onOptionsItemSelected reads it to decide whether its popup's privacy entry is visible.
 * initializeAds does its setup once per activity through an atomic flag.
 */
package app.elradex.cultochrist.vision.view;

import action.ActionClickListener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.q_2;

import app.elradex.cultochrist.HymnalApplication;
import app.elradex.cultochrist.R;

import com.google.android.gms.ads.MobileAds;

import callbacks.MenuClickListener;
import callbacks.PaoDiarioAdsListener;
import callbacks.PaoDiarioStartRunnable;

import base.BaseActivity;

import consent.ConsentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.TestDeviceConfiguration;

public class PaoDiarioVision extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final int bannerStringId = R.string.action_bible;
    public ConsentHelper consentHelper;
    public FrameLayout bannerContainer;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API level R the screen is locked to portrait; from R on, q_2.a is called instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            q_2.a(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.bible_today);

        ((TextView) findViewById(R.id.tv_title)).setText(HymnalApplication.appTitle);
        ((TextView) findViewById(R.id.tv_bible_date)).setText(getFormattedDate());

        // The cancel icon uses ActionClickListener with index 3.
        findViewById(R.id.iv_cancel).setOnClickListener(new ActionClickListener(PaoDiarioVision.this, 3));

        bannerContainer = findViewById(R.id.bannerContainer);
        final SharedPreferences sp = getSharedPreferences("Preferences", MODE_PRIVATE);
        boolean adsRemoved = sp.getBoolean("ads_removed", true);
        // Kept local here, whereas ListBaseVision stores this flag in a field.
        boolean bannerAdmobEnabled = sp.getBoolean("banner_admob", false);

        if (adsRemoved && bannerAdmobEnabled) {
            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.a());

            consentHelper = ConsentHelper.getInstance(getApplicationContext());
            consentHelper.requestConsent(this, new PaoDiarioAdsListener(PaoDiarioVision.this));

            // initializeAds is only called here when canRequestAds already reports true;
            // PaoDiarioAdsListener is handed this activity.
            if (consentHelper.consentInformation.canRequestAds()) {
                initializeAds();
            }
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        View menuItemView = findViewById(item.getItemId());
        // The popup is anchored to the view whose id matches the selected menu item.
        PopupMenu popup = new PopupMenu(PaoDiarioVision.this, menuItemView);
        popup.getMenuInflater().inflate(R.menu.menu_main_gdpr, popup.getMenu());
        MenuItem gdpr = popup.getMenu().findItem(R.id.mnu_change_privacy);
        // consentHelper stays null unless both ad flags were true in onCreate, and the privacy
        // entry is then hidden.
        gdpr.setVisible(consentHelper != null && consentHelper.isPrivacyOptionsRequired());
        popup.show();
        popup.setOnMenuItemClickListener(new MenuClickListener(PaoDiarioVision.this, 3));
        return super.onOptionsItemSelected(item);
    }

    public final void initializeAds() {
        // getAndSet returns the previous value, so only the first call finds false and goes on to
        // configure and start ads.
        if (adsRequested.getAndSet(true)) {
            return;
        }

        List<String> testDeviceIds = new ArrayList<>();
        List<String> testDeviceIdsList = Arrays.asList("ABCDEF012345");
        testDeviceIds.clear();

        if (testDeviceIdsList != null) {
            testDeviceIds.addAll(testDeviceIdsList);
        }

        MobileAds.d(new TestDeviceConfiguration(testDeviceIds));
        // PaoDiarioStartRunnable runs on its own thread after the device list is passed to
        // MobileAds.d, so onCreate does not wait for it.
        final Thread thread = new Thread(new PaoDiarioStartRunnable(PaoDiarioVision.this, 0));
        thread.start();
    }

    public final String getFormattedDate() {
        String[] daysOfWeek = getResources().getStringArray(R.array.days_of_week);
        String[] months = getResources().getStringArray(R.array.months);

        // Get the current date
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 and MONTH from 0, so a Friday in December selects
        // daysOfWeek[5] and months[11]; the format gets weekday, day, month and year, with no
        // greeting.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Load the format string
        String format = getResources().getString(R.string.day_of_week_format);

        // Format the date string using String.format
        return String.format(format, daysOfWeek[dayOfWeek - 1], String.valueOf(day), months[month], String.valueOf(year));
    }
}
