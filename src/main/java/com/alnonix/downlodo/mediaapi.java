/*
 * Reads a post's web page and queues its media with the system DownloadManager. A Download tap
 * passes the trimmed link to download, which runs read on a worker thread and posts the result to
 * queue on the UI thread. queue saves videos, or images when there are none, into the resolved
 * folder, records each id in MainActivity.downloadid and ends with showInterstitial, which shares
 * its counter and ad objects with MainActivity.
 */
package com.alnonix.downlodo;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screen of every service: it reads a post's page and downloads the media that its Open Graph tags
 * name into the download folder.
 */
public class mediaapi extends AppCompatActivity {

    /**
     * Group 1 is the og kind and group 2 the value; only double-quoted tags with property before
     * content match.
     */
    private static final Pattern openGraph =
            Pattern.compile("<meta[^>]*property=\"og:(video|image|description)\"[^>]*content=\"([^\"]*)\"");

    private EditText link;
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        link = findViewById(R.id.link);
        text = findViewById(R.id.text);
        // A shared link arrives as the sharedurl extra and fills the field.
        if (getIntent().hasExtra("sharedurl"))
            link.setText(getIntent().getStringExtra("sharedurl"));
        findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(link.getText().toString().trim());
            }
        });
    }

    /**
     * The folder downloads go to, made if missing: pref_dir, or the public Downloads folder when it is unset.
     */
    static File folder(Context context) {
        // An empty stored value, including a missing key, falls back to the public Downloads
        // folder.
        String dir = context.getSharedPreferences(context.getString(R.string.pref_appname), Context.MODE_PRIVATE)
                .getString(context.getString(R.string.pref_dir), "");
        File folder = TextUtils.isEmpty(dir) ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : new File(dir);
        folder.mkdirs();
        return folder;
    }

    static MediaObjects read(String url) throws IOException {
        String page;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream one token; an empty body has no token and
            // gives an empty page.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            page = scanner.hasNext() ? scanner.next() : "";
        }
        MediaObjects media = new MediaObjects(new ArrayList<String>(), new ArrayList<String>(), "");
        Matcher tag = openGraph.matcher(page);
        while (tag.find()) {
            // Only &amp; is unescaped, so content Tom &amp; Jerry becomes Tom & Jerry.
            String value = tag.group(2).replace("&amp;", "&");
            // Videos and images accumulate in page order; each description overwrites the last, so
            // the final one wins.
            if (tag.group(1).equals("video"))
                media.getVideolist().add(value);
            else if (tag.group(1).equals("image"))
                media.getImagelist().add(value);
            else
                media.setText(value);
        }
        return media;
    }

    void download(final String url) {
        // An empty link is flagged on the field and no thread starts.
        if (url.isEmpty()) {
            link.setError(getString(R.string.link_empty));
            return;
        }
        // Android refuses network reads on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaObjects media;
                try {
                    media = read(url);
                } catch (IOException e) {
                    // Any IOException, such as a malformed URL or an HTTP error status, becomes
                    // null for queue to report.
                    media = null;
                }
                final MediaObjects result = media;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        queue(result);
                    }
                });
            }
        }).start();
    }

    void queue(MediaObjects media) {
        if (media == null) {
            Toast.makeText(this, R.string.link_unreadable, Toast.LENGTH_LONG).show();
            return;
        }
        text.setText(media.getText());
        // Videos win outright: a page with one video and one image queues only the video.
        ArrayList<String> urls = media.getVideolist().isEmpty() ? media.getImagelist() : media.getVideolist();
        if (urls.isEmpty()) {
            Toast.makeText(this, R.string.no_media, Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences pref = getSharedPreferences(getString(R.string.pref_appname), MODE_PRIVATE);
        int visibility = pref.getBoolean(getString(R.string.pref_notificationdownloader), true)
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_HIDDEN;
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        File folder = folder(this);
        for (String url : urls) {
            String name = Uri.parse(url).getLastPathSegment();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(name)
                    .setDestinationUri(Uri.fromFile(new File(folder, name)))
                    .setNotificationVisibility(visibility);
            MainActivity.downloadid.add(manager.enqueue(request));
        }
        Toast.makeText(this, getString(R.string.queued, urls.size()), Toast.LENGTH_LONG).show();
        showInterstitial();
    }

    /**
     * Shows the interstitial of the ads network once counter has reached adsInterDisplay, and counts
     * the downloads until then.
     */
    void showInterstitial() {
        // Below the threshold each call just counts up; with adsInterDisplay 2, counts 0 and 1
        // pass silently and the third call shows an ad.
        if (MainActivity.counter < MainActivity.adsInterDisplay) {
            MainActivity.counter++;
            return;
        }
        // The counter resets even when nothing is shown.
        MainActivity.counter = 0;
        String ads = getResources().getString(R.string.ads).toLowerCase();
        // AdMob shows only a loaded ad and is not reloaded here; StartApp shows unchecked and
        // Facebook when loaded, each then loading its next ad.
        if (ads.equals("1") && MainActivity.mInterstitialAd.isLoaded())
            MainActivity.mInterstitialAd.show();
        else if (ads.equals("2")) {
            MainActivity.startAppAd.showAd();
            MainActivity.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        } else if (ads.equals("3") && MainActivity.interstitialAdFB.isAdLoaded()) {
            MainActivity.interstitialAdFB.show();
            MainActivity.interstitialAdFB.loadAd();
        }
    }
}
