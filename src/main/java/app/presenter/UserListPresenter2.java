/*
 * Loads a page of users and marks who is online before showing them. loadUsers fetches the page,
 * loadOnlineStatus posts a CODE_450 request with the users' ids, and OnlineStatusMapper writes the
 * answer into the same UserBean objects. An empty page leads to showUsers(null), and so does an
 * error in the status step.
 */
package app.presenter;

import android.util.ArrayMap;

import com.common.data.bean.UserBean;

import app.chat.HxChatManager;
import app.data.api.UserRepository;
import app.net.ResultCodes;
import app.net.rx.BaseObserver;
import app.net.rx.ErrorHandlingObserver;
import app.net.rx.ResponseMapper;
import app.net.rx.ThreadTransformers;
import app.security.CryptoHelper;
import app.util.CollectionUtils;
import app.util.RequestBuilder;
import ui.base.BasePresenter;
import ui.base.BaseView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 用户列表Presenter
 */
public class UserListPresenter2 extends BasePresenter<UserListPresenter2.UserListView> {

    public UserRepository repository;

    public interface UserListView extends BaseView {
        void showUsers(List<UserBean> users);
    }

    @Inject
    public UserListPresenter2(UserRepository repository) {
        this.repository = repository;
    }

    public void loadUsers(int page, int pageSize) {
        //获取用户列表
        repository.getUserList(page, pageSize, new BaseObserver<List<UserBean>>(this) {
            @Override
            public void onSuccess(List<UserBean> result) {
                // A page that CollectionUtils.isEmpty reports as empty skips the status request
                // entirely.
                if (CollectionUtils.isEmpty(result)) {
                    if (getView() != null) {
                        getView().showUsers(null);
                    }
                    return;
                }

                loadOnlineStatus(result);

            }
        });

    }

    /**
     * The request is built here through the repository's apiService rather than through a
     * repository method, so the token, ids and digest are supplied from this method.
     */
    public void loadOnlineStatus(List<UserBean> users) {
        io.reactivex.Single.just(users)
                .map(list -> {
                    // Ids are copied in list order, so users 5 and 9 give [5, 9]. Sizing the array
                    // to the list keeps i within range.
                    int[] userIds = new int[list.size()];
                    int i = 0;

                    for (UserBean user : list) {
                        userIds[i++] = user.userId;
                    }

                    Map<String, Object> body = new ArrayMap<>();
                    body.put("userIds", userIds);

                    return body;
                })
                .map(params -> RequestBuilder.buildRequestFromMap(ResultCodes.CODE_450, params))
                .flatMap(req -> repository.apiService.postApi(
                        repository.getToken(),
                        repository.getUserId(),
                        repository.getDeviceId(),
                        CryptoHelper.getInstance().digestMd5(req),
                        RequestBuilder.createJsonBody(req)
                ))
                .map(new ResponseMapper<>(new BaseObserver<HashMap<String, String>>(this) {
                    // This observer only gives ResponseMapper a callback. Its onSuccess does
                    // nothing, and the status map continues down the chain.
                    @Override
                    public void onSuccess(HashMap<String, String> status) {
                    }
                }))
                .map(new OnlineStatusMapper(users))
                .compose(ThreadTransformers.singleIoThenMain())
                .subscribe(new ErrorHandlingObserver<>(new BaseObserver<List<UserBean>>(this) {
                    @Override
                    public void onSuccess(List<UserBean> result) {
                        if (getView() != null) {
                            getView().showUsers(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling runs, the view receives null, the same
                        // signal it gets for an empty page.
                        super.onError(e);
                        if (getView() != null)
                            getView().showUsers(null);
                    }
                }));
    }

    public static List applyOnlineStatus(List users, HashMap status) throws Exception {
        Iterator iterator = users.iterator();

        while (iterator.hasNext()) {
            UserBean user = (UserBean) iterator.next();
            // User id 28 is marked online without checking the map. For every other user, onLine
            // is true only when the entry under their buildUsername name equals "online", so a
            // missing entry gives false.
            if (user.userId == 28) {
                user.onLine = true;
            } else {
                user.onLine = "online".equals(status.get(HxChatManager.getInstance().buildUsername(user.userId)));
            }
        }

        return users;
    }
}
