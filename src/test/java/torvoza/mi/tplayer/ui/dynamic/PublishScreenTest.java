/*
 * Publishes a post with two pictures through PublishActivity, using a fake media store. Gallery is
 * a ContentProvider registered under the "media" authority. It serves cursor rows and file
 * descriptors for JPEGs that picture() writes into the DCIM folder. The test taps the publish
 * screen's single media cell to start the picker, selects two grid entries and confirms, then
 * passes the picker's result back to the publish screen. It then types the text and publishes,
 * waits for the success toast, and reads the first feed entry to check its text and picture count.
 */
package torvoza.mi.tplayer.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.common.data.bean.DynamicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.data.api.ServerCall;
import torvoza.mi.tplayer.Launcher;

/** A post with two pictures chosen in the picker: both are decoded, uploaded and published with the text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishScreenTest {

    /** The device's media store holding the pictures in the camera folder. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates can see the files the test
         * adds; the entry at index i is served as _id i+1 and as the uri segment i+1.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A uri ending in "2" yields one row for pictures.get(1) with _id 2, while one ending
            // in "file" yields a row for every picture. Requested columns other than _id,
            // mime_type, _size and _data get 0.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < pictures.size(); i++) {
                if (!uri.getLastPathSegment().equals(String.valueOf(i + 1)) && !uri.getLastPathSegment().equals("file")) continue;
                List<Object> row = new ArrayList<>();
                for (String column : projection) {
                    row.add(column.equals("_id") ? i + 1 : column.equals("mime_type") ? "image/jpeg" : column.equals("_size")
                            ? pictures.get(i).length() : column.equals("_data") ? pictures.get(i).getAbsolutePath() : 0);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The last uri segment is read as a 1-based index, so ".../2" opens the second picture
            // read-only; a segment that is not a number throws NumberFormatException.
            return ParcelFileDescriptor.open(pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update below report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File picture(String name, int color) throws Exception {
        // The file goes into the public DCIM folder; mkdirs creates that folder when it is absent.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        file.getParentFile().mkdirs();
        // A 64x48 bitmap filled with one colour and stored as JPEG at quality 90, so each file is
        // a small, decodable image with its own colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aPostWithTwoPickedPicturesIsPublished() throws Exception {
        ServerCall.signUp("13900000621");
        Gallery.pictures.add(picture("sea.jpg", 0xff2266cc));
        Gallery.pictures.add(picture("grass.jpg", 0xff33aa44));
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Launcher.grantPermissions();
        // Camera and storage-read permissions are granted on the shadow application, in addition
        // to whatever Launcher.grantPermissions grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");

        Activity publish = Launcher.open(new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
        RecyclerView media = (RecyclerView) Launcher.find(publish.getWindow().getDecorView(), RecyclerView.class);
        // Before any pick, the media list has a single child, and tapping it opens the picker.
        assertTrue(Launcher.runUntil(() -> media.getChildCount() == 1, 5000));
        media.getChildAt(0).performClick();

        // The publish screen starts the picker for a result; once that intent is queued, the test
        // opens the picker from it.
        assertTrue(Launcher.runUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null, 5000));
        Intent pick = Launcher.nextStarted(publish);
        Activity picker = Launcher.open(pick);
        RecyclerView grid = (RecyclerView) Launcher.find(picker.getWindow().getDecorView(), RecyclerView.class);
        // With two pictures the grid has three children; the test taps children 1 and 2 and leaves
        // child 0 untouched.
        assertTrue(Launcher.runUntil(() -> grid.getChildCount() == 3, 5000));
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        // The confirm label carries the number of selected items, "(2)" here, and tapping it
        // should finish the picker.
        Launcher.findText(picker.getWindow().getDecorView(), "使用(2)").performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the publish screen by hand.
        shadowOf(publish).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three children are expected now: the two chosen pictures plus the cell that was there
        // before.
        assertTrue(Launcher.runUntil(() -> media.getChildCount() == 3, 5000));

        ((EditText) Launcher.find(publish.getWindow().getDecorView(), EditText.class)).setText("海边和草地");
        Launcher.findText(publish.getWindow().getDecorView(), "发布").performClick();
        // The wait is long because both pictures are uploaded before the post is sent.
        assertTrue(Launcher.runUntil(() -> "动态发布成功，请刷新列表查看！".equals(ShadowToast.getTextOfLatestToast()), 30000));
        ServerCall<List<DynamicBean>> feed = new ServerCall<List<DynamicBean>>() {};
        ServerCall.posts().getRecommendedDynamics(1, 1, 0, 0, "", feed);
        DynamicBean post = feed.await().get(0);
        assertEquals("海边和草地", post.content);
        assertEquals(2, post.imgPath.size());
    }
}
