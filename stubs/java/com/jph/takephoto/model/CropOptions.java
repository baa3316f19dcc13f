/*
 * Stand-in for TakePhoto (com.jph.takephoto), which no registry serves, written from the app's calls: the crop output size.
 */
package com.jph.takephoto.model;

public class CropOptions {
    public int outputX, outputY;
    /**
     * Never read by TakePhotoImpl; the library uses it to pick its own crop screen.
     */
    public boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
