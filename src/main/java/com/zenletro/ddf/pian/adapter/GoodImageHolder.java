package com.zenletro.ddf.pian.adapter;

/**
 * A goods picture page of the detail banner.
 */
public class GoodImageHolder extends ImageHolderStr {
}
