package prank.bloodcholesterol.fake;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
