/*
 * Lists the files of WhatsApp's status folder with recyclerview's helpers and copies a tapped one,
 * byte for byte, into the download folder under the same name.
 */
package com.alnonix.downlodo;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lists the statuses that WhatsApp keeps; a tap copies one into the download folder.
 */
public class whatsappapi extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final File[] files = recyclerview.files(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"));
        // A missing or empty folder shows a toast but still sets an empty list.
        if (files.length == 0)
            Toast.makeText(this, R.string.no_statuses, Toast.LENGTH_LONG).show();
        setContentView(recyclerview.list(this, files, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An existing file with that name is overwritten.
                File copy = new File(mediaapi.folder(whatsappapi.this), files[position].getName());
                try (InputStream in = new FileInputStream(files[position]); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at end of file.
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                    Toast.makeText(whatsappapi.this, getString(R.string.saved, copy.getPath()), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // On failure the toast shows the exception message; part of the copy may
                    // already be written.
                    Toast.makeText(whatsappapi.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }));
    }
}
