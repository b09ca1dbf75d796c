/*
 * Runs a real UPnP control point inside the test process against the media renderer that
 * HomeActivity's start registers. The control point searches for media renderers and waits for the
 * app's one in its registry. It then calls the renderer's AVTransport service with
 * SetAVTransportURI and Play, each bounded by run. The control point is shut down in a finally
 * block. The test then checks that Home started the create-room dialog with the cast's title and
 * address, lays out the dialog's window and draws it. A second test posts the cast event twice and
 * checks that the count of bound service connections stays the same.
 */
package torvoza.mi.tplayer.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.data.bean.DlnaBean;
import com.zxt.dlna.dmr.ZxtMediaRenderer;

import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UDN;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.chat.RoomManager;
import app.data.api.ServerCall;
import app.util.RxBus;
import torvoza.mi.tplayer.Launcher;
import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity;
import torvoza.mi.tplayer.ui.home.HomeActivity;

/**
 * A video app on this machine casts to the app's renderer as a UPnP control point does: it searches the loopback
 * network for media renderers, sets the renderer's transport address with its metadata and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DlnaCastTest {
    /**
     * The title in dc:title and the address in res are what the dialog's name and uri extras are
     * compared against at the end.
     */
    private static final String DIDL = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
            + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
            + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>周末电影</dc:title>"
            + "<upnp:class>object.item.videoItem</upnp:class>"
            + "<res protocolInfo=\"http-get:*:video/mp4:*\">http://films.test/cast.mp4</res></item></DIDL-Lite>";

    @Test
    public void aCastFromAControlPointOpensTheCreateRoomDialog() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000791");
        // Starts with no room id held, the state in which this test expects a cast to open the
        // create-room dialog.
        RoomManager.get().clearRoomId();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // A jUPnP service with the Android configuration; it needs startup before its control
        // point can search or execute.
        UpnpService controlPoint = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
        controlPoint.startup();
        try {
            // Answers to the search fill the registry asynchronously, which is why the lookup
            // below is polled.
            controlPoint.getControlPoint().search(new UDADeviceTypeHeader(new UDADeviceType("MediaRenderer")));
            // the app's renderer, as its start registered it (other runs' renderers may answer on this machine too)
            UDN app = new ZxtMediaRenderer(1, home.getString(com.qq.e.R.string.app_name) + " (点我哟)", home).getDevice().getIdentity().getUdn();
            // The lookup relies on a renderer built with the same number, name and context
            // carrying the same UDN as the app's. The one-element array lets the lambda hand out
            // the device it found.
            RemoteDevice[] renderer = new RemoteDevice[1];
            assertTrue(Launcher.runUntil(() -> (renderer[0] = controlPoint.getRegistry().getRemoteDevice(app, true)) != null, 15000));
            // The friendly name carries the same suffix as the name given to the renderer above.
            assertTrue(renderer[0].getDetails().getFriendlyName().endsWith("(点我哟)"));
            // findService gives null when the renderer has no AVTransport service, which
            // assertNotNull turns into a clear failure.
            Service transport = renderer[0].findService(new UDAServiceType("AVTransport"));
            assertNotNull(transport);
            // The transport address and the DIDL metadata go in one action; a failed action throws
            // an AssertionError from its failure callback.
            run(controlPoint, new SetAVTransportURI(transport, "http://films.test/cast.mp4", DIDL) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                    throw new AssertionError(message);
                }
            });
            // Play goes only after SetAVTransportURI has finished, since run waits on each action.
            run(controlPoint, new Play(transport) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                    throw new AssertionError(message);
                }
            });
        } finally {
            // Runs even when an assertion fails, so the control point's threads and sockets do not
            // outlive the test.
            controlPoint.shutdown();
        }

        // Playing on the renderer makes Home start the dialog, which is read from Home's started
        // intents.
        assertTrue(Launcher.runUntil(() -> Launcher.nextStarted(home) != null, 15000));
        Intent dialog = Launcher.nextStarted(home);
        assertEquals(CreateRoomDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("周末电影", dialog.getStringExtra("name"));
        assertEquals("http://films.test/cast.mp4", dialog.getStringExtra("uri"));
        Activity shown = Launcher.open(dialog);
        View decor = shown.getWindow().getDecorView(); // a dialog window: laid out at its own size on the screen's width
        // The width is exactly the home window's and the height at most the home window's, so the
        // dialog window wraps its content. The window is laid out at the origin with its measured
        // size before it is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(home.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(home.getWindow().getDecorView().getHeight(), View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        Launcher.screenshot(shown, new File("target/dlna-cast-create-room.png"));
    }

    /**
     * Counts bound service connections after the first cast event and again after the second;
     * equal counts mean the second event added no binding.
     */
    @Test
    public void eachCastDialogLeavesOneRendererServiceBound() throws Exception {
        Launcher.useStandInServer();
        ServerCall.signUp("13900000795");
        Robolectric.buildActivity(HomeActivity.class).setup();
        RxBus.getInstance().post(new DlnaBean()); // as SelectAppDialog does each time it opens
        ShadowLooper.idleMainLooper();
        // The baseline is taken after the first post, so only the second post's effect is
        // measured.
        int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        RxBus.getInstance().post(new DlnaBean());
        ShadowLooper.idleMainLooper();
        assertEquals(bound, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    /**
     * execute returns a Future. get blocks until the action ends, and throws a TimeoutException
     * after 10 seconds without an answer.
     */
    private static void run(UpnpService controlPoint, ActionCallback action) throws Exception {
        controlPoint.getControlPoint().execute(action).get(10, TimeUnit.SECONDS);
    }
}
