/*
 * Checks the limits of MediaPickAdapter. An empty list shows one extra cell for adding. Pictures
 * fill up to nine, and at nine the add cell is gone. A single video leaves no room for anything
 * else.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a post (or the picture wall) may still take: nine pictures, or one video alone. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickAdapterTest {

    @Test
    public void theAddCellStaysUntilNinePictures() {
        MediaPickAdapter adapter = new MediaPickAdapter();
        adapter.setItems(new ArrayList<>());
        assertEquals(9, adapter.getMaxSelectCount());
        // With no items, the single counted item is the add cell.
        assertEquals(1, adapter.getItemCount());

        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 8; i++) pictures.add("/storage/emulated/0/DCIM/p" + i + ".jpg");
        adapter.addItems(pictures);
        assertEquals(1, adapter.getRemainingSlots());
        // Eight pictures plus the add cell make 9 items, with one slot left.
        assertEquals(9, adapter.getItemCount());

        adapter.addItems(Collections.singletonList("/storage/emulated/0/DCIM/p8.jpg"));
        assertEquals(0, adapter.getMaxSelectCount());
        // At nine pictures the count stays 9: the add cell is dropped and getMaxSelectCount is 0.
        assertEquals(9, adapter.getItemCount());
        assertFalse(adapter.isSingleVideo());
    }

    @Test
    public void oneVideoFillsThePost() {
        MediaPickAdapter adapter = new MediaPickAdapter();
        adapter.setItems(Collections.singletonList("/storage/emulated/0/DCIM/clip.mp4"));
        assertTrue(adapter.isSingleVideo());
        assertEquals(0, adapter.getMaxSelectCount());
        // The video alone counts as 1, with no add cell and nothing more to select.
        assertEquals(1, adapter.getItemCount());
    }
}
