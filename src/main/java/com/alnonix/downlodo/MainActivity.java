/*
 * Builds the home screen: a three-column grid of enabled download services, a navigation drawer,
 * an options menu of the same services, and one ad network's banner and interstitial, chosen by
 * the R.string.ads value. onCreate sets things up in this order: push init, layout, banner,
 * first-run preferences, drawer, interstitial, optional notification, any pending shared URL, then
 * the grid. onResume re-checks the shared URL so one stored later is still routed. Static fields
 * hold the preferences, ad objects and visibility flag so they outlive one instance. Menu taps,
 * drawer taps and shared URLs mostly end by starting another activity.
 */
package com.alnonix.downlodo;

import com.alnonix.downlodo.utils.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.alnonix.downlodo.ads.AdmobAds;
import com.alnonix.downlodo.ads.FacebookAds;
import com.alnonix.downlodo.ads.StartAppIds;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings("FieldCanBeLocal")
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    private RecyclerView mRecyclerView;

    static int counter = 5;
    static int adsInterDisplay = 5;
    FirebaseAnalytics mFirebaseAnalytics;

    //Admob
    static com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    //StartApp
    static StartAppAd startAppAd;

    //Facebook
    static InterstitialAd interstitialAdFB;

    /**
     * Assigned only in onCreate, so it is null until some instance has run onCreate; being static,
     * every instance shares the one assigned last.
     */
    static SharedPreferences sharedPref;
    /**
     * True from onStart to onStop, while an instance is visible; static, so it holds whatever the
     * last instance to start or stop set.
     */
    static boolean active=false;

    /**
     * Public and static, so the list outlives any one activity instance and is reachable through
     * the class name.
     */
    static public ArrayList<Long> downloadid = new ArrayList<Long>();

    /**
     * Precondition: mInterstitialAd must already exist, and onCreate creates it only when
     * R.string.ads is "1". Each call builds a fresh AdRequest rather than reusing one.
     */
    static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Click handler with the public, single-View signature that a layout onClick attribute needs.
     * finish() closes this screen, then System.exit(0) ends the whole process, dropping all static
     * state such as downloadid and the ad objects.
     */
    public void exit(View view) {
        finish();
        System.exit(0);
    }

    /**
     * Same handler shape as exit; opens SettingsActivity on top of this screen.
     */
    public void goToSettings(View view) {
        Intent settings=new Intent(MainActivity.this, SettingsActivity.class);
        startActivity(settings);
    }

    /**
     * Rebuilds the grid from the R.string.service_* switches. Each value is lowercased before it
     * is compared to "on", so "ON" counts but "yes" does not. Tiles appear in the order of these
     * checks, not in the order of their first constructor argument, and with every switch off the
     * grid is empty. Requires mRecyclerView to be assigned first.
     */
    void loadMedia(){

        ArrayList<subLayoutMap> appList= new ArrayList<subLayoutMap>();
        if(getResources().getString(R.string.service_facebook).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(0,ContextCompat.getDrawable(this,R.drawable.facelogo),"Facebook",ContextCompat.getColor(this,R.color.face)));
        if(getResources().getString(R.string.service_instagram).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(2,ContextCompat.getDrawable(this,R.drawable.instagramlogo),"Instagram",ContextCompat.getColor(this,R.color.insta)));
        if(getResources().getString(R.string.service_twitter).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(5,ContextCompat.getDrawable(this,R.drawable.tweetlogo),"Twitter",ContextCompat.getColor(this,R.color.tweet)));
        if(getResources().getString(R.string.service_whatsapp).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(1,ContextCompat.getDrawable(this,R.drawable.whatsapplogo),"Whatsapp",ContextCompat.getColor(this,R.color.whatsapp)));
        if(getResources().getString(R.string.service_dailymotion).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(7,ContextCompat.getDrawable(this,R.drawable.dailymotionlogo),"Dailymotion",ContextCompat.getColor(this,R.color.daily)));
        if(getResources().getString(R.string.service_tumblr).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(8,ContextCompat.getDrawable(this,R.drawable.tumblrlogo),"Tumblr",ContextCompat.getColor(this,R.color.tumb)));
        if(getResources().getString(R.string.service_pinterest).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(6,ContextCompat.getDrawable(this,R.drawable.pinterestlogo),"Pinterest",ContextCompat.getColor(this,R.color.pin)));
        if(getResources().getString(R.string.service_vine).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(10,ContextCompat.getDrawable(this,R.drawable.vinelogo),"Vine",ContextCompat.getColor(this,R.color.vin)));
        // Story and Repost reuse the Instagram logo and colour, differing only in label and first
        // argument.
        if(getResources().getString(R.string.service_instagramstory).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(3,ContextCompat.getDrawable(this,R.drawable.instagramlogo),"Story ",ContextCompat.getColor(this,R.color.insta)));
        if(getResources().getString(R.string.service_vimeo).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(9,ContextCompat.getDrawable(this,R.drawable.vimeologo),"Vimeo",ContextCompat.getColor(this,R.color.vim)));
        if(getResources().getString(R.string.service_instagramrepost).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(4,ContextCompat.getDrawable(this,R.drawable.instagramlogo),"Repost",ContextCompat.getColor(this,R.color.insta)));
        if(getResources().getString(R.string.service_keek).toLowerCase().equals("on"))
            appList.add(new subLayoutMap(11,ContextCompat.getDrawable(this,R.drawable.keeklogo),"Peeks",ContextCompat.getColor(this,R.color.k)));

        // Each call installs a new adapter in place of any previous one; notifyDataSetChanged asks
        // the grid to rebind the whole list.
        subLayoutClass adapter = new subLayoutClass(this,appList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back first closes an open drawer and stops there. Only a back press with the drawer shut
     * reaches the ad hook and the default back handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // startAppAd is created only when the ads value is "2", so this same test keeps the
            // call off a null field.
            if (getResources().getString(R.string.ads).toLowerCase().equals("2"))
                startAppAd.onBackPressed();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push setup runs before setContentView. Pushes that arrive while the app is in focus are
        // shown as system notifications, and the device unsubscribes when the user disables
        // notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before ActionBarDrawerToggle is bound to it
        // further down.
        setSupportActionBar(toolbar);

        // The ads string picks one network: "1" loads an AdMob banner, "2" a StartApp banner and
        // "3" a Facebook banner, and any other value loads none. All of them go into the
        // R.id.unitads container.
        if (getResources().getString(R.string.ads).toLowerCase().equals("1")) {
            try {
                // nextInt(2) yields only 0 or 1, so each banner path gets about half of the
                // launches.
                switch (new Random().nextInt(2)) {
                    case 0: //Admob
                        AdmobAds.loadBanner(this, findViewById(R.id.unitads));
                        break;
                    case 1: //Admob, larger size when the screen is wide enough
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        int width = displaymetrics.widthPixels;

                        if (getResources().getString(R.string.admobNative).toLowerCase().equals("on")) {
                            // Example: if pixelsToDp returns 400, then 400 − 70 = 330 ≥ 280 and
                            // the 280×150 size is requested; if it returns 320, 250 falls back to
                            // the default size. The larger size is tried only when admobNative is
                            // "on".
                            if ((AppUtils.pixelsToDp(width, this) - 70) >= 280)
                                AdmobAds.loadBanner(this, findViewById(R.id.unitads), new AdSize(280, 150));
                            else
                                AdmobAds.loadBanner(this, findViewById(R.id.unitads));
                        } else
                            AdmobAds.loadBanner(this, findViewById(R.id.unitads));
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception in the chosen path triggers one retry with the default banner; if
                // that also fails, the error is caught and ignored.
                try {
                    AdmobAds.loadBanner(this, findViewById(R.id.unitads));
                } catch (Exception ex) {
                    ex.getStackTrace();
                }
            }
        }
        //banner StartApp

        else if(getResources().getString(R.string.ads).toLowerCase().equals("2")) {
            try {

                // StartAppSDK.init must run before the Banner is created. It runs only under ads
                // value "2", the same value that later creates startAppAd.
                StartAppSDK.init(this, StartAppIds.APP_ID, true);
                LinearLayout layout = findViewById(R.id.unitads);
                Banner banner = new Banner(this);
                layout.addView(banner);
            } catch (Exception ex) {
                ex.getStackTrace();
            }
        }
        else if(getResources().getString(R.string.ads).toLowerCase().equals("3")) {
            try {
                LinearLayout adContainer = findViewById(R.id.unitads);
                AdView adView = new AdView(this, FacebookAds.BANNER_PLACEMENT_ID, com.facebook.ads.AdSize.BANNER_320_50);
                adContainer.addView(adView);
                adView.loadAd();
            } catch (Exception e) {
                e.getStackTrace();
            }
        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The preference file name comes from R.string.pref_appname, and MODE_PRIVATE keeps the
        // file to this app. The first-run and notification checks below both read it.
        sharedPref = this.getSharedPreferences(getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE);

        // The key spelled "isFistTime" defaults to true when absent, so this block runs only on
        // the first launch and sets the flag false at the end. Changing the spelling would rerun
        // the block on existing installs.
        if (sharedPref.getBoolean("isFistTime", true)) {

            String foldername = getResources().getString(R.string.foldername);
            SharedPreferences.Editor editor = sharedPref.edit();
            // The download folder is created and saved as pref_dir only on API 23 (M) and up; on
            // older versions this block writes no pref_dir.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                try {
                    // File.mkdir creates only the last path segment, and its boolean result is
                    // ignored. Any exception skips the put, leaving pref_dir unset.
                    String path = Environment.getExternalStorageDirectory() + File.separator + foldername;
                    if (!new File(path).exists())
                        new File(path).mkdir();
                    editor.putString(getResources().getString(R.string.pref_dir), path);

                } catch (Exception e) {
                    e.getMessage();
                }

            }

            editor.putBoolean("isFistTime", false);
            // apply() updates the in-memory preferences at once. So on the first launch the
            // notification check later in onCreate reads this false, even though that check
            // defaults to true.
            editor.putBoolean(getResources().getString(R.string.pref_notification), false);

            editor.putBoolean(getResources().getString(R.string.pref_notificationdownloader), true);
            // The stored session and login fields start as empty strings rather than absent keys.
            editor.putString("user_id", "");
            editor.putString("sessionID", "");
            editor.putString("cookies", "");
            editor.putString("csrf", "");
            editor.putString("uname", "");
            editor.putString("passwd", "");
            editor.putBoolean("intro",false);
            editor.putBoolean(getResources().getString(R.string.pref_usernamesaved),true);
            editor.apply();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer. As a drawer listener it
        // follows open and close events, and syncState draws the icon to match the current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        //Interstitial admob
        if(getResources().getString(R.string.ads).toLowerCase().equals("1")) {
            // Every onCreate replaces the static interstitial with a new one. The listener reloads
            // after each close so another ad is always being fetched, and the first load starts
            // right away.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(AdmobAds.AD_UNIT_ID);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    requestNewInterstitial();
                }
            });
            requestNewInterstitial();
        }
        else if(getResources().getString(R.string.ads).toLowerCase().equals("2")) {
            // AUTOMATIC lets the StartApp SDK choose the ad format; onBackPressed also uses this
            // object.
            startAppAd = new StartAppAd(this);
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        }
        else if(getResources().getString(R.string.ads).toLowerCase().equals("3")){//facebook
            interstitialAdFB = new InterstitialAd(getApplicationContext(), FacebookAds.INTERSTITIAL_PLACEMENT_ID);
            interstitialAdFB.loadAd();
        }

        //notification
        if(sharedPref.getBoolean(getResources().getString(R.string.pref_notification),true)) {
            try {
                AppUtils.showNotification(getResources().getString(R.string.app_name),"Click here to start download video!",R.mipmap.ic_launcher,this,MainActivity.class);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        //Share file
        try {
            // sharedFile.url is a static holder for a URL shared into the app. A null value makes
            // isEmpty throw, and the catch absorbs that.
            if(!sharedFile.url.isEmpty()){
                String url=sharedFile.url;
                // The URL is cleared before dispatch so it is routed once, because onResume runs
                // this same check right after onCreate.
                sharedFile.url="";
                sharedURLTransfer(url);
            }
        }catch (Exception e){
            e.getStackTrace();
        }


        //recycler view
        mRecyclerView = findViewById(R.id.my_recycler_view);
        // The grid has three columns, and setHasFixedSize tells the RecyclerView that its size
        // does not depend on the adapter contents. mRecyclerView must be set before loadMedia,
        // which attaches the adapter to it.
        GridLayoutManager mLayoutManager=new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        loadMedia();

    }

    /**
     * Hides every menu entry whose service switch is not "on", matching the grid filter in
     * loadMedia. The Facebook switch controls both gofacebook and gofacebooklink. Returning true
     * makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        if(!getResources().getString(R.string.service_facebook).toLowerCase().equals("on"))
            menu.findItem(R.id.gofacebook).setVisible(false);
        if(!getResources().getString(R.string.service_whatsapp).toLowerCase().equals("on"))
            menu.findItem(R.id.gowhatsapp).setVisible(false);
        if(!getResources().getString(R.string.service_instagram).toLowerCase().equals("on"))
            menu.findItem(R.id.goinstagram).setVisible(false);
        if(!getResources().getString(R.string.service_instagramstory).toLowerCase().equals("on"))
            menu.findItem(R.id.goinstagrams).setVisible(false);
        if(!getResources().getString(R.string.service_instagramrepost).toLowerCase().equals("on"))
            menu.findItem(R.id.goinstagramr).setVisible(false);
        if(!getResources().getString(R.string.service_twitter).toLowerCase().equals("on"))
            menu.findItem(R.id.gotwitter).setVisible(false);
        if(!getResources().getString(R.string.service_pinterest).toLowerCase().equals("on"))
            menu.findItem(R.id.gopinterest).setVisible(false);
        if(!getResources().getString(R.string.service_dailymotion).toLowerCase().equals("on"))
            menu.findItem(R.id.godailymotion).setVisible(false);
        if(!getResources().getString(R.string.service_tumblr).toLowerCase().equals("on"))
            menu.findItem(R.id.gotumblr).setVisible(false);
        if(!getResources().getString(R.string.service_vimeo).toLowerCase().equals("on"))
            menu.findItem(R.id.govimeo).setVisible(false);
        if(!getResources().getString(R.string.service_vine).toLowerCase().equals("on"))
            menu.findItem(R.id.govine).setVisible(false);
        if(!getResources().getString(R.string.service_keek).toLowerCase().equals("on"))
            menu.findItem(R.id.gokeek).setVisible(false);

        if(!getResources().getString(R.string.service_facebook).toLowerCase().equals("on"))
            menu.findItem(R.id.gofacebooklink).setVisible(false);


        return true;
    }

    /**
     * Routes a drawer tap to its action, then closes the drawer and returns true so the item shows
     * as selected. An id not listed here only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.queue) {
            Intent intent= new Intent(MainActivity.this, queue.class);
            startActivity(intent);
        }else if (id==R.id.myvideo){
            Intent intent= new Intent(MainActivity.this, recyclerview.class);
            startActivity(intent);
        }  else if(id==R.id.settings){
            Intent intent= new Intent(MainActivity.this, SettingsActivity.class);
            startActivity(intent);
        }
        else if(id==R.id.help){
            Intent intent= new Intent(MainActivity.this, guideapp.class);
            startActivity(intent);
        }
        else if (id == R.id.rateus) {

            // Tries the market: scheme first; if no app handles it, ActivityNotFoundException
            // switches to the web store page for the same package.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        } else if (id == R.id.sharethisapp) {

            // The text is built around getPackageName(), so the store link follows the installed
            // package.
            String message = "DOWNLODO-Your Download Partner \n Download HD Videos,Images,Stories and GIF from FB,Insta,Whatsapp,Twitter,DailyMotion & Many more.. \n https://play.google.com/store/apps/details?id=" + getPackageName() + " \n";
            AppUtils.shareText(message, this);
        }else if (id == R.id.moreapp) {

            // Same market-then-web fallback, this time searching for the publisher named in
            // R.string.developer.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.developer))));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + getResources().getString(R.string.developer))));
            }
        }else if(id==R.id.quit){
            // Same process shutdown as exit(View).
            finish();
            System.exit(0);
        }
        else if (id == R.id.privacy) {

            // Any failure to open the page, including having no app to handle it, is caught and
            // ignored.
            try {
                Intent helpIntent = new Intent(Intent.ACTION_VIEW);
                helpIntent.setData(Uri.parse("http://www.videoapp.example/privacy-policy"));
                startActivity(helpIntent);
            }catch (Exception e){
                e.getStackTrace();
            }
        } else if (id == R.id.feedback) {

            try {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI targets email apps. The package name is
                // URI-encoded so it stays a valid query value in the subject.
                email.setData(Uri.parse("mailto:contact@videoapp.example?subject=" + Uri.encode(getPackageName())));
                startActivity(email);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Each service entry opens its screen with no extras. Ids not listed here go to the
     * superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {

            case R.id.gofacebook: {
                Intent fbVideo= new Intent(MainActivity.this, faceapi.class);
                startActivity(fbVideo);
                break;
            }
            case R.id.gofacebooklink: {
                Intent fbVideo= new Intent(MainActivity.this, facebooklink.class);
                startActivity(fbVideo);
                break;
            }
            // goinstagrams is the entry hidden by the instagramstory switch, and goinstagramr the
            // one hidden by the instagramrepost switch.
            case R.id.goinstagrams:
            {
                Intent instaVideo= new Intent(MainActivity.this, getaway.class);
                startActivity(instaVideo);
                break;
            }
            case R.id.goinstagram: {

                Intent instaVideo= new Intent(MainActivity.this, instaapi.class);
                startActivity(instaVideo);
                break;
            }
            // myfiles here and myvideo in the drawer both open recyclerview.
            case R.id.myfiles:
            {
                Intent file= new Intent(MainActivity.this, recyclerview.class);
                startActivity(file);
                break;
            }
            case R.id.gotwitter: {
                Intent tweetVideo= new Intent(MainActivity.this, tweetapi.class);
                startActivity(tweetVideo);
                break;
            }
            case R.id.gowhatsapp: {

                Intent intent= new Intent(MainActivity.this, whatsappapi.class);
                startActivity(intent);
                break;
            }
            case R.id.gopinterest: {
                Intent intent= new Intent(MainActivity.this, pinterest.class);
                startActivity(intent);
                break;
            }
            case R.id.godailymotion: {
                Intent intent= new Intent(MainActivity.this, dailymotion.class);
                startActivity(intent);
                break;
            }
            case R.id.gotumblr: {
                Intent intent= new Intent(MainActivity.this, tumblr.class);
                startActivity(intent);
                break;
            }
            case R.id.govimeo: {
                Intent intent= new Intent(MainActivity.this, vimeo.class);
                startActivity(intent);
                break;
            }
            case R.id.govine: {
                Intent intent= new Intent(MainActivity.this, vine.class);
                startActivity(intent);
                break;
            }
            case R.id.gokeek: {
                Intent intent= new Intent(MainActivity.this, keek.class);
                startActivity(intent);
                break;
            }
            case R.id.goinstagramr:{
                Intent instaVideo= new Intent(MainActivity.this, instarepost_1.class);
                startActivity(instaVideo);
                break;
            }
            case R.id.gohelp:
            {
                Intent intent= new Intent(MainActivity.this, guideapp.class);
                startActivity(intent);
                break;
            }

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        // Repeats the shared-URL check from onCreate, so a URL stored while this activity already
        // exists is routed when it returns to the foreground. Clearing the URL first means each
        // one is routed once.
        super.onResume();

        //Share file
        try {
            if(!sharedFile.url.isEmpty()){
                String url=sharedFile.url;
                sharedFile.url="";
                sharedURLTransfer(url);
            }
        }catch (Exception e){
            e.getStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        active=true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active=false;
    }


    void sharedURLTransfer(String url){
        if (url.toLowerCase().contains("twitter.com")) {
            //tweet
            Intent intent = new Intent(this, tweetapi.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("instagram.com")) {
            //insta
            Intent intent = new Intent(this, instaapi.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("pinterest.com") || url.toLowerCase().contains("pin.it")) {
            //pinterest
            Intent intent = new Intent(this, pinterest.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("dailymotion.com") || url.toLowerCase().contains("dai.ly")) {
            //dailymotion
            Intent intent = new Intent(this, dailymotion.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("keek.com") || url.toLowerCase().contains("www.k.to")) {
            //keek
            Intent intent = new Intent(this, keek.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("tumblr.com")) {
            //tumblr
            Intent intent = new Intent(this, tumblr.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("vimeo.com")) {
            //vimeo
            Intent intent = new Intent(this, vimeo.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        } else if (url.toLowerCase().contains("vine.co")) {
            //vine
            Intent intent = new Intent(this, vine.class);
            intent.putExtra("sharedurl", url);
            startActivity(intent);
        }
    }
}
