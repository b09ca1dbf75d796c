package torvoza.mi.tplayer.utils.photochoose;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera or picks one from the album; the screen hands its activity result
 * to onActivityResult, which tells the listener the photo's Uri (or that it was cancelled).
 */
public class PhotoUtils {
    public static final int INTENT_TAKE = 2;
    public static final int INTENT_SELECT = 4;
    private final OnPhotoResultListener onPhotoResultListener;
    private Uri photoUri;

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }

    public PhotoUtils(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    /**
     * The camera writes through the app's FileProvider; the listener gets the file's own Uri.
     */
    public void takePicture(Activity activity) {
        File photo = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        photoUri = Uri.fromFile(photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, INTENT_TAKE);
    }

    public void selectPicture(Activity activity) {
        photoUri = null;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, INTENT_SELECT);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            onPhotoResultListener.onPhotoCancel();
            return;
        }
        Uri uri = requestCode == INTENT_SELECT && data != null ? data.getData() : photoUri;
        if (uri != null) onPhotoResultListener.onPhotoResult(uri);
        else onPhotoResultListener.onPhotoCancel();
    }
}
