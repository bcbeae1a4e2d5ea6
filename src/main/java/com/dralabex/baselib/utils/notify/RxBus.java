package com.dralabex.baselib.utils.notify;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Tag based event bus: every register(tag) gets its own stream, post(tag, content) reaches all
 * streams of that tag, unregister(tag) ends them all.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Map<Object, List<Subject<Object>>> mSubjects = new ConcurrentHashMap<>();

    public static RxBus $() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject<Object>> list = mSubjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mSubjects.put(tag, list);
        }
        Subject<Object> subject = PublishSubject.create().toSerialized();
        list.add(subject);
        return (Observable<T>) subject;
    }

    public synchronized void unregister(Object tag) {
        List<Subject<Object>> list = mSubjects.remove(tag);
        if (list != null) {
            for (Subject<Object> subject : list) {
                subject.onComplete();
            }
        }
    }

    /**
     * The tag itself is the content, since a stream cannot carry null.
     */
    public void post(Object tag) {
        post(tag, tag);
    }

    public void post(Object tag, Object content) {
        List<Subject<Object>> list = mSubjects.get(tag);
        if (list != null) {
            for (Subject<Object> subject : list) {
                subject.onNext(content);
            }
        }
    }

    /**
     * Delivers on the main thread, because the consumers touch views.
     */
    public void OnEvent(Observable<?> observable, Consumer<Object> action) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
