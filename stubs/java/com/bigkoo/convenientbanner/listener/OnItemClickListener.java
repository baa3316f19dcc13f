/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves, written from the app's calls: a tap on a page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
