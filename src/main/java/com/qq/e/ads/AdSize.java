/*
 * Fixed ad size constants held as separate empty instances; no constructor stores anything, so the
 * constants differ only by reference.
 */
package com.qq.e.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize('\0');
    public static final AdSize BANNER_SMALL = new AdSize('\0');
    public static final AdSize SMART_BANNER = new AdSize();
    public static final String SMART_BANNER_STR = "smart_banner";

    private AdSize() {
    }

    public AdSize(byte b) {
    }

    private AdSize(char c) {
    }
}
