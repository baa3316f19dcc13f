/*
 * Builds string-only maps of request parameters for the network calls, turning null and int values
 * into text as they go in.
 */
package com.zenletro.ddf.pian.base;

import java.util.HashMap;

/**
 * Request parameters. A null value is stored as "" and an int as its text.
 */
public class BaseParameter extends HashMap<String, String> {

    public static BaseParameter getHashMap() {
        return new BaseParameter();
    }

    @Override
    public String put(String key, String value) {
        return super.put(key, value == null ? "" : value);
    }

    /**
     * For example, put("page", 2) stores "2".
     */
    public String put(String key, int value) {
        return super.put(key, String.valueOf(value));
    }
}
