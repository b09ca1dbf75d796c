package torvoza.mi.tplayer.pickerimage;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import torvoza.mi.tplayer.ui.image.MatisseCustomActivity;

/**
 * The old image picker: picking is handed on to the newer picker (MatisseCustomActivity), whose
 * result SendImageHelper reads.
 */
public class PickImageActivity {

    /**
     * @param from       1 = from the album
     * @param outPath    file for a camera shot
     * @param multiSelect whether several images may be picked, at most maxCount
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean isSupportOriginal, boolean crop, int outputX, int outputY) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(multiSelect ? maxCount : 1);
        activity.startActivityForResult(new Intent(activity, MatisseCustomActivity.class), requestCode);
    }
}
