/*
 * Checks the post detail screen with two accounts. The first account publishes a post, reads its
 * id back from the recommended feed, then adds a comment and a reply to that comment. A second
 * account opens DynamicDetailActivity with the id as the "id" extra. The test waits for the post
 * and comment texts, clicks the reply area, and checks that a text starting with "回复" appears and
 * is still shown after the controller recreates the activity.
 */
package torvoza.mi.tplayer.ui.dynamic;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.data.bean.DynamicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity;

/**
 * The post detail screen opened by id shows the post and, in its comment tab, the comments; a comment's replies
 * stay open when the screen is recreated.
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
        // Only the first feed entry is read, so the new post is taken to be first in the feed.
        int id = feed.await().get(0).cId;
        ServerCall<Integer> comment = new ServerCall<Integer>() {};
        ServerCall.posts().addComment(id, "我也来", comment);
        ServerCall<Integer> reply = new ServerCall<Integer>() {};
        // addReply needs the comment's id, which comment.await() returns, so the reply is sent
        // only after the comment call has finished.
        ServerCall.posts().addReply(comment.await(), "同去", reply);
        reply.await();

        // Signing up again switches the session to a second account, so the screen is opened by
        // someone other than the author.
        ServerCall.signUp("13900000232");
        Class<DynamicDetailActivity> screen = DynamicDetailActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        ActivityController<DynamicDetailActivity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity detail = controller.get();
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(detail).contains("今晚看《星际穿越》")
                && Launcher.visibleTexts(detail).contains("我也来"), 15000));

        // a tap on a comment's replies opens them, and they outlive the screen's recreation (a rotation)
        assertTrue(Launcher.runUntil(() -> Launcher.findText(detail.getWindow().getDecorView(), "同去") != null, 5000));
        // The view holding the text may have no click listener itself, so the loop below climbs
        // the parents to the nearest ancestor that has one.
        View replies = Launcher.findText(detail.getWindow().getDecorView(), "同去");
        while (!replies.hasOnClickListeners()) replies = (View) replies.getParent();
        replies.performClick();
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(detail).stream().anyMatch(t -> t.startsWith("回复")), 5000));
        // recreate() destroys the activity and builds it again, as on a rotation; the checks after
        // it use the new instance, not detail.
        Activity recreated = controller.recreate().get();
        assertTrue(Launcher.runUntil(() -> Launcher.visibleTexts(recreated).stream().anyMatch(t -> t.startsWith("回复")), 5000));
    }
}
