package com.velvanor.surahefatiha;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
