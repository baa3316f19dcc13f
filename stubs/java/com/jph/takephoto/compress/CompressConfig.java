/*
 * Stand-in for TakePhoto (com.jph.takephoto), which no registry serves, written from the app's calls: the compression limits.
 */
package com.jph.takephoto.compress;

public class CompressConfig {
    public int maxSize = 100 * 1024, maxPixel = 1200;
    public boolean reserveRaw = true;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
