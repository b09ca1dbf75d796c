/*
 * Updates a room's name, password and image, then reloads the room settings. updateRoom fills a
 * map on the calling thread and moves to the io scheduler, where ImageUploadMapper runs
 * processImage. It then sends the map through RoomRepository and returns to the main looper. On
 * success it calls loadSettings, which stores the fetched RoomSettingBean in RoomManager and only
 * then hides the progress and tells the view. This keeps the progress from updateRoom on screen
 * through both requests.
 */
package app.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.common.data.BaseApp;
import com.common.data.bean.RoomSettingBean;
import com.common.data.manager.OpenNsfwManager;
import com.common.data.repository.exception.ApiException;

import app.chat.RoomManager;
import app.chat.UserManager;
import app.data.api.RoomRepository;
import app.net.rx.BaseObserver;
import app.net.rx.ErrorHandlingObserver;
import app.util.FileStorage;
import app.util.ImageLoader;
import app.util.QiniuUploader;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import io.reactivex.annotations.NonNull;

import java.util.Map;

import javax.inject.Inject;

import ui.base.BasePresenter;
import ui.base.BaseView;

public class RoomUpdatePresenter extends BasePresenter<RoomUpdatePresenter.RoomView> {

    public RoomRepository repository;

    @Inject
    public RoomUpdatePresenter(RoomRepository repository) {
        this.repository = repository;
    }

    /**
     * img must be non-null, because startsWith is called on it directly. A value with the local
     * prefix is screened, copied to the public directory and uploaded, and the returned key
     * replaces the path. Any other value passes through unchanged.
     */
    public static Map<String, Object> processImage(Map<String, Object> values) throws Exception {
        String img = (String) values.get("img");
        if (img.startsWith(ImageLoader.LOCAL_PREFIX)) {
            OpenNsfwManager manager = OpenNsfwManager.Companion.getManagerLazy();
            boolean isNsfw = manager.isNsfwFile(img);
            // The throw leaves img untouched, and in updateRoom's chain it stops the flatMap, so
            // no update request is sent.
            if (isNsfw) {
                // 是否是成人图片
                throw new ApiException(-1, "不能上传违规图片！");
            }

            String fileName = FileStorage.copyToPublicDir(BaseApp.getInstance(), img);
            //上传图片
            String key = System.currentTimeMillis() + ".jpg";
            String imgKey = QiniuUploader.uploadFile(fileName, key);
            values.put("img", imgKey);
        }
        return values;
    }

    /**
     * Shows no progress itself. It hides whatever progress the caller started, on success or
     * failure.
     */
    public void loadSettings() {
        repository.getRoomSettings(new BaseObserver<RoomSettingBean>(this) {
            @Override
            public void onSuccess(@NonNull RoomSettingBean roomSettingBean) {
                // Stored before the view check, so RoomManager holds the new settings even when
                // the view has gone.
                RoomManager.getInstance().setRoomSetting(roomSettingBean);
                if (RoomUpdatePresenter.this.getView() != null) {
                    RoomUpdatePresenter.this.getView().hideProgress();
                    RoomUpdatePresenter.this.getView().onSettingsLoaded();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (RoomUpdatePresenter.this.getView() != null) {
                    RoomUpdatePresenter.this.getView().hideProgress();
                }
            }
        });
    }

    public void updateRoom(String imgUri, String room_name, String pwd) {
        if (getView() != null) {
            getView().showProgress("更新中");
        }
        Map<String, Object> values = new ArrayMap<>();
        values.put("room_name", room_name);
        values.put("pwd", pwd);
        values.put("img", imgUri);
        // Every update sends playspeed 10.
        values.put("playspeed", 10);
        // The user is read here on the calling thread, so it must be set before updateRoom runs.
        values.put("userId", UserManager.getInstance().getUser().userId);
        Single.just(values)
                .observeOn(Schedulers.io())
                .map(ImageUploadMapper.INSTANCE)
                .flatMap(stringObjectMap -> repository.requestWithParams(stringObjectMap))
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(new ErrorHandlingObserver<>(new BaseObserver<Object>(this) {
                    @Override
                    public void onError(Throwable e) {
                        if (RoomUpdatePresenter.this.getView() != null) {
                            RoomUpdatePresenter.this.getView().hideProgress();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull Object stringMap) {
                        // Progress is not hidden here. loadSettings hides it once the settings
                        // arrive or fail.
                        RoomUpdatePresenter.this.loadSettings();
                    }
                }));
    }

    public interface RoomView extends BaseView {
        void onSettingsLoaded();
    }
}
