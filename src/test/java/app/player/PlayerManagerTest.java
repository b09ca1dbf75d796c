/*
 * Drives the singleton PlayerManager on a bare Activity and checks how the speeds it is given map
 * to the speed it stores and shows. An ExoVideoPlayer is set as Jzvd's media interface after
 * initPlayer and before setSpeed is first called. tearDown resets the singleton after each test,
 * so neither the player nor the speed carries over into the next test.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.adapter.ExoVideoPlayer;
import cn.jzvd.Jzvd;
import torvoza.mi.tplayer.R;

/**
 * The room's player: the speed the owner picks snaps to the offered steps and shows on the player,
 * and leaving the room drops the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {

    @After
    public void tearDown() {
        PlayerManager.getInstance().reset();
    }

    @Test
    public void speedSnapsToTheOfferedStepsAndShowsOnThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerManager manager = PlayerManager.getInstance();
        manager.initPlayer(activity, null);
        // as when a film is set on the player (WjPlayerView.setVideoUrl)
        Jzvd.setMediaInterface(new ExoVideoPlayer(null));

        // Requested speeds snap to the offered steps: 0.8 becomes 0.75 and 1.2 becomes 1.25. A
        // negative request falls back to 1, and 2 stays 2.
        manager.setSpeed(0.8f);
        assertEquals(0.75f, manager.getSpeed(), 0f);
        TextView speedText = manager.getPlayerView().findViewById(R.id.cs);
        // The text view found by that id shows the stored speed followed by X, not the requested
        // 0.8.
        assertEquals("0.75X", speedText.getText().toString());

        manager.setSpeed(1.2f);
        assertEquals(1.25f, manager.getSpeed(), 0f);
        manager.setSpeed(-1f);
        assertEquals(1f, manager.getSpeed(), 0f);
        manager.setSpeed(2f);
        assertEquals(2f, manager.getSpeed(), 0f);
    }

    @Test
    public void resetDropsThePlayerAndTheSpeed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerManager manager = PlayerManager.getInstance();
        manager.initPlayer(activity, null);
        Jzvd.setMediaInterface(new ExoVideoPlayer(null));
        manager.setSpeed(1.5f);

        manager.reset();

        assertNull(manager.getPlayerView());
        // After reset the speed reads -1. setSpeed(-1) yields 1, so the value -1 is only reached
        // through reset.
        assertEquals(-1f, manager.getSpeed(), 0f);
        assertFalse(manager.isStarted());
    }
}
