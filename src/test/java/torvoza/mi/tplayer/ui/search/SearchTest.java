package torvoza.mi.tplayer.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.EditFormBinding;
import app.data.api.ServerCall;
import com.common.data.bean.RoomInfoBean;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.ui.search.SearchActivity;

/**
 * The search screen: a keyword typed and sent from the keyboard narrows the current tab's results
 * and is kept once in the keyword history, which the clear button empties.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private static final long WAIT = 15000;
    private static int users;
    private Activity search;

    @Before
    public void setUp() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("1390000030" + users++);
        for (String topic : new String[]{"周末观影", "深夜食堂"}) {
            Map<String, Object> post = new HashMap<>();
            post.put("content", "一起来聊" + topic);
            post.put("topicName", topic);
            ServerCall.of(ServerCall.users().postRequest(post)).await();
        }
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(runUntil(() -> shows("#深夜食堂")));
    }

    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return Launcher.runUntil(condition, WAIT);
    }

    private Object view(String field) {
        try {
            Object binding = search.getClass().getMethod("getBinding").invoke(search);
            return binding.getClass().getField(field).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void searchFor(String keyword) throws Exception {
        EditText input = (EditText) view("inputView");
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private boolean shows(String text) {
        for (String t : Launcher.visibleTexts(search)) if (t.endsWith(text)) return true;
        return false;
    }

    /** How often the keyword history shows the keyword. */
    private int count(String keyword) {
        ViewGroup tags = (ViewGroup) view("tagLayout");
        int n = 0;
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (keyword.equals(((TextView) tags.getChildAt(i)).getText().toString())) n++;
        }
        return n;
    }

    @Test
    public void aKeywordNarrowsTheTopicsAndGoesIntoTheHistory() throws Exception {
        searchFor("观影");
        assertTrue(runUntil(() -> shows("#周末观影") && !shows("#深夜食堂")));
        assertTrue(runUntil(() -> count("观影") == 1));
    }

    @Test
    public void anotherTabSearchesTheSameKeyword() throws Exception {
        for (String room : new String[]{"周末观影夜", "深夜食堂会"}) {
            ServerCall.signUp("1390000031" + users++);
            ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
            ServerCall.rooms().createRoom(room, "https://films.example/a.m3u8", "", 8, "", "g1", 0, created);
            created.await();
        }
        searchFor("观影");
        ((View) view("bgRoom")).performClick();
        assertTrue(runUntil(() -> shows("周末观影夜") && !shows("深夜食堂会")));
    }

    @Test
    public void aRepeatedKeywordIsKeptOnceAndTheClearButtonEmptiesTheHistory() throws Exception {
        searchFor("观影");
        assertTrue(runUntil(() -> count("观影") == 1));
        searchFor("食堂");
        assertTrue(runUntil(() -> newest().equals("食堂")));
        searchFor("观影");
        assertTrue(runUntil(() -> newest().equals("观影")));
        assertEquals(1, count("观影"));
        assertEquals(1, count("食堂"));
        ((View) view("imageView")).performClick();
        assertTrue(runUntil(() -> ((ViewGroup) view("tagLayout")).getChildCount() == 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWrongRoomPasswordShowsTheServersMessage() throws Exception {
        ServerCall.signUp("1390000032" + users++);
        ServerCall<RoomInfoBean> created = new ServerCall<RoomInfoBean>() {};
        ServerCall.rooms().createRoom("密码放映厅", "https://films.example/b.m3u8", "2468", 8, "", "g2", 0, created);
        created.await();
        ServerCall.signUp("1390000033" + users++);
        app.chat.RoomManager.get().clearRoomId(); // in no room yet
        searchFor("密码放映厅");
        ((View) view("bgRoom")).performClick();
        assertTrue(runUntil(() -> row(search.getWindow().getDecorView(), "密码放映厅") != null));
        row(search.getWindow().getDecorView(), "密码放映厅").performClick();
        Dialog password = Launcher.shownDialog();
        EditText input = (EditText) Launcher.find(password.getWindow().getDecorView(), EditText.class);
        EditFormBinding form = DataBindingUtil.findBinding(input);
        assertTrue(runUntil(() -> !form.hasPendingBindings()));
        input.setText("1357");
        form.labelView.performClick();
        runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("房间密码错误"));
        assertEquals("房间密码错误 (1006)", ShadowToast.getTextOfLatestToast());
        Launcher.screenshot(search, new java.io.File("target/i12-wrong-password.png"));
    }

    /** The shown list row that holds a text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof RecyclerView) return v;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The keyword the history shows first. */
    private String newest() {
        ViewGroup tags = (ViewGroup) view("tagLayout");
        return tags.getChildCount() == 0 ? "" : ((TextView) tags.getChildAt(0)).getText().toString();
    }
}
