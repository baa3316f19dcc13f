package com.zenletro.ddf.pian.bean;

/**
 * A tab of a tab strip.
 */
public class TabInfo {
}
