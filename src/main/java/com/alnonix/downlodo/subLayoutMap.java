package com.alnonix.downlodo;

import android.graphics.drawable.Drawable;

/**
 * One tile of the main grid: the id of the screen it opens, its icon, name and colour.
 */
public class subLayoutMap {

    final int id;
    final Drawable icon;
    final String name;
    final int color;

    public subLayoutMap(int id, Drawable icon, String name, int color) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.color = color;
    }
}
