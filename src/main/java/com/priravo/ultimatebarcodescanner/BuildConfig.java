package com.priravo.ultimatebarcodescanner;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
