package app.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: post an object, and every subscriber of its class receives it.
 */
public class RxBus {
    public static final RxBus instance = new RxBus();
    public final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * Events of the type until the owner (a LifecycleOwner) is destroyed.
     */
    public <T> Observable<T> toObservable(Object owner, Class<T> eventType) {
        if (!(owner instanceof LifecycleOwner)) return toObservable(eventType);
        PublishSubject<Object> destroyed = PublishSubject.create();
        ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(event);
        });
        return toObservable(eventType).takeUntil(destroyed);
    }

    /**
     * As toObservable(owner, type), delivered on the main thread.
     */
    public <T> Observable<T> observe(Object owner, Class<T> eventType) {
        return toObservable(owner, eventType).observeOn(AndroidSchedulers.mainThread());
    }
}
