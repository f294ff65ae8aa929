/*
 * Robolectric tests of MainActivity and the screens it starts: the tile grid and menus, first-run
 * settings, ad networks, navigation, shared links and push messages. start builds a fully resumed
 * MainActivity, and the Strings shadow swaps chosen string resources before it, as a differently
 * configured build would. Helpers read the next started activity and the posted notifications from
 * Robolectric shadows.
 */
package com.alnonix.downlodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResources;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Gives some string resources other values, as another build of the app would. */
    @Implements(Resources.class)
    public static class Strings extends ShadowResources {
        /**
         * Static, so overrides last across activities and tests until cleared; each test that
         * fills it clears it after its last start.
         */
        static final Map<Integer, String> values = new HashMap<>();
        @RealObject Resources resources;

        @Implementation
        protected String getString(int id) {
            // Ids without an override fall back to the real resource text.
            return values.containsKey(id) ? values.get(id) : resources.getText(id).toString();
        }
    }

    static MainActivity start() {
        // setupActivity runs the activity through create, start, resume and visible.
        return Robolectric.setupActivity(MainActivity.class);
    }

    static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Explicit intents give the short class name, such as .queue; implicit ones give their
        // action.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    static void assertOpensMain(Notification notification, String text) {
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent must start MainActivity, read from the PendingIntent's saved intent.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    @Config(shadows = Strings.class)
    public void startShowsOneTilePerServiceSwitchedOn() {
        // Both Off and no count as switched off: of the twelve service screens two drop out,
        // leaving 10 tiles.
        Strings.values.put(R.string.service_facebook, "Off");
        Strings.values.put(R.string.service_vine, "no");
        MainActivity main = start();
        // Cleared right after start so later lookups and other tests see real strings.
        Strings.values.clear();
        RecyclerView grid = main.findViewById(R.id.my_recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("Downlodo", main.getSupportActionBar().getTitle());
        // Runs pending main-thread work before the toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.gofacebooklink).isVisible() || menu.findItem(R.id.govine).isVisible());
        assertTrue(menu.findItem(R.id.gokeek).isVisible());
    }

    @Test
    public void firstRunWritesTheSettings() {
        start();
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("downlodo", Context.MODE_PRIVATE);
        File folder = new File(Environment.getExternalStorageDirectory(), "Downlodo");
        // The first run clears isFistTime and stores the folder under external storage, creating
        // it; the startup notification defaults off and the download notification on, so nothing
        // is posted.
        assertFalse(pref.getBoolean("isFistTime", true));
        assertEquals(folder.getPath(), pref.getString("pref_dir", null));
        assertTrue(folder.isDirectory());
        assertFalse(pref.getBoolean("pref_notification", true));
        assertTrue(pref.getBoolean("pref_notificationdownloader", false));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void startupNotificationOpensTheApp() {
        // Presetting a later run with the startup notification enabled makes start post one.
        RuntimeEnvironment.getApplication().getSharedPreferences("downlodo", Context.MODE_PRIVATE).edit()
                .putBoolean("isFistTime", false).putBoolean("pref_notification", true).apply();
        start();
        assertOpensMain(notifications().get(0), "Click here to start download video!");
    }

    @Test
    @Config(shadows = Strings.class)
    public void eachAdNetworkFillsTheBannerAndLoadsItsInterstitial() {
        // With no override the ads string selects AdMob: its banner is the first child of unitads
        // and the interstitial is loaded.
        MainActivity main = start();
        com.google.android.gms.ads.AdView admob = (com.google.android.gms.ads.AdView) ((ViewGroup) main.findViewById(R.id.unitads)).getChildAt(0);
        assertTrue(admob.isLoaded() && MainActivity.mInterstitialAd.isLoaded());
        // Each later start reads the new value: 2 gives a StartApp banner and 3 Facebook's.
        Strings.values.put(R.string.ads, "2");
        main = start();
        assertTrue(((ViewGroup) main.findViewById(R.id.unitads)).getChildAt(0) instanceof com.startapp.android.publish.ads.banner.Banner);
        assertTrue(MainActivity.startAppAd.showAd());
        Strings.values.put(R.string.ads, "3");
        main = start();
        Strings.values.clear();
        com.facebook.ads.AdView facebook = (com.facebook.ads.AdView) ((ViewGroup) main.findViewById(R.id.unitads)).getChildAt(0);
        assertTrue(facebook.isAdLoaded() && MainActivity.interstitialAdFB.isAdLoaded());
    }

    @Test
    public void navigationOpensEachScreen() {
        MainActivity main = start();
        RecyclerView grid = main.findViewById(R.id.my_recycler_view);
        // Measure and layout make the grid create child views so one can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The fourth tile opens whatsappapi, so tile order is not the screens index order.
        grid.getChildAt(3).performClick();
        assertEquals(".whatsappapi", started(main));
        shadowOf(main).clickMenuItem(R.id.gofacebooklink);
        assertEquals(".facebooklink", started(main));
        shadowOf(main).clickMenuItem(R.id.goinstagramr);
        assertEquals(".instarepost_1", started(main));
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        main.onNavigationItemSelected(drawer.findItem(R.id.queue));
        assertEquals(".queue", started(main));
        main.onNavigationItemSelected(drawer.findItem(R.id.rateus));
        // Rate us opens the store page for the package through a market URI.
        assertEquals("market://details?id=com.alnonix.downlodo", shadowOf(main).getNextStartedActivity().getDataString());
        main.onNavigationItemSelected(drawer.findItem(R.id.sharethisapp));
        // Share goes through a chooser, so the send intent is its EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.alnonix.downlodo"));
        // Feedback opens a mailto URI whose subject is the package name.
        main.onNavigationItemSelected(drawer.findItem(R.id.feedback));
        assertEquals("mailto:contact@videoapp.example?subject=com.alnonix.downlodo", shadowOf(main).getNextStartedActivity().getDataString());
        main.goToSettings(null);
        assertEquals(".SettingsActivity", started(main));
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once.
        layout.openDrawer(GravityCompat.START, false);
        // Back with the drawer open closes it instead of finishing; idling a second and
        // computeScroll let the closing settle.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(layout.isDrawerOpen(GravityCompat.START) || main.isFinishing());
    }

    @Test
    public void sharedLinkReachesItsServiceScreen() {
        // The mixed-case host still leads to tweetapi, with the link cut from the surrounding
        // words.
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "look at https://Twitter.com/a/status/1 now");
        sharedFile share = Robolectric.buildActivity(sharedFile.class, send).create().get();
        assertTrue(share.isFinishing());
        // MainActivity is built from the intent sharedFile started, and opens the matching service
        // screen with a sharedurl extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        Intent tweet = shadowOf(main).getNextStartedActivity();
        assertEquals(tweetapi.class.getName(), tweet.getComponent().getClassName());
        assertEquals("https://Twitter.com/a/status/1", tweet.getStringExtra("sharedurl"));
        // Text without a link leaves no service screen to open, so the earlier link did not
        // linger.
        send.putExtra(Intent.EXTRA_TEXT, "no link here");
        share = Robolectric.buildActivity(sharedFile.class, send).create().get();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pushMessageIsNotifiedAndTokenLogged() {
        MyFirebaseMessagingService messaging = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A message with no body posts nothing; one with a body posts a notification opening
        // MainActivity.
        messaging.onMessageReceived(new RemoteMessage("sender", null));
        assertTrue(notifications().isEmpty());
        messaging.onMessageReceived(new RemoteMessage("sender", "New videos"));
        assertOpensMain(notifications().get(0), "New videos");
        // A token refresh logs the current token under the service's tag.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals("Refreshed token: " + token, ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
