package cool.appss.freecall;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
