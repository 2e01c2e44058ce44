/*
 * Builds the main hymn list screen: onCreate reads each row of the hcc table into HymnItem
 * objects, hands them to a HymnAdapter shown in a one-column grid, and fills the title and a
 * greeting with today's date. It then reads flags from the "Preferences" store to decide whether
 * to request ad consent and start ads, and whether to show the reward-ads dialog that
 * setupAdDialog built. The options menu opens a popup whose privacy entry depends on the consent
 * helper, which is only set during that ad branch.
 */
package app.elradex.cultochrist.vision.view;

import interstitial.LifecycleHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elradex.cultochrist.HymnalApplication;
import app.elradex.cultochrist.R;

import model.HymnItem;

import adapter.HymnAdapter;

import com.google.android.gms.ads.MobileAds;

import callbacks.ImageDownloadTask;
import callbacks.ConsentLoadListener;
import callbacks.AdsInitRunnable;

import base.BaseActivity;

import consent.ConsentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.TestDeviceConfiguration;

import database.DatabaseHelper;

import callbacks.NavClickListener;

import callbacks.MenuClickListener;

public class ListBaseVision extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public Intent intent;
    public final int bannerStringId = R.string.action_bible;
    public RecyclerView recyclerView;
    public LifecycleHelper lifecycleHelper;
    public FrameLayout bannerContainer;
    public ConsentHelper consentHelper;
    public boolean bannerAdmobEnabled;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Lets initializeAds do its setup at most once per activity; any later call returns at once.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public HymnAdapter hymnAdapter;
    public final int messageStringId = R.string.continue_app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API level R the screen is locked to portrait; from R on, q_2.a is called instead
        // and no orientation is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            q_2.a(this);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);

        ((TextView) findViewById(R.id.tv_title_main)).setText(HymnalApplication.appTitle);
        ((TextView) findViewById(R.id.tv_today_main)).setText(getGreeting());

        // Stays null when the table has no rows, so the adapter then receives null rather than an
        // empty list.
        List<HymnItem> hymns = null;
        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        databaseHelper.open();

        // Reads every row of hcc with no filter or ordering; only the first two helper columns are
        // used, as the hymn key and title.
        Cursor cursor = databaseHelper.database.query("hcc", DatabaseHelper.columns, null, null, null, null, null);
        final String key = DatabaseHelper.columns[0];
        final String title = DatabaseHelper.columns[1];
        if (cursor.getCount() > 0) {
            hymns = new ArrayList<>();
            while (cursor.moveToNext()) {
                HymnItem song = new HymnItem();
                song.key = cursor.getString(cursor.getColumnIndex(key));
                song.title = cursor.getString(cursor.getColumnIndex(title));
                hymns.add(song);
            }
        }
        // All rows are already copied into HymnItem objects, so the cursor and database can be
        // closed before the adapter is built.
        cursor.close();
        databaseHelper.close();

        hymnAdapter = new HymnAdapter();

        hymnAdapter.hymns = hymns;
        hymnAdapter.context = ListBaseVision.this;

        recyclerView = findViewById(R.id.hymn_list);
        recyclerView.setHasFixedSize(true);
        // A grid with a span of 1 lays the hymns out as a single column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(hymnAdapter);

        // Must run before the status check below, which calls show on the builder this creates.
        setupAdDialog();

        bannerContainer = findViewById(R.id.bannerContainer);
        final SharedPreferences sp = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Both flags must be true to request consent and set up ads; when unset, ads_removed reads
        // as true and banner_admob as false.
        boolean adsRemoved = sp.getBoolean("ads_removed", true);
        bannerAdmobEnabled = sp.getBoolean("banner_admob", false);
        boolean status = sp.getBoolean("status_ads", true);

        if (adsRemoved && bannerAdmobEnabled) {
            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.a());

            consentHelper = ConsentHelper.getInstance(getApplicationContext());
            consentHelper.requestConsent(this, new ConsentLoadListener(this));

            // initializeAds is only called here when canRequestAds already reports true;
            // ConsentLoadListener is handed this activity.
            if (consentHelper.consentInformation.canRequestAds()) {
                initializeAds();
            }
        }

        // status_ads reads as true while the key is absent, so the dialog appears until the false
        // written below is stored.
        if (status) {
            dialog = dialogBuilder.show();

            // Show the dialog only on the first launch
            sp.edit().putBoolean("status_ads", false).apply();
            sp.edit().commit();
        }

        // The image name is the application's imageUrl with ".jpg" appended, e.g. "cover" becomes
        // "cover.jpg".
        String imageName = HymnalApplication.imageUrl + ".jpg";
        new ImageDownloadTask(ListBaseVision.this, imageName, 1).execute();

        // All four navigation buttons share one listener class; only the index 0 to 3 tells them
        // apart.
        findViewById(R.id.menu_list_main).setOnClickListener(new NavClickListener(ListBaseVision.this, 0));
        findViewById(R.id.menu_about_main).setOnClickListener(new NavClickListener(ListBaseVision.this, 1));
        findViewById(R.id.menu_favorite_main).setOnClickListener(new NavClickListener(ListBaseVision.this, 2));
        findViewById(R.id.menu_search_main).setOnClickListener(new NavClickListener(ListBaseVision.this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_all, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the view whose id matches the selected menu item.
        View menuItemView = findViewById(item.getItemId());
        PopupMenu popup = new PopupMenu(ListBaseVision.this, menuItemView);
        popup.getMenuInflater().inflate(R.menu.menu_main_gdpr, popup.getMenu());
        MenuItem gdpr = popup.getMenu().findItem(R.id.mnu_change_privacy);
        // consentHelper is null when the ad branch of onCreate was skipped, so the privacy entry
        // is then hidden.
        gdpr.setVisible(consentHelper != null && consentHelper.isPrivacyOptionsRequired());
        popup.show();
        // Uses listener index 1, where PaoDiarioVision passes 3.
        popup.setOnMenuItemClickListener(new MenuClickListener(ListBaseVision.this, 1));
        return super.onOptionsItemSelected(item);
    }

    public final void initializeAds() {
        // getAndSet returns the previous value, so only the first call finds false and continues.
        if (adsRequested.getAndSet(true)) {
            return;
        }

        List<String> testDeviceIds = new ArrayList<>();
        // The device id list is copied into a fresh list and passed through
        // TestDeviceConfiguration to MobileAds.d before initialization starts.
        List<String> testDeviceIdsList = Arrays.asList("ABCDEF012345");
        testDeviceIds.clear();

        if (testDeviceIdsList != null) {
            testDeviceIds.addAll(testDeviceIdsList);
        }

        MobileAds.d(new TestDeviceConfiguration(testDeviceIds));
        // AdsInitRunnable runs on its own thread, so onCreate does not wait for it.
        final Thread thread = new Thread(new AdsInitRunnable(ListBaseVision.this, 0));
        thread.start();
    }

    public final void setupAdDialog() {
        // The view is inflated with no parent and given to the builder; its confirm and later
        // buttons use NavClickListener indices 4 and 5.
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.reward_ads, null, false);
        dialogBuilder = new AlertDialog.Builder(ListBaseVision.this);
        view.findViewById(R.id.confirm_button).setOnClickListener(new NavClickListener(ListBaseVision.this, 4));
        view.findViewById(R.id.confirm_later).setOnClickListener(new NavClickListener(ListBaseVision.this, 5));
        dialogBuilder.setView(view);
    }

    public final String getGreeting() {
        String[] daysOfWeek = getResources().getStringArray(R.array.days_of_week);
        String[] months = getResources().getStringArray(R.array.months);

        // Get the current date
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 and MONTH from 0, so the weekday needs minus one
        // while the month indexes directly: a Wednesday in March gives daysOfWeek[3] and
        // months[2]. The format receives greeting, weekday, day, month and year in that order.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Load the format string
        String format = getResources().getString(R.string.bible_date_format);

        // Get the current hour
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Determine the greeting
        String greeting;
        // HOUR_OF_DAY is always 0 to 23, so the four ranges cover every hour and the final else is
        // never reached: hour 5 gives Boa madrugada, 12 Boa tarde, 18 Boa noite.
        if (hour >= 0 && hour <= 5) {
            greeting = "Boa madrugada";
        } else if (hour >= 6 && hour < 12) {
            greeting = "Bom dia";
        } else if (hour >= 12 && hour < 18) {
            greeting = "Boa tarde";
        } else if (hour >= 18 && hour <= 23) {
            greeting = "Boa noite";
        } else {
            greeting = "Bom dia";
        }

        // Format the date string using String.format
        return String.format(format, greeting, daysOfWeek[dayOfWeek - 1], String.valueOf(day), months[month], String.valueOf(year));
    }

}
