/*
 * Checks the two pager pages of the add-movie screen. Before each test a new user is registered,
 * one web nav entry is stored for that user on the server, and the screen is started, so the nav
 * page has a known site to show. The tests then wait for visible texts. The nav page must list the
 * stored entry and one added through the add dialog. The history page must show a row written
 * straight into the local database, which a long press and a confirmation must then remove from
 * both the screen and the database.
 */
package torvoza.mi.tplayer.ui.room.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.chat.DatabaseHolder;
import app.data.api.ServerCall;
import com.common.data.bean.WebHistoryBean;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.room.AddMovieActivity;

/**
 * The add-movie screen's two pages: the user's web navigation list from the server and the pages
 * visited in the in-app browser, kept in the local database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebListsTest {
    /**
     * Upper bound in ms for every wait.
     */
    private static final long WAIT = 15000;
    /**
     * Counts setUp calls so each one signs up a different number, e.g. 13900000320 and then
     * 13900000321; the eleventh call gets 139000003210.
     */
    private static int users;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("1390000032" + users++);
        ServerCall<Object> added = new ServerCall<Object>() {};
        ServerCall.users().addWebNav("片库", "https://films.example/", added);
        added.await();
        // The screen is built only after the nav entry is stored on the server.
        screen = Robolectric.buildActivity(AddMovieActivity.class).setup().get();
    }

    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        return Launcher.runUntil(condition, WAIT);
    }

    private boolean shows(String text) {
        return Launcher.visibleTexts(screen).contains(text);
    }

    /**
     * Searches each page the pager has created for a view with that text and returns null if none
     * shows it; a page that has not been created cannot match.
     */
    private View historyRow(String title) {
        ViewGroup pager = (ViewGroup) Launcher.find(screen.getWindow().getDecorView(), ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View row = Launcher.findText(pager.getChildAt(i), title);
            if (row != null) return row;
        }
        return null;
    }

    /**
     * Counts the database rows with that title; duplicates count separately, so 0 means every copy
     * is gone.
     */
    private static int stored(String title) {
        int n = 0;
        for (WebHistoryBean bean : DatabaseHolder.getInstance().getRoomDao().getAll()) if (title.equals(bean.title)) n++;
        return n;
    }

    @Test
    public void theNavPageListsTheUsersSites() throws Exception {
        assertTrue(runUntil(() -> shows("片库")));
    }

    @Test
    public void aSiteAddedWithTheAddButtonJoinsTheList() throws Exception {
        assertTrue(runUntil(() -> shows("片库")));
        // The name field is the dialog's first EditText, and the address is taken as the next
        // child in the same parent, so the dialog's layout order matters.
        Launcher.findText(screen.getWindow().getDecorView(), "添加网址").performClick();
        assertTrue(runUntil(() -> Launcher.shownDialog() != null));
        Dialog add = Launcher.shownDialog();
        EditText name = (EditText) Launcher.find(add.getWindow().getDecorView(), EditText.class);
        name.setText("影院");
        ViewGroup form = (ViewGroup) name.getParent();
        ((EditText) form.getChildAt(form.indexOfChild(name) + 1)).setText("https://cinema.example/");
        // first_desc confirms the dialog; the new site must then appear in the list.
        add.findViewById(R.id.first_desc).performClick();
        assertTrue(runUntil(() -> shows("影院")));
    }

    @Test
    public void theHistoryPageListsVisitedPagesAndALongPressDeletesOne() throws Exception {
        // Written straight into the local database, as a visited page would be stored.
        DatabaseHolder.getInstance().getRoomDao().insert(new WebHistoryBean("海上钢琴师", "https://films.example/1900"));
        ((ViewPager) Launcher.find(screen.getWindow().getDecorView(), ViewPager.class)).setCurrentItem(1);
        // Page 1 is the history page, which must show the inserted row.
        assertTrue(runUntil(() -> shows("海上钢琴师")));

        // historyRow returns the text view; the loop below climbs to the ancestor that is a direct
        // child of the RecyclerView, the item view that takes the long press.
        View row = historyRow("海上钢琴师");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        assertTrue(runUntil(() -> Launcher.shownDialog() != null));
        Dialog prompt = Launcher.shownDialog();
        // Confirms the delete; the row must leave the screen and then the database.
        prompt.findViewById(R.id.left_button).performClick();
        assertTrue(runUntil(() -> !shows("海上钢琴师")));
        assertTrue(runUntil(() -> stored("海上钢琴师") == 0));
    }
}
