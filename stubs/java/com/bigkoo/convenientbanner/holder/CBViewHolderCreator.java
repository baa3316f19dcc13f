/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves, written from the app's calls: makes the holder of each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
