package torvoza.mi.tplayer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on one shared background thread.
 */
public class ThreadUtil {
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    public static void runInThread(Runnable task) {
        sExecutor.execute(task);
    }
}
