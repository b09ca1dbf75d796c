/*
 * Publishes a post made of text, a place and either images or one video. publish builds a map of
 * the fields on the calling thread. An RxJava chain then moves to the io scheduler, transforms the
 * map through a ContactStatusMapper built from the file list, and sends it with UserRepository.
 * Results come back on the main looper for the view. processMedia screens local images, or the
 * video's first frame, with the strict adult-content check, throwing an ApiException on a hit. It
 * writes the uploaded keys into the map under imgPath, smallImgPath and videoPath.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.common.data.BaseApp;
import com.common.data.manager.OpenNsfwManager;
import com.common.data.repository.exception.ApiException;

import app.data.api.UserRepository;
import app.net.rx.BaseObserver;
import app.net.rx.ErrorHandlingObserver;
import app.util.Analytics;
import app.util.CollectionUtils;
import app.util.FileStorage;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.QiniuUploader;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ui.base.BasePresenter;
import ui.base.BaseView;

public class PublishPresenter extends BasePresenter<PublishPresenter.PublishView> {

    @Inject
    public PublishPresenter(UserRepository repository) {
        this.repository = repository;
    }

    public UserRepository repository;

    /**
     * Blocking work (decoding, file writes, uploads), so it is meant for a background thread. It
     * mutates values and returns the same map.
     */
    public static Map processMedia(List<String> files, Map<String, Object> values) throws Exception {
        // values must hold isVideo as a Boolean. publish always puts it.
        boolean isVideo = (boolean) values.get("isVideo");
        if (isVideo) {
            //视频发布
            String path = files.get(0);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                media.setDataSource(path);
                // A missing width or height makes parseInt throw. The finally block still releases
                // the retriever before the exception leaves.
                int vWidth = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int vHeight = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                values.put("videoWidth", vWidth);
                values.put("videoHeight", vHeight);
                bitmap = media.getFrameAtTime(0);
            } finally {
                media.release();
            }
            // With no frame at time 0, nothing is uploaded and values comes back without videoPath
            // or imgPath.
            if (bitmap != null) {
                OpenNsfwManager manager = OpenNsfwManager.Companion.getManagerLazy();
                boolean isNsfw = manager.isNsfwStrict(bitmap);
                if (isNsfw) {
                    // 是否是成人图片
                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    throw new ApiException(-1, "不能上传违规视频！");
                }
                // The path is the temp directory for jpg, then the current milliseconds plus .jpg,
                // e.g. .../1234.jpg at 1234 ms.
                String public_path = FileUtils.createTempPath("jpg") + "/" + System.currentTimeMillis() + ".jpg";
                // 保存到sd卡
                if (FileUtils.saveBitmap(bitmap, public_path)) {

                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    //复制到公有目录
                    String copiedPath = FileStorage.copyToPublicDir(BaseApp.getInstance(), public_path);
                    //上传视频
                    String key = System.currentTimeMillis() + "";
                    // The video key is the time in milliseconds with no extension. The thumbnail
                    // key read next adds .jpg, so the two keys differ even within the same
                    // millisecond.
                    String videoKey = QiniuUploader.uploadFile(path, key);

                    //上传图片
                    String imgkey = System.currentTimeMillis() + ".jpg";
                    String imgKey = QiniuUploader.uploadFile(copiedPath, imgkey);

                    values.put("videoPath", videoKey);
                    List<String> keys = new ArrayList<>();
                    keys.add(imgKey);
                    values.put("imgPath", keys);
                    // One single-entry list serves as both imgPath and smallImgPath for a video.
                    values.put("smallImgPath", keys);

                }
                // The isRecycled check lets this run safely after the earlier recycle on the
                // success path.
                if (null != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } else {
            // With no files, the map goes on without imgPath or smallImgPath.
            if (CollectionUtils.isNotEmpty(files)) {
                List<String> images = new ArrayList<>();
                List<String> small_images = new ArrayList<>();
                int size = files.size();
                for (String path0 : files) {
                    // Paths without the local prefix are skipped: they go into neither list, so
                    // their entries are absent from the uploaded keys.
                    if (path0.contains(ImageLoader.LOCAL_PREFIX)) {
                        String path = path0;
                        Bitmap bitmap;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        bitmap = BitmapFactory.decodeFile(path, options);

                        OpenNsfwManager manager = OpenNsfwManager.Companion.getManagerLazy();
                        boolean isNsfw = manager.isNsfwStrict(bitmap);
                        if (isNsfw) {
                            // 是否是成人图片
                            if (null != bitmap && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            throw new ApiException(-1, "不能上传违规图片！");
                        }

                        // A GIF keeps its own file for the full image, so it uploads unchanged.
                        // Its decoded bitmap is saved as the small image.
                        if (path.endsWith(".gif") || path.endsWith(".GIF")) {
                            images.add(path0);
                            String del_file_path2 = FileStorage.createImagePath(BaseApp.getInstance());
                            FileStorage.saveOriginal(bitmap, del_file_path2);
                            small_images.add(del_file_path2);
                        } else {
                            String del_file_path = FileStorage.createImagePath(BaseApp.getInstance());
                            FileStorage.saveOriginal(bitmap, del_file_path);
                            images.add(del_file_path);

                            // size counts every file, local or not. For example, one local photo
                            // plus one remote path gives size 2, so a compressed copy is still
                            // made.
                            if (size > 1) {
                                String del_file_path2 = FileStorage.createImagePath(BaseApp.getInstance());
                                FileStorage.saveCompressed(bitmap, del_file_path2);
                                small_images.add(del_file_path2);
                            } else {
                                // A lone photo uses the same saved file in both lists.
                                small_images.add(del_file_path);
                            }
                        }
                        if (null != bitmap && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                }
                // Both lists gain exactly one entry per local file, in the same order.
                List<String> img_keys = QiniuUploader.uploadFiles(images, ".jpg", false, false);
                values.put("imgPath", img_keys);
                List<String> small_img_keys = QiniuUploader.uploadFiles(small_images, ".jpg", false, false);
                values.put("smallImgPath", small_img_keys);
            }
        }
        return values;
    }

    /**
     * lnt is stored under the key lng.
     */
    public void publish(String content, boolean isVideo, List<String> files, String address, String topicId, double lat, double lnt, String topicName) {
        if (getView() != null) {
            getView().showProgress("发布中");
        }
        Map<String, Object> values = new ArrayMap<>();
        values.put("content", content);
        values.put("topicName", topicName);
        values.put("address", address);
        values.put("lat", lat);
        values.put("lng", lnt);
        values.put("isVideo", isVideo);
        // just emits on the caller's thread. observeOn then moves the mapping and the repository
        // call onto io.
        Single.just(values)
                .observeOn(Schedulers.io())
                .map(new ContactStatusMapper(files))
                .flatMap(map0 -> repository.postRequest(map0))
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new ErrorHandlingObserver<>(new BaseObserver<Object>(this) {
                    // Errors, including the ApiException from a flagged image, only hide the
                    // progress here.
                    @Override
                    public void onError(Throwable e) {
                        if (PublishPresenter.this.getView() != null) {
                            PublishPresenter.this.getView().hideProgress();
                        }
                    }

                    // The success event is logged only while a view is attached.
                    @Override
                    public void onSuccess(@NonNull Object stringMap) {
                        if (PublishPresenter.this.getView() != null) {
                            PublishPresenter.this.getView().hideProgress();
                            PublishPresenter.this.getView().onPublishSuccess();
                            Analytics.logEventWithType("dongtai", "发布动态");
                        }
                    }
                }));
    }

    public interface PublishView extends BaseView {

        void onPublishSuccess();

    }
}
