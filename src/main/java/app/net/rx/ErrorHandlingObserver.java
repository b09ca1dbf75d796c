/*
 * Wraps a BaseObserver to add shared error reporting. Subscription and success pass straight to
 * the wrapped observer. Any error is first turned into a BaseBean posted on RxBus and only then
 * forwarded. Each delegate call is skipped when no delegate was given, so the wrapper can also run
 * alone just to report errors.
 */
package app.net.rx;

import com.common.data.BaseApp;
import com.common.data.bean.common.BaseBean;
import com.common.data.repository.exception.ApiException;

import app.util.NetworkUtils;
import app.util.RxBus;
import library.res.StringRes;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

// 封装错误处理，可传入旧的Observer
public class ErrorHandlingObserver<T> implements SingleObserver<T> {
    public final BaseObserver<T> delegate;

    public ErrorHandlingObserver(BaseObserver<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (this.delegate != null) {
            this.delegate.onSubscribe(d);
        }
    }
    @Override public void onSuccess(T t) {
        if (this.delegate != null) {
            this.delegate.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String errStr;
        // 区分开网络问题和其它问题
        int errorCode = -1;
        if (!NetworkUtils.isNetworkAvailable()) errStr = BaseApp.getInstance().getString(StringRes.internet_error);
        else if (e instanceof ApiException) {
            // 后端返回错误
            errStr = e.getMessage();
            ApiException ex = (ApiException) e;
            errorCode = ex.getErrorCode();
        } else {
            errStr = BaseApp.getInstance().getString(StringRes.load_error);
        }

        BaseBean errBean = new BaseBean();
        errBean.errorCode = errorCode;
        errBean.error = errStr + " (" + errorCode + ")";
        RxBus.getInstance().post(errBean);

        if (this.delegate != null) {
            this.delegate.onError(e);
        }
    }
}
