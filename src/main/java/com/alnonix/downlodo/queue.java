/*
 * Lists each download id in MainActivity.downloadid as title: status by querying DownloadManager
 * once in onCreate, so the list does not refresh while open.
 */
package com.alnonix.downlodo;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the app's downloads, each with its file name and status.
 */
public class queue extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> lines = new ArrayList<>();
        // With no ids no query runs and the list stays empty.
        if (!MainActivity.downloadid.isEmpty()) {
            // setFilterById takes a primitive array, so the boxed ids are copied out.
            long[] ids = new long[MainActivity.downloadid.size()];
            for (int i = 0; i < ids.length; i++)
                ids[i] = MainActivity.downloadid.get(i);
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(ids));
            // Rows come from the cursor, so ids the manager no longer knows are left out.
            while (cursor.moveToNext())
                lines.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)) + ": "
                        + status(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))));
            cursor.close();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        setContentView(list);
    }

    /**
     * Maps a DownloadManager status to its label; STATUS_PENDING and any unknown value read as
     * pending.
     */
    static String status(int status) {
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                return "running";
            case DownloadManager.STATUS_PAUSED:
                return "paused";
            case DownloadManager.STATUS_SUCCESSFUL:
                return "done";
            case DownloadManager.STATUS_FAILED:
                return "failed";
            default:
                return "pending";
        }
    }
}
