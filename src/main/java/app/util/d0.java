package app.util;

/**
 * 弹出提示
 */
public class d0 {
    public static void b(String text) {
        AppInitializer.showToast(text);
    }
}
