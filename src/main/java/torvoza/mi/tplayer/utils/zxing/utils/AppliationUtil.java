package torvoza.mi.tplayer.utils.zxing.utils;

/**
 * Memory the app may use, in MB (the VM's maximum heap).
 */
public class AppliationUtil {
    public static final long FREE_MEMORY = Runtime.getRuntime().maxMemory() / 1024 / 1024;
}
