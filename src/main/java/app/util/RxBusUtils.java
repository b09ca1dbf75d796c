/*
 * Hands out the single shared RxBus instance.
 */
package app.util;

/**
 * 事件总线：见 RxBus
 */
public class RxBusUtils {
    public static RxBus get() {
        return RxBus.getInstance();
    }
}
