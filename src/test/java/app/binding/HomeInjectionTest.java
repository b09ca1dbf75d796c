/*
 * Starts the home activity under Robolectric with a signed-up user and checks, by reflection, that
 * injection filled the activity's two presenter fields and the presenter field of the fragment
 * tagged "room". Class names are compared as strings.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.ui.home.HomeActivity;

/**
 * The application's component (Hilt_MyApp builds AppComponent) injects the home screen and its
 * first tab when Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeInjectionTest {

    @Test
    public void homeAndItsRoomTabGetTheirPresentersFromTheComponent() throws Exception {
        // Points the app at the test server before the activity reads its settings.
        Launcher.useStandInServer();
        // Home expects a signed-in user, so the session must exist before the activity is built.
        ServerCall.signUp("13900000102");
        Class<HomeActivity> home = HomeActivity.class;
        // setup() takes the activity through create, start and resume, which is where injection
        // and the first tab happen.
        Activity activity = Robolectric.buildActivity(home).setup().get();

        assertEquals("app.presenter.RoomEntryPresenter", home.getField("presenter").get(activity).getClass().getName());
        assertEquals("app.presenter.UnreadCountPresenter", home.getField("msgPresenter").get(activity).getClass().getName());
        // Returns null if the first tab was never added under this tag, and the next line then
        // fails.
        Fragment rooms = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("room");
        assertEquals("app.presenter.RoomListPresenter", rooms.getClass().getField("presenter").get(rooms).getClass().getName());
    }
}
