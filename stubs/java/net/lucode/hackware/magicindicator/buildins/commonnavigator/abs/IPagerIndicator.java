/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves, written from the app's calls: the line under the titles (the app draws none).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks MagicIndicator's scroll and position callbacks.
 */
public interface IPagerIndicator {
    void onPageSelected(int position);
}
