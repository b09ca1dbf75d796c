package app.net.rx;

import g.a.v;
import g.a.z.a;
import g.a.z.b;

import ui.base.BasePresenter;

// 统一处理订阅，以及加入disposables
public abstract class BaseObserver<T> implements v<T> {
    public a disposable;

    /**
     * presenter must be non-null; this holds the presenter's own disposables object, not a copy.
     */
    public BaseObserver(BasePresenter presenter) {
        // 回收
        // 传入值本身就是Presenter的disposable本身
        disposable = presenter.disposables;
    }

    @Override
    public void onSubscribe(b d) {
        if (disposable != null) {
            disposable.b(d);
        }
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    @Override public void onError(Throwable e) {}
}
