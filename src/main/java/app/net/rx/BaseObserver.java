/*
 * Base for single-result observers that ties each subscription to a presenter's
 * CompositeDisposable, so disposing that container cancels the request; subclasses supply
 * onSuccess.
 */
package app.net.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ui.base.BasePresenter;

// 统一处理订阅，以及加入disposables
public abstract class BaseObserver<T> implements SingleObserver<T> {
    public CompositeDisposable disposable;

    public BaseObserver(BasePresenter presenter) {
        // 回收
        // 传入值本身就是Presenter的disposable本身
        disposable = presenter.disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The container is null only when the presenter's is, and the subscription is then left
        // untracked.
        if (disposable != null) {
            disposable.add(d);
        }
    }

    @Override public void onError(Throwable e) {}
}
