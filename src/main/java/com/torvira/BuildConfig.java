package com.torvira;

/**
 * Build settings that the Maven build does not generate; this is a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
