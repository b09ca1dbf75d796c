/*
 * Opens one screen at a time through Launcher against the test server. The accounts come from
 * ServerCall; the later sign-up is the session each screen runs as. Each test checks what is
 * visible on screen and taps views by their exact text, the way a user would. shows waits until
 * every given text is visible at the same moment. tap clicks the first shown TextView whose whole
 * text matches, then idles the main looper once. Some tests also read views directly through the
 * bindings the screens set up.
 */
package torvoza.mi.tplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.binding2.EditPageBinding;
import app.binding2.HomeBottomBinding;
import app.binding2.StatsBinding;
import app.data.api.ServerCall;
import com.common.data.bean.DynamicBean;
import com.common.data.bean.UserBean;
import torvoza.mi.tplayer.ui.chat.ChatInfoActivity;
import torvoza.mi.tplayer.ui.dynamic.PublishActivity;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.ui.user.UserInfoActivity;

/**
 * Screens that set their binding's variables from Kotlin (binding.user = bean, page = n, caption =
 * "0/500") and the views those variables are bound to: the user page, chat settings, the messages
 * tab's unread counters and the publish screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BoundScreensTest {
    /**
     * The limit used by every wait in this class, 15 seconds.
     */
    private static final long WAIT = 15000;

    private static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        // Copies the extras into a new intent, sets the screen as its component, and has Launcher
        // build and set up the activity.
        return Launcher.open(new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen));
    }

    private static boolean shows(Activity activity, String... texts) throws InterruptedException {
        // Each given text must equal one whole trimmed visible text. The check is repeated on
        // every looper round until all texts are present or WAIT runs out.
        BooleanSupplier all = () -> Launcher.visibleTexts(activity).containsAll(Arrays.asList(texts));
        return Launcher.runUntil(all, WAIT);
    }

    /** The shown text view that reads exactly that text, as a person taps it. */
    private static void tap(View view, String text) {
        View found = labelled(view, text);
        assertTrue("no view reads " + text, found != null);
        found.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View labelled(View view, String text) {
        // A subtree whose root is not shown is skipped, so a hidden view with the same label is
        // never clicked. The search is depth-first and the first match wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = labelled(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theUserPageShowsTheUserAndItsButtonsDoWhatTheyRead() throws Exception {
        Launcher.useStandInServer();
        UserBean other = ServerCall.signUp("13900000401");
        ServerCall.signUp("13900000402");
        // The viewed user is the first sign-up; the page runs as the second.
        Activity page = open(UserInfoActivity.class, new Intent().putExtra("userId", other.userId));
        assertTrue(shows(page, other.nickname, "ID: " + other.userId, "关注", "加好友"));

        tap(page.getWindow().getDecorView(), "关注");
        // After the tap, the label 关注 is expected to be replaced by 已关注.
        assertTrue(shows(page, "已关注"));
        tap(page.getWindow().getDecorView(), "点击编辑备注名");
        // nextStarted only peeks at the started intent and does not remove it from the queue.
        assertEquals("torvoza.mi.tplayer.ui.user.UserInfoSettingActivity", Launcher.nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void chatSettingsShowTheNicknameAndBlockOnTheBlockLabel() throws Exception {
        Launcher.useStandInServer();
        UserBean other = ServerCall.signUp("13900000403");
        ServerCall.signUp("13900000404");
        Activity settings = open(ChatInfoActivity.class, new Intent().putExtra("bean", other));
        assertTrue(shows(settings, other.nickname, "关注", "加好友", "拉黑"));

        tap(settings.getWindow().getDecorView(), "拉黑");
        // visibleTexts also reads the dialog that is shown. The question must include the nickname
        // inside the quotation marks.
        assertTrue(Launcher.visibleTexts(settings).contains("确定要将“" + other.nickname + "”加入黑名单中吗？"));
    }

    @Test
    public void deletingAFriendInChatSettingsOffersAddingAgain() throws Exception {
        Launcher.useStandInServer();
        UserBean friend = ServerCall.signUp("13900000408");
        ServerCall.signUp("13900000409");
        // Setting isFirend to 1 on the bean before the screen opens makes it start in the friend
        // state, which offers 删除好友.
        friend.isFirend = 1;
        Activity settings = open(ChatInfoActivity.class, new Intent().putExtra("bean", friend));
        assertTrue(shows(settings, "删除好友"));

        tap(settings.getWindow().getDecorView(), "删除好友");
        // Confirming in the dialog is expected to change the screen back to offering 加好友.
        tap(Launcher.shownDialog().getWindow().getDecorView(), "确定");
        assertTrue(shows(settings, "加好友"));
    }

    @Test
    public void theMessagesTabCountsUnreadCommentsPraiseAndNotices() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000405");
        UserBean me = ServerCall.signUp("13900000406");
        Map<String, Object> post = new HashMap<>();
        post.put("content", "今晚看什么");
        ServerCall.of(ServerCall.users().postRequest(post)).await();
        ServerCall<List<DynamicBean>> mine = new ServerCall<List<DynamicBean>>() {};
        ServerCall.posts().getUserDynamics(1, 10, me.userId, mine);
        // The post's id is read from the user's own list, so the other account can comment on this
        // post and praise it.
        int postId = mine.await().get(0).cId;
        // Another user comments three times and praises the post once; the follow is my second notice after the welcome.
        ServerCall.logIn("13900000405");
        for (int i = 0; i < 3; i++) {
            ServerCall<Integer> comment = new ServerCall<Integer>() {};
            ServerCall.posts().addComment(postId, "看老电影" + i, comment);
            comment.await();
        }
        ServerCall<Object> praise = new ServerCall<Object>() {};
        // The test uses setCommentStatus with 1 as the praise on the post.
        ServerCall.posts().setCommentStatus(postId, me.userId, 1, praise);
        praise.await();
        ServerCall<Object> follow = new ServerCall<Object>() {};
        ServerCall.posts().followUser(me.userId, follow);
        follow.await();
        ServerCall.logIn("13900000406");

        FragmentActivity home = (FragmentActivity) open(HomeActivity.class, new Intent());
        // The home tab bar's binding is found through the frame_layout view. Clicking its messages
        // view brings up the fragment tagged "msg".
        HomeBottomBinding tabs = DataBindingUtil.findBinding(home.findViewById(R.id.frame_layout));
        tabs.msgView.performClick();
        StatsBinding counters = DataBindingUtil.getBinding(home.getSupportFragmentManager().findFragmentByTag("msg").getView());
        assertTrue(Launcher.runUntil(() -> counters.likeText.isShown() && counters.fanText.isShown(), WAIT));
        // 3 matches the three comments, 1 the single praise, and 2 the welcome notice plus the
        // follow.
        assertEquals("3", counters.likeText.getText().toString());
        assertEquals("1", counters.fanText.getText().toString());
        assertEquals("2", counters.followText.getText().toString());
        // read comments and praise hide their counters; the notices' count stays under its own tab
        tap(counters.getRoot(), "评论");
        tap(counters.getRoot(), "点赞");
        // The wait ends when both counters are hidden and followText no longer has a layout
        // pending, so its position is settled before it is measured.
        assertTrue(Launcher.runUntil(() -> !counters.likeText.isShown() && !counters.fanText.isShown() && !counters.followText.isLayoutRequested(), WAIT));
        Launcher.screenshot(home, new File("target/msg-counters.png"));
        // The notices counter must sit under loadingText's tab.
        assertTrue(under(counters.followText, counters.loadingText));
    }

    /** The middle of the counter lies within its tab's width. */
    private static boolean under(View counter, View tab) {
        // Compares window x positions only; the counter's middle is its left edge plus half its
        // width. For example, a counter at x=200 with width 20 has its middle at 210, which lies
        // within a tab spanning 180 to 270 (x=180, width 90).
        int[] c = new int[2], t = new int[2];
        counter.getLocationInWindow(c);
        tab.getLocationInWindow(t);
        int middle = c[0] + counter.getWidth() / 2;
        return middle >= t[0] && middle < t[0] + tab.getWidth();
    }

    @Test
    public void thePublishScreenShowsTheChosenTopicAndCountsWhatIsTyped() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000407");
        Activity publish = open(PublishActivity.class, new Intent());
        // Takes the binding from the first EditText in the window, which is the binding the
        // publish screen set up.
        EditPageBinding binding = DataBindingUtil.findBinding(Launcher.find(publish.getWindow().getDecorView(), EditText.class));
        assertTrue(shows(publish, "0/500"));

        binding.subtitleView.performClick();
        // Tapping the subtitle asks the topic picker for a result. receiveResult then hands back
        // 老电影, as if the user had chosen it.
        ShadowActivity.IntentForResult asked = shadowOf(publish).getNextStartedActivityForResult();
        assertTrue(asked.intent.getComponent().getClassName().endsWith("PublishSelectTopicActivity"));
        shadowOf(publish).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("topicName", "老电影"));
        binding.inputView.setText("周末一起看");
        // "周末一起看" is five characters long, so the counter reads 5/500.
        assertTrue(shows(publish, "老电影", "5/500"));
    }
}
