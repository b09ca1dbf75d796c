package torvoza.mi.tplayer.ui.search;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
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

import java.util.HashMap;
import java.util.Map;

import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;

/**
 * The search screen: a keyword typed and sent from the keyboard narrows the current tab's results
 * and is kept once in the keyword history, which the clear button empties. The screen joins the
 * build with the launcher chain and is named by class name until then.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {
    private static final long WAIT = 15000;
    private static int users;
    private Activity search;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        assumeTrue("the launcher chain is not in the build yet", Launcher.appInBuild());
        Launcher.useStandInServer();
        ServerCall.signUp("1390000030" + users++);
        for (String topic : new String[]{"周末观影", "深夜食堂"}) {
            Map<String, Object> post = new HashMap<>();
            post.put("content", "一起来聊" + topic);
            post.put("topicName", topic);
            ServerCall.of(ServerCall.users().postRequest(post)).await();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName("torvoza.mi.tplayer.ui.search.SearchActivity");
        search = Robolectric.buildActivity(cls).setup().get();
        assertTrue(Launcher.runUntil(() -> shows("#深夜食堂"), WAIT));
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
        assertTrue(Launcher.runUntil(() -> shows("#周末观影") && !shows("#深夜食堂"), WAIT));
        assertTrue(Launcher.runUntil(() -> count("观影") == 1, WAIT));
    }

    @Test
    public void aRepeatedKeywordIsKeptOnceAndTheClearButtonEmptiesTheHistory() throws Exception {
        searchFor("观影");
        searchFor("食堂");
        searchFor("观影");
        assertTrue(Launcher.runUntil(() -> count("观影") == 1 && count("食堂") == 1, WAIT));
        ((View) view("imageView")).performClick();
        assertTrue(Launcher.runUntil(() -> count("观影") == 0 && count("食堂") == 0, WAIT));
    }
}
