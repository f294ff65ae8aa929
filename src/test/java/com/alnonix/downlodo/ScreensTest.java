/*
 * End-to-end Robolectric tests of the service screens, the queue, file lists, help and settings. A
 * local HTTP server answers every path with a page picked by words in the path, so mediaapi reads
 * over real HTTP. Static MainActivity state is reset before each test, and helpers follow started
 * intents, drive a download until its toast appears, and read list rows.
 */
package com.alnonix.downlodo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * One video, one image and a description with an escaped ampersand.
     */
    static final String post = "<meta property=\"og:video\" content=\"http://media.example/v/clip.mp4\">"
            + "<meta property=\"og:image\" content=\"http://media.example/i/cover.jpg\"><meta property=\"og:description\" content=\"Tom &amp; Jerry\">";
    HttpServer server;
    String site;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back into site.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths with twitter get post, with pinterest two images, the first with &amp; in its
            // query, and any other a paragraph without tags.
            byte[] page = (path.contains("twitter") ? post : path.contains("pinterest")
                    ? "<meta property=\"og:image\" content=\"http://m/a.jpg?x=1&amp;y=2\"><meta property=\"og:image\" content=\"http://m/b.png\">" : "<p>text</p>").getBytes();
            // A path with gone answers 404, which makes read fail.
            exchange.sendResponseHeaders(path.contains("gone") ? 404 : 200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        site = "http://localhost:" + server.getAddress().getPort() + "/";
        // Static state in MainActivity outlives each test, so downloads are cleared and the
        // counter set to 5, which the interstitial test needs to show an ad on the first download.
        MainActivity.downloadid.clear();
        MainActivity.counter = 5;
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Builds and sets up the activity the given one last started, passing its intent so extras
        // arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    static void download(Activity screen, String link) throws Exception {
        // A null link keeps whatever the screen already holds, such as a shared URL.
        if (link != null)
            ((EditText) screen.findViewById(R.id.link)).setText(link);
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.download).performClick();
        // Every outcome of queue ends with a toast, so this waits for a new one, idling the main
        // looper so the posted result runs; after 500 rounds of 10 ms, five seconds, it gives up,
        // as with an empty link, which shows no toast.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static ListView list(Activity screen) {
        // The activity's content frame holds the ListView as its first child.
        return (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String item(Activity screen, int position) {
        return list(screen).getAdapter().getItem(position).toString();
    }

    static File folder() {
        // The folder the first run stores as pref_dir.
        return new File(Environment.getExternalStorageDirectory(), "Downlodo");
    }

    @Test
    public void sharedLinkDownloadsThePostsVideo() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, site + "twitter.com/a/status/1");
        // sharedFile starts MainActivity, which starts tweetapi with the link already filled in.
        tweetapi tweet = next(next(Robolectric.buildActivity(sharedFile.class, send).create().get()));
        download(tweet, null);
        assertEquals("Tom & Jerry", ((TextView) tweet.findViewById(R.id.text)).getText().toString());
        // Only the video is queued; the post's image is skipped because a video exists.
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request video = downloads().getRequest(MainActivity.downloadid.get(0));
        assertEquals("http://media.example/v/clip.mp4", shadowOf(video).getUri().toString());
        // The file keeps the URL's last path segment as its name.
        assertEquals(new File(folder(), "clip.mp4").getPath(), shadowOf(video).getDestination().getPath());
        assertEquals("1 downloads queued", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tileScreenDownloadsAllImagesWhenThereIsNoVideo() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.my_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The seventh tile opens pinterest.
        grid.getChildAt(6).performClick();
        pinterest pin = next(main);
        download(pin, site + "pinterest.com/pin/2");
        // Without a video both images are queued, and the first keeps page order with &amp;
        // unescaped.
        assertEquals(2, MainActivity.downloadid.size());
        assertEquals("http://m/a.jpg?x=1&y=2", shadowOf(downloads().getRequest(MainActivity.downloadid.get(0))).getUri().toString());
    }

    @Test
    public void emptyLinksPagesWithoutMediaAndUnreadableLinksQueueNothing() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.govimeo);
        vimeo screen = next(main);
        // An empty link sets an error on the field without a toast or thread.
        download(screen, "");
        assertEquals("Enter a link", ((EditText) screen.findViewById(R.id.link)).getError().toString());
        // A page without og tags gives the no-media toast; a 404 the unreadable one.
        download(screen, site + "vimeo.com/3");
        assertEquals("No media found in this post", ShadowToast.getTextOfLatestToast());
        download(screen, site + "gone");
        assertEquals("This link can't be read", ShadowToast.getTextOfLatestToast());
        // None of the three cases reaches DownloadManager.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void interstitialShowsOnTheFirstDownloadOnly() throws Exception {
        final int[] shown = {0};
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The listener counts closes of the shown ad and requests a fresh one, as a shown
        // interstitial cannot be shown again.
        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
                MainActivity.requestNewInterstitial();
            }
        });
        shadowOf(main).clickMenuItem(R.id.gotwitter);
        tweetapi tweet = next(main);
        download(tweet, site + "twitter.com/1");
        download(tweet, site + "twitter.com/2");
        // The first download finds counter 5 at the threshold, shows an ad and resets to 0; the
        // second only counts up to 1, so one ad for two queued downloads.
        assertEquals(1, shown[0]);
        assertEquals(2, downloads().getRequestCount());
    }

    @Test
    public void queueShowsEachDownloadsStatus() throws Exception {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Enqueued directly, with statuses forced through the shadow, so no screen downloads are
        // involved.
        for (String name : new String[]{"done.mp4", "waiting.jpg"})
            MainActivity.downloadid.add(manager.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://m/" + name)).setTitle(name)));
        shadowOf(downloads().getRequest(MainActivity.downloadid.get(0))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(downloads().getRequest(MainActivity.downloadid.get(1))).setStatus(DownloadManager.STATUS_PENDING);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.queue));
        queue screen = next(main);
        // STATUS_SUCCESSFUL reads as done and STATUS_PENDING falls to the default pending.
        assertEquals("done.mp4: done", item(screen, 0));
        assertEquals("waiting.jpg: pending", item(screen, 1));
    }

    @Test
    public void myFilesOpensAFileInAViewer() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Created after setup, since the first run creates the folder.
        new File(folder(), "a.jpg").createNewFile();
        new File(folder(), "b.mp4").createNewFile();
        shadowOf(main).clickMenuItem(R.id.myfiles);
        recyclerview files = next(main);
        assertEquals(2, list(files).getCount());
        // Names sort as a.jpg then b.mp4, so position 1 is the video and gets video/mp4 through a
        // content URI.
        list(files).performItemClick(null, 1, 1);
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("video/mp4", view.getType());
    }

    @Test
    public void whatsappStatusesAreListedAndSaved() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.gowhatsapp);
        next(main);
        // Before the status folder exists the screen shows the no-statuses toast.
        assertEquals("There are no WhatsApp statuses", ShadowToast.getTextOfLatestToast());
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        Files.write(new File(statuses, "one.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "two.mp4").toPath(), new byte[]{4});
        shadowOf(main).clickMenuItem(R.id.gowhatsapp);
        whatsappapi screen = next(main);
        // Rows sort by name, one.jpg first.
        assertEquals("two.mp4", item(screen, 1));
        list(screen).performItemClick(null, 0, 0);
        // Tapping row 0 copies one.jpg's three bytes unchanged into the download folder.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(folder(), "one.jpg").toPath()));
    }

    @Test
    public void helpTellsHowToDownload() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.gohelp);
        guideapp help = next(main);
        // The guide TextView is the content frame's first child.
        assertTrue(((TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).getText().toString().contains("tap Download"));
    }

    @Test
    public void settingsTakeEffect() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.goToSettings(null);
        SettingsActivity settings = next(main);
        ((CheckBoxPreference) settings.findPreference("pref_notification")).setChecked(true);
        // Changing the preferences writes the settings file, so the next MainActivity sees them.
        File dir = new File(Environment.getExternalStorageDirectory(), "Chosen");
        ((EditTextPreference) settings.findPreference("pref_dir")).setText(dir.getPath());
        main = Robolectric.setupActivity(MainActivity.class);
        // With the startup notification enabled, the new start posts exactly one notification.
        assertEquals(1, MainActivityTest.notifications().size());
        shadowOf(main).clickMenuItem(R.id.gotwitter);
        download(next(main), site + "twitter.com/4");
        // The download lands in the chosen folder, which folder creates on demand.
        assertEquals(new File(dir, "clip.mp4").getPath(),
                shadowOf(downloads().getRequest(MainActivity.downloadid.get(0))).getDestination().getPath());
    }
}
