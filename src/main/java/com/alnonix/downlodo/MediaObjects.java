/*
 * Holds one post's image strings, video strings and text, which callers read and replace through
 * the getters and setters.
 */
package com.alnonix.downlodo;

import java.util.ArrayList;

public class MediaObjects {

    private ArrayList<String> imagelist=new ArrayList<>();
    private ArrayList<String> videolist=new ArrayList<>();
    private String text;

    /**
     * Stores the given list references, not copies, so later changes by the caller show through
     * the getters. A null argument replaces the empty default with null.
     */
    public MediaObjects(ArrayList<String> imagelist,ArrayList<String> videolist,String text){
        this.imagelist=imagelist;
        this.videolist=videolist;
        this.text=text;
    }

    public ArrayList<String> getImagelist() {
        return imagelist;
    }

    public String getText() {
        return text;
    }

    public ArrayList<String> getVideolist() {
        return videolist;
    }

    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideolist(ArrayList<String> videolist) {
        this.videolist = videolist;
    }
}
