/*
 * Binds subLayoutMap tiles to tile views for the main grid's RecyclerView. Each bind sets icon,
 * name and colour, and a click starts the activity at index tile.id of screens.
 */
package com.alnonix.downlodo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the tiles of the main grid; a tap opens the screen of the tile's id.
 */
public class subLayoutClass extends RecyclerView.Adapter<subLayoutClass.Holder> {

    /**
     * The screen of each tile id, as MainActivity.loadMedia numbers them.
     */
    static final Class<?>[] screens = {faceapi.class, whatsappapi.class, instaapi.class, getaway.class,
            instarepost_1.class, tweetapi.class, pinterest.class, dailymotion.class, tumblr.class,
            vimeo.class, vine.class, keek.class};

    private final Context context;
    /**
     * The caller's list itself, not a copy; changes need the adapter notified.
     */
    private final ArrayList<subLayoutMap> list;

    public subLayoutClass(Context context, ArrayList<subLayoutMap> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.tile, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the click listener can capture it.
        final subLayoutMap tile = list.get(position);
        holder.icon.setImageDrawable(tile.icon);
        holder.name.setText(tile.name);
        holder.name.setTextColor(tile.color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id, not the position, picks the screen: id 1 opens whatsappapi wherever that
                // tile sits; an id outside 0 to 11 throws.
                context.startActivity(new Intent(context, screens[tile.id]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the looked-up views so binding does not search the layout again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}
