/*
 * Lists the download folder's files by name and opens a tapped one through a content URI. files
 * and list are static so whatsappapi reuses them for its own folder; the tap listener indexes the
 * same sorted array the names came from.
 */
package com.alnonix.downlodo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * Lists the files in the download folder; a tap opens one in a viewer app.
 */
public class recyclerview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final File[] files = files(mediaapi.folder(this));
        setContentView(list(this, files, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = files[position].getName();
                Intent open = new Intent(Intent.ACTION_VIEW);
                // FileProvider.getUriForFile needs a provider with authority package name plus
                // .files, or it throws.
                open.setDataAndType(FileProvider.getUriForFile(recyclerview.this, getPackageName() + ".files", files[position]),
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase()));
                open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(open);
            }
        }));
    }

    /**
     * The files in a folder by name; none when it is missing.
     */
    static File[] files(File dir) {
        // listFiles returns null when the path is not a folder or cannot be read.
        File[] files = dir.listFiles();
        if (files == null)
            return new File[0];
        // Files compare by path, so order is by name within one folder.
        Arrays.sort(files);
        return files;
    }

    /**
     * A list of the files' names that tells the listener of a tap.
     */
    static ListView list(AppCompatActivity activity, File[] files, AdapterView.OnItemClickListener listener) {
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++)
            names[i] = files[i].getName();
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(listener);
        return list;
    }
}
