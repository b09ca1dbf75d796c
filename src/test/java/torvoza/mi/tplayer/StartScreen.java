package torvoza.mi.tplayer;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;


/**
 * The README's start command: launches the app as a new user would, lets it run, prints the screen
 * it reaches (activity and visible texts) and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    @Test
    public void start() throws Exception {
        Launcher.useStandInServer();
        Activity activity = Launcher.launch();
        Launcher.runUntil(() -> false, Long.getLong("start.millis", 3000));
        File png = Launcher.screenshot(activity, new File("target/start-screen.png"));
        System.out.println("[start] activity: " + activity.getClass().getName()
                + (Launcher.shownDialog() != null ? " with " + Launcher.shownDialog().getClass().getName() : ""));
        for (String text : Launcher.visibleTexts(activity)) System.out.println("[start] text: " + text);
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }
}
