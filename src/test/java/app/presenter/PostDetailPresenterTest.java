/*
 * One user posts, and the post is found through the recommended feed. A second user then signs up,
 * opens the post's detail, comments, praises it and loads the praise list; each result is checked
 * against the reader's id. Both view stubs push the callbacks they record into the one list seen.
 * next() pumps the main looper until an entry arrives and removes the oldest entry, so results are
 * read in the order the presenters delivered them.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.data.bean.CommBean;
import com.common.data.bean.DynamicBean;
import com.common.data.bean.PraiseBean;
import com.common.data.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.api.ServerCall;

/** Post detail: another user opens a post, comments on it and praises it; the praise tab lists them. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailPresenterTest {
    /**
     * Holds beans, the markers "praised", "unpraised" and "none", and copies of praise lists, in
     * arrival order.
     */
    private final List<Object> seen = new ArrayList<>();

    private final DynamicPresenter.DynamicView detail = new DynamicPresenter.DynamicView() {
        public void onCommentAdded(CommBean comment) { seen.add(comment); }
        // A null detail is recorded as "none", so the test can assert on a post that does not
        // exist, as its last step does.
        public void showDynamicDetail(DynamicBean dynamic) { seen.add(dynamic == null ? "none" : dynamic); }
        public void onPraiseSuccess() { seen.add("praised"); }
        public void onFollowSuccess() { }
        public void onUnfollowSuccess() { }
        public void onDeleteSuccess() { }
        public void onUnpraiseSuccess() { seen.add("unpraised"); }
        public void showMsg(String msg) { }
        public void showProgress(String msg) { }
        public void hideProgress() { }
    };

    private final PraisePresenter.PraiseView2 praises = new PraisePresenter.PraiseView2() {
        // Stores a copy of the list as it was when shown.
        public void showPraises(List<? extends PraiseBean> list) { seen.add(list == null ? "none" : new ArrayList<>(list)); }
        public void showMsg(String msg) { }
        public void showProgress(String msg) { }
        public void hideProgress() { }
    };

    @Test
    public void aReaderCommentsAndPraisesAndIsListedAmongThePraises() throws Exception {
        ServerCall.signUp("13900000221");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "周末一起看《千与千寻》");
        post.put("topicName", "");
        ServerCall.of(ServerCall.users().postRequest(post)).await();
        ServerCall<List<DynamicBean>> feed = new ServerCall<List<DynamicBean>>() {};
        ServerCall.posts().getRecommendedDynamics(1, 1, 0, 0, "", feed);
        // Takes the first entry of the feed as the post just made.
        DynamicBean mine = feed.await().get(0);

        // Signing up the reader makes it the current session. The comment and the praise are
        // therefore made as the reader, which the userId checks confirm.
        UserBean reader = ServerCall.signUp("13900000222");
        DynamicPresenter presenter = new DynamicPresenter(ServerCall.posts());
        presenter.attachView(null, detail);
        presenter.loadDynamicDetail(mine.cId);
        DynamicBean shown = (DynamicBean) next();
        assertEquals("周末一起看《千与千寻》", shown.content);

        presenter.addComment(shown.cId, shown.userId, "算我一个");
        CommBean comment = (CommBean) next();
        assertEquals(reader.userId, comment.userId);
        presenter.praiseDynamic(shown.cId, shown.userId, 1);
        assertEquals("praised", next());

        PraisePresenter praise = new PraisePresenter(ServerCall.posts());
        praise.attachView(null, praises);
        praise.loadPraises(shown.cId, 1, 20);
        List<?> list = (List<?>) next();
        assertEquals(reader.userId, ((PraiseBean) list.get(0)).userId);

        // An id 1000 past the post's id is expected to match no post. The view then receives null,
        // which is recorded as "none".
        presenter.loadDynamicDetail(shown.cId + 1000);
        assertEquals("none", next());
    }

    /**
     * Tries up to 1000 rounds, each one an idle of the main looper and a 10 ms sleep, so about 10
     * seconds in all. If nothing has arrived by then, remove(0) throws IndexOutOfBoundsException
     * and the test fails.
     */
    private Object next() throws Exception {
        for (int i = 0; i < 1000 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return seen.remove(0);
    }
}
