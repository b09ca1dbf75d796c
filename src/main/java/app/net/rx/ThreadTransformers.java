/*
 * Supplies reusable transformers, applied with compose, that set which threads an Rx chain runs
 * on. The two io variants subscribe and dispose on the io pool and deliver results on the Android
 * main thread. The last variant keeps all three on the main thread.
 */
package app.net.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * 提供一些常用的线程切换，可以减少代码
 */
public class ThreadTransformers {
    public static <T> ObservableTransformer<T, T> observableIoThenMain() {
        return upstream -> upstream
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())  // 后台线程，类似需要异步调用的方法
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()); //结果回调主线程
    }

    public static <T> SingleTransformer<T, T> singleIoThenMain() {
        return upstream -> upstream
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())  // 后台线程，类似需要异步调用的方法
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()); //结果回调主线程
    }

    public static <T> SingleTransformer<T, T> singleMainThread() {
        // Here the upstream work itself runs on the main thread, so it must not block; this suits
        // sources that touch the UI.
        return upstream -> upstream
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()); //结果回调主线程
    }

}
