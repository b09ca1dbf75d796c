/*
 * Customises the Matisse media picker and wraps its launch in RxJava Singles that request
 * permissions, configure the picker, start it and turn its activity result into a list of URIs or
 * file paths. Each pick function runs the same chain: a permission request, then a guard that
 * fails the Single when storage reading is denied, then a configure call that sets up Matisse
 * before the activity is started, then a mapper that yields an empty list when the picker does not
 * return RESULT_OK. The activity itself intercepts the picker's own preview launch and sends it to
 * an external video player or SeeImageActivity. A separate helper builds a UCrop intent that
 * writes the cropped image to a new file.
 */
package torvoza.mi.tplayer.ui.image

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.net.rx.ThreadTransformers
import app.util.ActivityResultFragment
import app.util.FileUtils
import app.util.PermissionRequestFragment
import com.common.data.BaseApp
import com.common.data.bean.common.ActivityResult
import com.common.data.bean.common.PermissionResult
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.ui.SelectedPreviewActivity
import com.zhihu.matisse.ui.MatisseActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.SelectionCreator
import io.reactivex.functions.Function
import io.reactivex.Single
import torvoza.mi.tplayer.R
import ui.matisse.MediaSelectionFilter
import java.io.IOException
import kotlin.math.min

/**
 * Every pick function below launches this subclass, so the preview override applies to all of
 * them.
 */
class MatisseCustomActivity : MatisseActivity() {
    // Previewing the selection opens videos in an external player and images in SeeImageActivity
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        // Only launches aimed at SelectedPreviewActivity are intercepted; every other intent
        // reaches the superclass unchanged in the else branch.
        if (intent?.component?.className == SelectedPreviewActivity::class.java.name) {
            // The selection is read from the bundle keys the preview intent carries; a missing
            // bundle or list becomes an empty list, so the size check below still works.
            val itemList = intent?.getBundleExtra(
                "extra_default_bundle"
            )?.getParcelableArrayList<Item>(
                "state_selection"
            ) ?: arrayListOf()
            when (itemList.size) {
                // With nothing selected, no viewer is opened and the preview request is dropped.
                0 -> return
                // A single video is viewed without waiting for a result; if no app handles
                // ACTION_VIEW, the original preview intent is passed to the superclass with the
                // original requestCode.
                1 -> if (itemList[0].isVideo) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setDataAndType(itemList[0].uri, "video/*")
                    try {
                        startActivity(i)
                    } catch (anf: ActivityNotFoundException) {
                        super.startActivityForResult(intent, requestCode)
                    }
                    // Returning here stops the single video from also being mapped to a path and
                    // opened as an image below.
                    return
                }
            }

            // Reached for one image or for any two or more items. Each URI is turned into a file
            // path because SeeImageActivity is given paths, so three selected items open as a
            // three-path list at index 0.
            itemList.map {
                FileUtils.uriToPath(it.uri)
            }.toCollection(ArrayList()).run {
                if (size == 1) {
                    SeeImageActivity.startSingleImage(this@MatisseCustomActivity, null, get(0))
                } else {
                    SeeImageActivity.startImageListWithThumbs(this@MatisseCustomActivity, null, this, null, 0)
                }
            }

        } else {
            super.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * The pick functions configure Matisse and then start this activity through
     * ActivityResultFragment, which supplies the ActivityResult the mappers read.
     */
    companion object {
        var cropEnabled = false
        var cropUri: Uri? = null
        var isVideo = false
        var videoUri: Uri? = null

        /**
         * count is forwarded as pickImagesWithCamera's resultCode, which ends up in maxSelectable,
         * so it sets how many images can be chosen.
         */
        fun selectImages(activity: AppCompatActivity, count: Int) = pickImagesWithCamera(activity, count)

        /**
         * Configures an image-only picker, and requestCode goes to maxSelectable, so it acts as
         * the selection limit. Callers ignore the returned creator and start the activity right
         * after this call, so the configuration must be applied before that launch.
         */
        private fun configureImagePicker(
            activity: Matisse,
            showCamera: Boolean,
            requestCode: Int
        ): SelectionCreator {
            return activity.choose(MimeType.ofImage())
                .countable(true)
                .capture(showCamera)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(false, BaseApp.getInstance().packageName + ".fileprovider"))
                .maxSelectable(requestCode)

                .spanCount(3)
                .addFilter(CustomGifSizeFilter(160, 160, 5 * 1024 * 1024))
                .thumbnailScale(0.5f)
                .showSingleMediaType(true)
                .showPreview(false)
                .imageEngine(com.zhihu.matisse.engine.impl.PicassoEngine())
        }

        /**
         * Same setup as configureImagePicker, but for every MIME type and with an extra
         * MediaSelectionFilter.
         */
        private fun configureAllMediaPicker(
            matisse: Matisse,
            showCamera: Boolean,
            requestCode: Int
        ): SelectionCreator {
            // One filter instance serves both the listener and addFilter, so mode changes made on
            // selection affect later filtering. The mode is the smaller of the path and URI
            // counts: 2 URIs and 2 paths give mode 2.
            val mediaFilter = MediaSelectionFilter()
            return matisse.choose(MimeType.ofAll())
                .countable(true)
                .capture(showCamera)
                .theme(R.style.Matisse_Dracula)
                .setOnSelectedListener { uriList, pathList ->
                    mediaFilter.setMode(min(pathList.size, uriList.size))
                }
                .addFilter(mediaFilter)
                .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(false, BaseApp.getInstance().packageName + ".fileprovider"))
                .maxSelectable(requestCode)

                .spanCount(3)
                .addFilter(CustomGifSizeFilter(160, 160, 5 * 1024 * 1024))
                .thumbnailScale(0.5f)
                .showSingleMediaType(true)
                .showPreview(false)
                .imageEngine(com.zhihu.matisse.engine.impl.PicassoEngine())
        }

        /**
         * Builds the UCrop intent but does not start it. The function is declared to throw
         * IOException, so callers must handle a failure while preparing the output file.
         */
        @Throws(IOException::class)
        fun buildCropIntent(activity: Activity, srcUri: Uri, width: Int, height: Int): Intent {

            // Output goes to a new file in the crop directory, named by the current time in
            // milliseconds. The file is created before its URI is handed to UCrop.
            val cropFile = FileUtils.getDirPath("crop") + "/${System.currentTimeMillis()}.jpg"
            FileUtils.createFile(cropFile)
            val crop = UCrop.of(srcUri, FileUtils.pathToUri(cropFile))
                .withOptions(UCrop.Options().also {
                    // width and height set both the aspect ratio and the maximum output size; for
                    // example, 400 and 300 give a 4:3 crop no larger than 400 by 300 pixels.
                    it.withAspectRatio(width.toFloat(), height.toFloat())
                    it.withMaxResultSize(width, height)
                    // The toolbar and status bar use colorPrimary, while toolbar widgets and
                    // active controls use the dracula colour resources, in line with the
                    // Matisse_Dracula picker theme.
                    it.setToolbarColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorPrimary
                        )
                    )
                    it.setStatusBarColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.colorPrimary
                        )
                    )
                    it.setToolbarWidgetColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dracula_background
                        )
                    )
                    it.setActiveControlsWidgetColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.dracula_selected
                        )
                    )
                })
            return crop.getIntent(activity)
        }

        /**
         * Picks a single image and emits content URIs. A denied storage permission makes the
         * Single fail with the guard's RuntimeException, and a cancelled picker emits an empty
         * list.
         */
        fun pickImageUris(activity: AppCompatActivity): Single<ArrayList<Uri>> {
            return PermissionRequestFragment.forActivity(activity)
                .requestPermissionsDirect(Manifest.permission.READ_EXTERNAL_STORAGE)
                .map(StoragePermissionGuard)
                .flatMap {
                    val matisse = Matisse.from(activity)
                    // No camera entry is shown, and at most 1 image can be selected.
                    configureImagePicker(matisse, false, 1)
                    ActivityResultFragment.forActivity(activity)
                        .startActivityWithExtras(MatisseCustomActivity::class.java, null)
                }
                .map(ResultToUriList)
                .compose(ThreadTransformers.singleMainThread())
        }

        /**
         * Picks several images with camera capture and emits file paths, with resultCode as the
         * selection limit.
         */
        fun pickImagesWithCamera(
            activity: AppCompatActivity,
            resultCode: Int
        ): Single<ArrayList<String>> {
            return PermissionRequestFragment.forActivity(activity)
                .requestPermissionsDirect(
                    // 摄像头权限
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .map(StorageAndCameraPermissionGuard)
                .flatMap {
                    val matisse = Matisse.from(activity)
                    // Only a denied storage permission stops the chain; a denied camera permission
                    // only sets the showCamera flag here.
                    configureImagePicker(
                        matisse,
                        // 授权失败就把摄像头入口关掉
                        Manifest.permission.CAMERA !in it.deniedPermissionExplain,
                        resultCode
                    )
                    ActivityResultFragment.forActivity(activity)
                        .startActivityWithExtras(MatisseCustomActivity::class.java, null)
                }
                .map(ResultToPathList)
                .compose(ThreadTransformers.singleMainThread())
        }

        /**
         * Like pickImagesWithCamera, but any media type can be chosen through
         * configureAllMediaPicker; resultCode again sets the limit, and the result is a list of
         * file paths.
         */
        fun pickAllMediaWithCamera(
            activity: AppCompatActivity,
            resultCode: Int
        ): Single<ArrayList<String>> {
            return PermissionRequestFragment.forActivity(activity)
                .requestPermissionsDirect(
                    // 摄像头权限
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .map(StoragePermissionGuardAlt)
                .flatMap {
                    val matisse = Matisse.from(activity)
                    configureAllMediaPicker(
                        matisse,
                        // 授权失败就把摄像头入口关掉
                        Manifest.permission.CAMERA !in it.deniedPermissionExplain,
                        resultCode
                    )
                    ActivityResultFragment.forActivity(activity)
                        .startActivityWithExtras(MatisseCustomActivity::class.java, null)
                }
                .map(PathListResult)
                .compose(ThreadTransformers.singleMainThread())
        }

        /**
         * Turns the picker result into the selected URIs; any result code other than RESULT_OK,
         * such as a cancel, yields an empty list rather than an error.
         */
        object ResultToUriList : Function<ActivityResult, ArrayList<Uri>> {
            override fun apply(t: ActivityResult): ArrayList<Uri> {
                return if (t.resultCode == Activity.RESULT_OK) {
                    Matisse.obtainResult(t.data) as ArrayList<Uri>
                } else {
                    ArrayList()
                }
            }
        }

        /**
         * Same as ResultToUriList but reads file paths; used by pickImagesWithCamera.
         */
        object ResultToPathList : Function<ActivityResult, ArrayList<String>> {
            override fun apply(t: ActivityResult): ArrayList<String> {
                return if (t.resultCode == Activity.RESULT_OK) {
                    Matisse.obtainPathResult(t.data) as ArrayList<String>
                } else {
                    ArrayList()
                }
            }
        }

        /**
         * Same logic as ResultToPathList; used by pickAllMediaWithCamera.
         */
        object PathListResult : Function<ActivityResult, ArrayList<String>> {
            override fun apply(t: ActivityResult): ArrayList<String> {
                return if (t.resultCode == Activity.RESULT_OK) {
                    Matisse.obtainPathResult(t.data) as ArrayList<String>
                } else {
                    ArrayList()
                }
            }
        }

        /**
         * Returns the permission result unchanged when storage reading was granted and throws
         * otherwise, which turns the Single into an error before the picker is configured or
         * launched.
         */
        object StoragePermissionGuard :
            Function<PermissionResult, PermissionResult> {
            override fun apply(t: PermissionResult): PermissionResult {
                return t.also {
                    if (Manifest.permission.READ_EXTERNAL_STORAGE in t.deniedPermissionExplain) {
                        throw RuntimeException("缺少必要权限，无法打开相册！")
                    }
                }
            }
        }

        /**
         * Checks only READ_EXTERNAL_STORAGE, like StoragePermissionGuard, so a denied camera
         * permission passes through and is handled downstream by hiding the camera entry.
         */
        object StorageAndCameraPermissionGuard :
            Function<PermissionResult, PermissionResult> {
            override fun apply(t: PermissionResult): PermissionResult {
                return t.also {
                    if (Manifest.permission.READ_EXTERNAL_STORAGE in t.deniedPermissionExplain) {
                        throw RuntimeException("缺少必要权限，无法打开相册！")
                    }
                }
            }
        }

        /**
         * The same storage-only check, used by pickAllMediaWithCamera.
         */
        object StoragePermissionGuardAlt :
            Function<PermissionResult, PermissionResult> {
            override fun apply(t: PermissionResult): PermissionResult {
                return t.also {
                    if (Manifest.permission.READ_EXTERNAL_STORAGE in t.deniedPermissionExplain) {
                        throw RuntimeException("缺少必要权限，无法打开相册！")
                    }
                }
            }
        }
    }
}
