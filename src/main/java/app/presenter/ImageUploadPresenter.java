/*
 * Saves the user's image wall. Local images are checked by the NSFW detector and re-encoded into
 * cache files, while GIFs are kept as they are. The images are then uploaded through
 * UserRepository, and the returned addresses are written back into the original path list in place
 * of the local entries. The merged list is saved with updateFeatureWall and copied into the cached
 * user. A rejected image or any other failure ends the chain in one handler that hides progress
 * and shows the message.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.common.data.BaseApp;
import com.common.data.bean.UserBean;
import com.common.data.manager.OpenNsfwManager;
import com.common.data.repository.exception.ApiException;

import app.chat.UserManager;
import app.data.api.UserRepository;
import app.net.rx.BaseObserver;
import app.util.FileStorage;
import app.util.ImageLoader;
import ui.base.BasePresenter;
import ui.base.BaseView;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageUploadPresenter extends BasePresenter<ImageUploadPresenter.ImageUploadView> {
    public interface ImageUploadView extends BaseView {
        void onSaveSuccess();
    }

    /**
     * This static flag starts true and is set to true again after each successful save made while
     * a view is attached.
     */
    public static boolean needsRefresh = true;

    public UserRepository repository;

    @Inject
    public ImageUploadPresenter(UserRepository repository) {
        this.repository = repository;
    }

    public void uploadImages(List<String> paths) {
        if (getView() != null) {
            getView().showProgress("保存中");
        }

        // 压缩文件
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<String>>() {
                    @Override
                    public List<String> apply(List<String> list) {
                        List<String> compressList = new ArrayList<String>();
                        //筛选文件
                        for (String originalFile : list) {
                            // Only paths containing LOCAL_MARK are processed; other entries are
                            // never added. compressList therefore holds just the local images, in
                            // the order they appear in paths.
                            if (originalFile.contains(ImageLoader.LOCAL_MARK)) {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                Bitmap bitmap = BitmapFactory.decodeFile(originalFile, options);

                                //nsfw
                                boolean isNSFW = OpenNsfwManager.Companion.getManagerLazy().isNsfwStrict(bitmap);
                                // One flagged image aborts the whole batch. The bitmap is recycled
                                // first, then the ApiException ends the chain and its message
                                // reaches the error handler.
                                if (isNSFW) {
                                    if (bitmap != null && !bitmap.isRecycled())
                                        bitmap.recycle();
                                    throw new ApiException(-1, "不能上传违规图片！");
                                }

                                //gif remain
                                if (originalFile.endsWith(".gif") || originalFile.endsWith(".GIF")) {
                                    compressList.add(originalFile);
                                    if (bitmap != null && !bitmap.isRecycled())
                                        bitmap.recycle();
                                    continue;
                                }

                                //compress
                                String compressFile = FileStorage.newCachePath(BaseApp.getInstance());
                                // If the re-encoded copy cannot be saved, the original path is
                                // used instead. Each local image still yields exactly one entry,
                                // which keeps the count and order that replaceUploadedPaths relies
                                // on.
                                if (FileStorage.saveBitmap(bitmap, compressFile)) {
                                    compressList.add(compressFile);
                                } else {
                                    compressList.add(originalFile);
                                }

                                if (bitmap != null && !bitmap.isRecycled())
                                    bitmap.recycle();
                            }
                        }

                        // This list goes to compressImages with an empty suffix and false.
                        // UploadResultMapper then writes the returned addresses into paths.
                        return compressList;
                    }
                })
                .flatMap(list -> repository.compressImages(list, "", false))
                .map(new UploadResultMapper(paths))
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(this::saveFeatureWall,
                        e -> {
                            e.printStackTrace();
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showMsg("上传失败！" + e.getMessage());
                            }
                        }
                );

        disposables.add(disposable);
    }

    /**
     * Replaces each entry containing LOCAL_MARK with the next address from newUrlList, editing the
     * given list in place and returning it. For example, [remote A, local B, local C] with [u1,
     * u2] becomes [A, u1, u2]. A shorter newUrlList makes get throw, and the stream reports that
     * as an error.
     */
    public static List replaceUploadedPaths(List paths, List newUrlList) throws Exception {
        int l = 0;
        for (int i = 0; i < paths.size(); ++i) {
            if (((String) paths.get(i)).contains(ImageLoader.LOCAL_MARK)) {
                paths.set(i, newUrlList.get(l++));
            }
        }

        return paths;
    }

    /**
     * On success, the cached user's featureWall is set to this same list object before the view is
     * notified. On error, progress is only hidden.
     */
    public final void saveFeatureWall(List<String> paths) {
        repository.updateFeatureWall(paths, new BaseObserver<Object>(this) {
            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(@NonNull Object result) {
                UserBean userInfo = UserManager.getInstance().getUser();
                userInfo.featureWall = paths;
                UserManager.getInstance().setUser(userInfo);
                if (getView() != null) {
                    needsRefresh = true;
                    getView().hideProgress();
                    getView().onSaveSuccess();
                }

            }
        });
    }
}
