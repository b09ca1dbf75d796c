package torvoza.mi.tplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ServerCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity;
import torvoza.mi.tplayer.ui.dynamic.PublishSelectTopicActivity;

/**
 * Topics: a post published under a topic shows on that topic's screen ("#name", posts of CODE_414),
 * whose presenter the component injects through the screen's Hilt base.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TopicScreenTest {

    @Test
    public void theTopicScreenListsThePostsOfItsTopic() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000211");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "周末一起看老电影");
        post.put("topicName", "老电影");
        ServerCall.of(ServerCall.users().postRequest(post)).await();

        Context app = RuntimeEnvironment.getApplication();
        Class<DynamicTopicActivity> topic = DynamicTopicActivity.class;
        Activity activity = Robolectric.buildActivity(topic, new Intent(app, topic).putExtra("topicName", "老电影")).setup().get();

        assertEquals("app.presenter.DynamicListPresenter", topic.getField("presenter").get(activity).getClass().getName());
        // The row shows the topic before the text: "#老电影 周末一起看老电影".
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(activity).contains("#老电影 周末一起看老电影"), 15000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTopicPickerSearchesAsTheUserTypes() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000212");
        for (String topic : new String[]{"深夜电台", "午后书影"}) {
            Map<String, Object> post = new HashMap<>();
            post.put("content", "聊聊" + topic);
            post.put("topicName", topic);
            ServerCall.of(ServerCall.users().postRequest(post)).await();
        }
        Activity picker = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), PublishSelectTopicActivity.class));
        assertTrue(Launcher.runUntil(() -> shows(picker, "午后书影"), 15000));

        Object binding = picker.getClass().getMethod("getBinding").invoke(picker);
        ((EditText) binding.getClass().getField("editView").get(binding)).setText("深夜");
        assertTrue(Launcher.runUntil(() -> shows(picker, "深夜电台") && !shows(picker, "午后书影"), 15000));
        Launcher.screenshot(picker, new java.io.File("target/i12-topic-search.png"));
    }

    private static boolean shows(Activity activity, String text) {
        for (String t : Launcher.visibleTexts(activity)) if (t.contains(text)) return true;
        return false;
    }
}
