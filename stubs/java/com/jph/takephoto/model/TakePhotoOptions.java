/*
 * Stand-in for TakePhoto (com.jph.takephoto), which no registry serves, written from the app's calls: the picking options.
 */
package com.jph.takephoto.model;

public class TakePhotoOptions {
    /**
     * Never read: TakePhotoImpl.setTakePhotoOptions drops them.
     */
    public boolean withOwnGallery, correctImage;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
