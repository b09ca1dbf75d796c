package torvoza.mi.tplayer.ui.dynamic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.common.data.bean.DynamicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity;

/**
 * The post detail screen opened by id shows the post and, in its comment tab, the comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PostDetailScreenTest {

    @Test
    public void theDetailShowsThePostAndItsComments() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000231");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "今晚看《星际穿越》");
        post.put("topicName", "");
        ServerCall.of(ServerCall.users().postRequest(post)).await();
        ServerCall<List<DynamicBean>> feed = new ServerCall<List<DynamicBean>>() {};
        ServerCall.posts().getRecommendedDynamics(1, 1, 0, 0, "", feed);
        int id = feed.await().get(0).cId;
        ServerCall<Integer> comment = new ServerCall<Integer>() {};
        ServerCall.posts().addComment(id, "我也来", comment);
        comment.await();

        ServerCall.signUp("13900000232");
        Class<DynamicDetailActivity> screen = DynamicDetailActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        Activity detail = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(detail).contains("今晚看《星际穿越》")
                && Launcher.visibleTexts(detail).contains("我也来"), 15000));
    }
}
