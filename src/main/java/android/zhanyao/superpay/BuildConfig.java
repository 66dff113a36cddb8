package android.zhanyao.superpay;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
