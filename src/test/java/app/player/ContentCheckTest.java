/*
 * Runs the app's start path against the test server with the room check turned on, waits for the
 * content model to load, then creates a room for one film. The test drives the singleton
 * NsfwChecker by hand: it resets the checker for the film's url, schedules one check per frame,
 * and clears lastCheckTime before each check so the interval between checks is skipped. The
 * texture view hands out identical skin-toned frames until the checker reports blocked. The test
 * then expects a shown dialog with the notice, the url cached as flagged, and a PNG of the blocked
 * room under target.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.common.data.bean.RoomInfoBean;
import com.common.data.manager.OpenNsfwManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.chat.RoomManager;
import app.config.room.DefaultRoomImages;
import app.data.api.ServerCall;
import app.util.AppPrefs;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZTextureView;
import torvoza.mi.tplayer.Launcher;

/**
 * The content check of a room's film: the start loads the model from the server, and frames of a flagged film, as
 * the player's texture view shows them, block the room with its notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentCheckTest {

    @Test
    public void aFlaggedFilmIsBlockedInItsRoom() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000792");
        JsonObject version = new JsonObject();
        version.addProperty("version", "115");
        version.addProperty("must", 0);
        version.addProperty("oppo", 1); // the server turns the room check on (VersionBean.playRoomAdv)
        ServerCall.server().setVersion(version);
        Launcher.grantPermissions();
        AppPrefs.get().putBoolean("privatePolicy_115", true);
        Activity splash = Launcher.launch();
        // Both waits run the main looper in 20 ms steps for up to 15 seconds. The model must be
        // ready before any frame is checked, and the splash must have started its next activity.
        assertTrue(Launcher.runUntil(() -> OpenNsfwManager.Companion.getInstance().isModelReady(), 15000));
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Launcher.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        // After the start path, rooms are expected to use their default images.
        assertTrue(DefaultRoomImages.useDefaultImages);

        ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
        // The room plays the same url that reset and checkedCache use below, so the flag recorded
        // for the film is tied to this url.
        ServerCall.rooms().createRoom("夜场", "http://films.test/flagged.mp4", "", 8, "", "g-night", 0, created);
        RoomManager.get().setRoomInfo(created.await());
        // Opens the intent the splash started. The peek above only looked at this intent, whereas
        // getNextStartedActivity removes it from the queue.
        Activity room = Launcher.open(shadowOf(app).getNextStartedActivity());
        // what the player's texture view shows of the playing film: skin tones all over the frame
        JZMediaManager.textureView = new JZTextureView(room) {
            @Override
            public Bitmap getBitmap() {
                // Every call returns a new 320x180 bitmap filled with one colour, so each frame
                // the checker takes is the same.
                Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.rgb(224, 172, 144));
                return frame;
            }
        };
        NsfwChecker checker = NsfwChecker.getInstance();
        checker.setActivity(room);
        checker.reset("http://films.test/flagged.mp4");
        // Schedules the first check, for frame 0. The wait that follows only confirms that a check
        // was queued, by pending turning true.
        checker.scheduleCheck(50, 0, 600000);
        assertTrue(Launcher.runUntil(() -> checker.pending, 2000));
        // Up to 30 frames are checked, and the loop stops early once blocked is set. Each round
        // waits for lastCheckTime to become non-zero again, which shows that round's check has
        // run. If 30 frames pass without blocking, the dialog wait below fails.
        for (long frame = 1; frame <= 30 && !checker.blocked; frame++) {
            checker.lastCheckTime = 0; // the two seconds between checks of the playing film have passed
            checker.scheduleCheck(50, frame, 600000);
            assertTrue(Launcher.runUntil(() -> checker.lastCheckTime != 0, 5000));
        }
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null, 5000));
        assertTrue(Launcher.visibleTexts(room).contains("检测到您正在播放违规电影，我们将对您进行降级处理，请知晓！"));
        assertEquals(Boolean.TRUE, NsfwChecker.checkedCache.get("http://films.test/flagged.mp4"));
        assertNotNull(Launcher.screenshot(room, new File("target/content-check-blocked.png")));
        // The checker is a singleton that was pointed at this room's activity. It is released at
        // the end of the test.
        checker.release();
    }
}
