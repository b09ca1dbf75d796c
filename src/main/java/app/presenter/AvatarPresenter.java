/*
 * Updates the signed-in user's profile one field at a time. It uploads a new avatar by compressing
 * the chosen file through UserRepository and saving the returned address as the headImg field.
 * Progress and results are shown on the attached AvatarView, and every callback first checks that
 * a view is still attached.
 */
package app.presenter;

import com.common.data.bean.UserBean;

import app.chat.UserManager;
import app.data.api.UserRepository;
import app.net.rx.BaseObserver;
import ui.base.BasePresenter;
import ui.base.BaseView;

import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AvatarPresenter extends BasePresenter<AvatarPresenter.AvatarView> {
    public interface AvatarView extends BaseView {
        void onProfileUpdated();
    }

    public UserRepository repository;

    @Inject
    public AvatarPresenter(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * 单个字段更新逻辑
     *
     * @param key   字段名
     * @param value 字段值
     */
    public void updateProfile(String key, Object value) {
        // Progress is hidden before it is shown again, because uploadAvatar has already shown it
        // by the time it calls this method.
        if (getView() != null) {
            getView().hideProgress();
            getView().showProgress("保存中");
        }

        repository.updateUserField(key, value, new BaseObserver<UserBean>(this) {
            /**
             * 沿用本地保存的token
             * @param userBean
             */
            @Override
            public void onSuccess(@NonNull UserBean userBean) {
                // The stored user is replaced as a whole by the response, so UserManager must
                // already hold a user whose token can be copied.
                userBean.token = UserManager.getInstance().getUser().token;
                UserManager.getInstance().setUser(userBean);
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onProfileUpdated();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    public void uploadAvatar(String path) {
        if (getView() != null) {
            getView().showProgress("保存中");
        }

        // The path is wrapped in a one-element list on the io scheduler and compressed as .jpg.
        // Only the first returned entry is used as the avatar address, and the result moves back
        // to the main thread before updateProfile runs.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.just(path).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new Function<String, List<String>>() {
            @Override
            public List<String> apply(String filePath) {
                List<String> list = new ArrayList<>();
                list.add(filePath);
                return list;
            }
        }).flatMap(list -> repository.compressImages(list, ".jpg", true)).map(imgs -> imgs.get(0)).observeOn(AndroidSchedulers.mainThread()).subscribe(url -> updateProfile("headImg", url),
                e -> {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showMsg("上传失败，请重新上传！" + e.getMessage());
                    }
                });

        // The disposable is kept in the presenter's disposables so the upload can be disposed
        // along with the rest of them.
        disposables.add(disposable);
    }
}
