package app.net.rx;

import g.a.r;
import g.a.x;

/**
 * 提供一些常用的线程切换，可以减少代码
 */
public class ThreadTransformers {
    /**
     * Subscribing and unsubscribing use the same scheduler that the comments mark as background.
     * observeOn comes last, so only the callbacks move to the main thread.
     */
    public static <T> r<T, T> observableIoThenMain() {
        return upstream -> upstream
                .unsubscribeOn(g.a.i0.a.b())
                .subscribeOn(g.a.i0.a.b())  // 后台线程，类似需要异步调用的方法
                .observeOn(g.a.y.b.a.a()); //结果回调主线程
    }

    public static <T> x<T, T> singleIoThenMain() {
        return upstream -> upstream
                .r(g.a.i0.a.b())
                .p(g.a.i0.a.b())  // 后台线程，类似需要异步调用的方法
                .k(g.a.y.b.a.a()); //结果回调主线程
    }

    /**
     * Every step uses the main-thread scheduler, so the upstream work itself runs on the main
     * thread.
     */
    public static <T> x<T, T> singleMainThread() {
        return upstream -> upstream
                .r(g.a.y.b.a.a())
                .p(g.a.y.b.a.a())
                .k(g.a.y.b.a.a()); //结果回调主线程
    }

}
