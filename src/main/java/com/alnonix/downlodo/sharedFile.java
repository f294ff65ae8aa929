package com.alnonix.downlodo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives text shared from another app, keeps the link in it for MainActivity and opens MainActivity.
 */
public class sharedFile extends Activity {

    /**
     * The shared link that MainActivity has yet to open; empty when there is none.
     */
    static String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        Matcher link = Pattern.compile("https?://\\S+").matcher(text == null ? "" : text);
        if (link.find())
            url = link.group();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
