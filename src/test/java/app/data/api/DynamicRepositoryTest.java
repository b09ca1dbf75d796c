package app.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.data.bean.CaseFansBean;
import com.common.data.bean.CommBean;
import com.common.data.bean.DynamicBean;
import com.common.data.bean.SignWeekBean;
import com.common.data.bean.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.bean.LikeCountBean;

/** Posts, comments, follows, notices and the daily sign-in, through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class DynamicRepositoryTest {

    @Test
    public void publishedPostIsInTheFeedAndTakesComments() throws Exception {
        DynamicBean post = publish("13800000021", "今晚一起看《海上钢琴师》");

        ServerCall<List<DynamicBean>> feed = new ServerCall<List<DynamicBean>>() {};
        ServerCall.posts().getRecommendedDynamics(1, 20, 0, 0, "", feed);
        assertEquals(post.cId, feed.await().get(0).cId);

        ServerCall<Integer> comment = new ServerCall<Integer>() {};
        ServerCall.posts().addComment(post.cId, "算我一个", comment);
        comment.await();
        ServerCall<List<CommBean>> comments = new ServerCall<List<CommBean>>() {};
        ServerCall.posts().getCommentList(post.cId, 1, 20, comments);
        assertEquals("算我一个", comments.await().get(0).content);
    }

    @Test
    public void followAndCommentReachTheOtherUser() throws Exception {
        DynamicBean post = publish("13800000022", "求推荐片子");
        int author = post.userId;

        UserBean fan = ServerCall.signUp("13800000023");
        ServerCall<Object> follow = new ServerCall<Object>() {};
        ServerCall.users().setFollowStatus(author, 1, follow);
        follow.await();
        ServerCall<Integer> comment = new ServerCall<Integer>() {};
        ServerCall.posts().addComment(post.cId, "看《寻梦环游记》", comment);
        comment.await();

        ServerCall<List<CaseFansBean>> follows = new ServerCall<List<CaseFansBean>>() {};
        ServerCall.users().getCaseFans(fan.userId, 1, 20, follows);
        assertEquals(author, follows.await().get(0).attentionUserId);

        ServerCall.logIn("13800000022");
        ServerCall<LikeCountBean> counts = new ServerCall<LikeCountBean>() {};
        ServerCall.users().getUnreadCounts(counts);
        assertTrue(counts.await().playCount > 0);
    }

    @Test
    public void signInWeekMarksToday() throws Exception {
        ServerCall.signUp("13800000024");
        ServerCall<List<SignWeekBean>> week = new ServerCall<List<SignWeekBean>>() {};
        ServerCall.users().signToday(week);
        boolean signed = false;
        for (SignWeekBean day : week.await()) signed |= day.status == 1;
        assertTrue(signed);
    }

    private static DynamicBean publish(String phone, String content) throws Exception {
        ServerCall.signUp(phone);
        Map<String, Object> post = new HashMap<>();
        post.put("content", content);
        post.put("topicName", "");
        ServerCall.of(ServerCall.users().postRequest(post)).await();
        ServerCall<List<DynamicBean>> mine = new ServerCall<List<DynamicBean>>() {};
        ServerCall.posts().getRecommendedDynamics(1, 1, 0, 0, "", mine);
        return mine.await().get(0);
    }
}
