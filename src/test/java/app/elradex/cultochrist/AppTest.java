/*
 * Runs Robolectric tests of the whole app, driving real screens through clicks and the main
 * looper. Helpers read preferences, run queued work, wait on background threads and read what a
 * screen started, shared or toasted. Each test follows one user path, with hymns and quiz
 * questions taken from the app's own raw files.
 */
package app.elradex.cultochrist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import app.elradex.cultochrist.vision.view.*;
import billing.BillingResponse;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/**
 * Robolectric gives each test a fresh application, so preferences start empty in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    static boolean adsKept() {
        // True means no purchase has stored false, so ads are still kept.
        return prefs().getBoolean("ads_removed", true);
    }

    static void adsOn() {
        // banner_admob true turns ads on. status_ads false keeps the first-launch dialog away;
        // firstLaunchDialogShowsOnce stores true to bring it back.
        prefs().edit().putBoolean("banner_admob", true).putBoolean("status_ads", false).commit();
    }

    static void idle() {
        // Runs whatever is queued on the main looper. Posts from background threads land there and
        // run only when a test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void settle(BooleanSupplier done) throws Exception {
        // Polls up to 300 times, 10 ms apart (about three seconds), idling the looper each round
        // so background work can post its result; the final assert fails if the condition never
        // holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static String next(Activity activity) {
        // Takes the next started intent off the queue. The short class name is relative to the
        // package, as in ".vision.view.ListBaseVision".
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String sharedText(Activity activity) {
        // The started chooser wraps the send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return chooser.getStringExtra(Intent.EXTRA_TEXT);
    }

    static View row(ListBaseVision screen, int position) {
        // Idling first lets the RecyclerView lay out its rows after a change; getChildAt gives
        // null past the last row.
        idle();
        return ((ViewGroup) screen.findViewById(R.id.hymn_list)).getChildAt(position);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupMenu popup(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.action_more);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    static boolean choose(PopupMenu popup, int item) {
        // Calls the popup's listener directly with the item and returns its handled flag, so the
        // popup need not be open.
        return shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    // The README's start command.
    @Test
    public void launcherStartsAtSplashAndGoesOnToTheList() throws Exception {
        // Finds the launcher activity from the manifest instead of naming it, then idles for three
        // seconds, the splash timer's length, so the timer alone opens the list. The list's rows
        // come from res/raw/hymns.sql: six hymns, the first being "1 - Rocha Eterna".
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("app.elradex.cultochrist");
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash instanceof SplashHarpaVision && splash.isFinishing());
        ListBaseVision screen = Robolectric.buildActivity(ListBaseVision.class, opened).setup().get();
        System.out.println(text(screen, R.id.tv_title_main) + "\n" + text(screen, R.id.tv_today_main));
        for (model.HymnItem hymn : screen.hymnAdapter.hymns) {
            System.out.println(hymn.key + " - " + hymn.title);
        }
        assertEquals("1 - Rocha Eterna", text(row(screen, 0)));
        assertEquals(6, screen.hymnAdapter.getItemCount());
    }

    /**
     * The enter button needs no waiting: the list is started and the splash is finishing at once.
     */
    @Test
    public void enterOpensTheListAtOnce() {
        SplashHarpaVision splash = start(SplashHarpaVision.class);
        splash.findViewById(R.id.btn_enter).performClick();
        assertEquals(".vision.view.ListBaseVision", next(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * Sharing shows the loading view and hides the share button. Five idle seconds, more than the
     * timer's three, start nothing, so the list waits until a pause and resume bring the screen
     * back.
     */
    @Test
    public void shareStopsTheTimerAndGoesOnToTheListOnReturn() {
        ActivityController<SplashHarpaVision> controller = Robolectric.buildActivity(SplashHarpaVision.class).setup();
        SplashHarpaVision splash = controller.get();
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());
        splash.shareButton.performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, splash.shareButton.getVisibility());
        assertEquals(splash.buildShareText() + "\n" + HymnalApplication.appLink, sharedText(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.pause().resume();
        assertEquals(".vision.view.ListBaseVision", next(splash));
    }

    /**
     * Without the ad preferences no consent helper is made. With them, the banner appears once
     * consent allows ads, and a SplashAdsListener failure shows its message as a toast.
     */
    @Test
    public void splashAsksConsentThenShowsTheBanner() throws Exception {
        assertNull(start(SplashHarpaVision.class).consentHelper);
        adsOn();
        SplashHarpaVision splash = start(SplashHarpaVision.class);
        settle(() -> splash.bannerContainer.getChildCount() == 1);
        assertTrue(splash.consentHelper.consentInformation.canRequestAds());
        new callbacks.SplashAdsListener(splash).onFailure(new ads.FailureInfo("Sem rede"));
        assertEquals("Sem rede", toast());
    }

    @Test
    public void greetingFollowsTheHour() {
        TimeZone zone = TimeZone.getDefault();
        String[] greetings = {"Boa madrugada", "Bom dia", "Boa tarde", "Boa noite"};
        try {
            for (int i = 0; i < 4; i++) {
                // Picks the offset that puts local time at 3, 9, 15 and 21 o'clock. For UTC hour
                // 10 and i = 0, (3 - 10 + 36) % 24 - 12 = -7, and 10 - 7 = 3. Adding 36 keeps the
                // sum positive, and every offset falls between -12 and 11.
                int offset = (3 + 6 * i - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
                ListBaseVision screen = start(ListBaseVision.class);
                assertTrue(text(screen, R.id.tv_today_main).startsWith(greetings[i] + "! Hoje é "));
                assertEquals(HymnalApplication.appTitle, text(screen, R.id.tv_title_main));
            }
        } finally {
            // The default zone is shared by the whole JVM, so it is put back even when an assert
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Drives the search dialog as a user would: the EditText is the first child of the custom
     * view, and the positive button runs the search.
     */
    static void search(ListBaseVision screen, String text) {
        screen.findViewById(R.id.menu_search_main).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void emptyTableShowsNoRows() {
        // Opening the helper here reaches the same hymns.db the screen reads, so deleting every
        // hcc row leaves the screen an empty table. A search for "" then still yields no rows.
        database.DatabaseHelper db = new database.DatabaseHelper(RuntimeEnvironment.getApplication());
        db.open();
        db.database.delete("hcc", null, null);
        ListBaseVision screen = start(ListBaseVision.class);
        assertNull(row(screen, 0));
        search(screen, "");
        assertEquals(0, screen.hymnAdapter.getItemCount());
    }

    /**
     * confirm_button opens the subscription screen and closes the dialog, and a second start shows
     * no dialog. Storing status_ads true brings the dialog back, and confirm_later only closes it.
     */
    @Test
    public void firstLaunchDialogShowsOnce() {
        ListBaseVision screen = start(ListBaseVision.class);
        screen.dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals(".vision.view.SubscriptionVision", next(screen));
        assertFalse(screen.dialog.isShowing());
        assertNull(start(ListBaseVision.class).dialog);
        prefs().edit().putBoolean("status_ads", true).commit();
        ListBaseVision again = start(ListBaseVision.class);
        again.dialog.findViewById(R.id.confirm_later).performClick();
        assertFalse(again.dialog.isShowing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void longPressTogglesFavouritesAndNavButtonsShowThem() {
        ListBaseVision screen = start(ListBaseVision.class);
        row(screen, 1).performLongClick();
        assertEquals("Adicionado aos favoritos", toast());
        screen.findViewById(R.id.menu_favorite_main).performClick();
        assertEquals("2 - Graça Sem Igual", text(row(screen, 0)));
        assertEquals(1, screen.hymnAdapter.getItemCount());
        row(screen, 0).performLongClick();
        assertEquals("Removido dos favoritos", toast());
        screen.findViewById(R.id.menu_favorite_main).performClick();
        assertEquals(0, screen.hymnAdapter.getItemCount());
        screen.findViewById(R.id.menu_list_main).performClick();
        assertEquals(6, screen.hymnAdapter.getItemCount());
        screen.findViewById(R.id.menu_about_main).performClick();
        assertEquals(HymnalApplication.appTitle, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void searchMatchesNumberOrTitle() {
        ListBaseVision screen = start(ListBaseVision.class);
        search(screen, "GRAÇA");
        assertEquals("2 - Graça Sem Igual", text(row(screen, 0)));
        search(screen, "12");
        assertEquals("12 - Paz no Vale", text(row(screen, 0)));
        assertEquals(1, screen.hymnAdapter.getItemCount());
        search(screen, "");
        assertEquals(6, screen.hymnAdapter.getItemCount());
    }

    @Test
    public void popupShowsPrivacyOnlyWhenRequiredAndOpensTheScreens() {
        assertFalse(popup(start(ListBaseVision.class)).getMenu().findItem(R.id.mnu_change_privacy).isVisible());
        adsOn();
        ListBaseVision screen = start(ListBaseVision.class);
        PopupMenu popup = popup(screen);
        assertTrue(popup.getMenu().findItem(R.id.mnu_change_privacy).isVisible());
        assertTrue(choose(popup, R.id.mnu_change_privacy));
        choose(popup, R.id.mnu_pao_diario);
        assertEquals(".vision.view.PaoDiarioVision", next(screen));
        choose(popup, R.id.mnu_remove_ads);
        assertEquals(".vision.view.SubscriptionVision", next(screen));
    }

    @Test
    public void adsRunOnlyWhenStoredOnAndNotRemoved() throws Exception {
        // The static flag is cleared first, so the final check sees only what this test starts.
        MobileAds.initialized = false;
        ListBaseVision off = start(ListBaseVision.class);
        prefs().edit().putBoolean("banner_admob", true).putBoolean("ads_removed", false).commit();
        ListBaseVision removed = start(ListBaseVision.class);
        Thread.sleep(100);
        idle();
        assertTrue(off.consentHelper == null && removed.consentHelper == null && !MobileAds.initialized);
        // With ads_removed gone it reads true again, so ads start and the test-device list reaches
        // the MobileAds configuration.
        prefs().edit().remove("ads_removed").commit();
        ListBaseVision on = start(ListBaseVision.class);
        settle(() -> on.bannerContainer.getChildCount() == 1);
        assertEquals(List.of("ABCDEF012345"), MobileAds.configuration.testDeviceIds);
    }

    @Test
    public void headerShowsTheDownloadedImageAndKeepsItOnFailure() throws Exception {
        // A local server on a free port serves a PNG from the app's drawables under /capa.jpg; the
        // header must then show a bitmap 32 pixels wide.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_cancel.png"));
        server.createContext("/capa.jpg", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort();
            HymnalApplication.imageUrl = address + "/capa";
            ListBaseVision shown = start(ListBaseVision.class);
            ImageView header = shown.findViewById(R.id.iv_header);
            settle(() -> header.getDrawable() != null && ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 32);
            // Nothing is served at this address, so the download fails and the header keeps no
            // drawable.
            HymnalApplication.imageUrl = address + "/nenhuma";
            ListBaseVision failed = start(ListBaseVision.class);
            Thread.sleep(300);
            idle();
            assertNull(((ImageView) failed.findViewById(R.id.iv_header)).getDrawable());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void dailyBreadShowsTitleAndTodayAndCancelCloses() {
        PaoDiarioVision screen = start(PaoDiarioVision.class);
        Calendar now = Calendar.getInstance();
        assertEquals(HymnalApplication.appTitle, text(screen, R.id.tv_title));
        assertEquals(screen.getResources().getStringArray(R.array.days_of_week)[now.get(Calendar.DAY_OF_WEEK) - 1] + ", "
                + now.get(Calendar.DAY_OF_MONTH) + " de " + screen.getResources().getStringArray(R.array.months)[now.get(Calendar.MONTH)]
                + " de " + now.get(Calendar.YEAR), text(screen, R.id.tv_bible_date));
        screen.findViewById(R.id.iv_cancel).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dailyBreadMenuAndAdsFollowConsent() throws Exception {
        adsOn();
        PaoDiarioVision screen = start(PaoDiarioVision.class);
        settle(() -> screen.bannerContainer.getChildCount() == 1);
        PopupMenu popup = popup(screen);
        assertTrue(popup.getMenu().findItem(R.id.mnu_change_privacy).isVisible());
        assertTrue(choose(popup, R.id.mnu_change_privacy));
        choose(popup, R.id.mnu_quiz);
        assertEquals(".vision.view.QuizVision", next(screen));
    }

    /**
     * Answers are shuffled, so the button is found by its text rather than by its position.
     */
    static void answer(QuizVision quiz, int index) {
        ViewGroup answers = quiz.findViewById(R.id.ll_answers);
        for (int i = 0; i < answers.getChildCount(); i++) {
            if (text(answers.getChildAt(i)).equals(quiz.currentQuestion.answers[index])) {
                answers.getChildAt(i).performClick();
                return;
            }
        }
    }

    @Test
    public void rightAnswerGoesOnWrongOneShowsTheResultAndRestartStartsOver() {
        QuizVision quiz = start(QuizVision.class);
        assertEquals(4, ((ViewGroup) quiz.findViewById(R.id.ll_answers)).getChildCount());
        answer(quiz, 0);
        assertEquals(quiz.questions.get(1).text + "?", text(quiz, R.id.tv_question));
        answer(quiz, 2);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Pontuação: 1 de 4", text(result.findViewById(R.id.tv_score)));
        assertEquals("Resposta : 66", text(result.findViewById(R.id.tv_answer)));
        assertEquals(quiz.questions.get(1).details, text(result.findViewById(R.id.tv_details)));
        result.findViewById(R.id.btn_restart).performClick();
        assertFalse(result.isShowing());
        assertSame(quiz.questions.get(0), quiz.currentQuestion);
        assertEquals(0, quiz.score);
    }

    @Test
    public void lastQuestionShowsTheResultAndShareSendsIt() {
        QuizVision quiz = start(QuizVision.class);
        for (int i = 0; i < 4; i++) {
            answer(quiz, 0);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Pontuação: 4 de 4", text(result.findViewById(R.id.tv_score)));
        result.findViewById(R.id.btn_share).performClick();
        assertFalse(result.isShowing());
        model.QuizQuestion last = quiz.currentQuestion;
        assertEquals(last.text + "?\nResposta : " + last.answers[0] + "\n\n" + last.details, sharedText(quiz));
    }

    @Test
    public void quizAdsNeedConsentGatheredAtLaunch() throws Exception {
        adsOn();
        QuizVision before = start(QuizVision.class);
        start(SplashHarpaVision.class);
        QuizVision after = start(QuizVision.class);
        settle(() -> after.bannerContainer.getChildCount() == 1 && ShadowDialog.getLatestDialog() != null);
        assertEquals("Anúncio", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertFalse(before.adsRequested.get());
    }

    @Test
    public void subscriptionConnectsAndToastsAFailedSetup() {
        SubscriptionVision screen = start(SubscriptionVision.class);
        new common.ConnectionCallback(screen, screen.billingConnection, 10, false).onSetupFinished(new BillingResponse(3, "Indisponível"));
        assertEquals("Indisponível", toast());
    }

    @Test
    public void unpaidPurchasesAreCancelled() {
        for (int button : new int[] {R.id.btn_weekly, R.id.btn_monthly}) {
            start(SubscriptionVision.class).findViewById(button).performClick();
            assertEquals("Compra cancelada", toast());
            assertTrue(adsKept());
        }
    }

    @Test
    public void restoreHandsOwnedSubscriptionsOn() {
        SubscriptionVision screen = start(SubscriptionVision.class);
        screen.findViewById(R.id.btn_restore).performClick();
        assertEquals("Nenhuma assinatura encontrada", toast());
        Purchase owned = new Purchase("hcc_mountly");
        screen.billingConnection.owned.add(owned);
        screen.findViewById(R.id.btn_restore).performClick();
        assertTrue(owned.acknowledged && !adsKept());
        assertEquals("Compra confirmada", toast());
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndOwnedOneOpensTheList() {
        SubscriptionVision screen = start(SubscriptionVision.class);
        screen.billingConnection.answerPaid = true;
        screen.findViewById(R.id.btn_weekly).performClick();
        assertEquals("Compra confirmada", toast());
        assertTrue(screen.billingConnection.owned.get(0).acknowledged && !adsKept());
        prefs().edit().clear().commit();
        screen.findViewById(R.id.btn_weekly).performClick();
        assertEquals("Você já possui o item", toast());
        assertFalse(adsKept());
        assertEquals(".vision.view.ListBaseVision", next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchaseResponseCodesShowTheirToasts() {
        callbacks.SubscriptionPurchaseListener listener = new callbacks.SubscriptionPurchaseListener(start(SubscriptionVision.class));
        int[] codes = {3, 6, 5, 8, 4, -2, 12, -1, 2, 0, 99};
        String[] toasts = {"BILLING_UNAVAILABLE", "ERROR", "DEVELOPER_ERROR", "ITEM_NOT_OWNED", "ITEM_UNAVAILABLE",
                "FEATURE_NOT_SUPPORTED", "FEATURE_NOT_SUPPORTED", "SERVICE_DISCONNECTED", "SERVICE_UNAVAILABLE", " falhou", " falhou"};
        for (int i = 0; i < codes.length; i++) {
            listener.onPurchasesUpdated(new BillingResponse(codes[i], "falhou"), null);
            assertEquals(toasts[i], toast());
        }
    }
}
