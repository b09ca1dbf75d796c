/*
 * Opens the in-app browser on a page and follows one detected video through to the room creation
 * screen. No page really loads; the test feeds the WebView a title and one loaded resource by
 * calling its clients through the shadow. The found-count view must read 1, and tapping it must
 * show a dialog listing that single video. Tapping that row must start CreateRoomDialogActivity
 * for a result, with the page title as name and the video address as uri.
 */
package torvoza.mi.tplayer.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity;

/** The browser's video list: the picked video goes on to the new room under the page's title and its own address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MovieWebPickTest {

    @Test
    public void thePickedVideoKeepsItsNameAndAddress() throws Exception {
        ServerCall.signUp("13900000611");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MovieWebActivity.class).putExtra("url", "https://films.example/1900");
        Activity browser = Launcher.open(open);
        WebView page = (WebView) Launcher.find(browser.getWindow().getDecorView(), WebView.class);
        // The chrome client receives the title and the view client receives the .mp4 resource; the
        // .mp4 address is what the screen must pick up as a video.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "海上钢琴师");
        shadowOf(page).getWebViewClient().onLoadResource(page, "https://films.example/video/1900.mp4");
        TextView found = browser.findViewById(R.id.list_text_view);
        // list_text_view shows how many videos were found; one resource gives 1.
        assertTrue(Launcher.runUntil(() -> "1".contentEquals(found.getText()), 15000));

        found.performClick();
        assertTrue(Launcher.runUntil(() -> Launcher.shownDialog() != null, 5000));
        RecyclerView list = (RecyclerView) Launcher.find(Launcher.shownDialog().getWindow().getDecorView(), RecyclerView.class);
        assertTrue(Launcher.runUntil(() -> list.getChildCount() == 1, 5000));
        list.getChildAt(0).performClick();

        // The next screen is started for a result; peek leaves it queued for nextStarted to take
        // below.
        assertTrue(Launcher.runUntil(() -> shadowOf(browser).peekNextStartedActivityForResult() != null, 5000));
        Intent next = Launcher.nextStarted(browser);
        assertEquals(CreateRoomDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("海上钢琴师", next.getStringExtra("name"));
        assertEquals("https://films.example/video/1900.mp4", next.getStringExtra("uri"));
    }
}
