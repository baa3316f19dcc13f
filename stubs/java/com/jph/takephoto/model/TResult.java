/*
 * Stand-in for TakePhoto (com.jph.takephoto), which no registry serves, written from the app's calls: the picked images.
 */
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public ArrayList<TImage> getImages() {
        return images;
    }
}
