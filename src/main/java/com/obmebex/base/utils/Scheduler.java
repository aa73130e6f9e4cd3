package com.obmebex.base.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runs ITasks on the RxJava scheduler of a ThreadType. cancel() stops every task but leaves the
 * Scheduler usable for new schedule calls.
 */
public class Scheduler implements IScheduler {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Map<ITask, Disposable> tasks = new HashMap<>();

    public Scheduler() {
    }

    @Override
    public void schedule(ITask task, ThreadType type) {
        add(task, type.getScheduler().scheduleDirect(task));
    }

    /**
     * Runs task once after time milliseconds.
     */
    @Override
    public void schedule(ITask task, long time, ThreadType type) {
        add(task, type.getScheduler().scheduleDirect(task, time, TimeUnit.MILLISECONDS));
    }

    /**
     * Runs task after time milliseconds, then every interval milliseconds until cancelled.
     */
    @Override
    public void schedule(final ITask task, long time, long interval, ThreadType type) {
        add(task, Observable.interval(time, interval, TimeUnit.MILLISECONDS, type.getScheduler())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        task.run();
                    }
                }));
    }

    private synchronized void add(ITask task, Disposable disposable) {
        Disposable old = tasks.put(task, disposable);
        if (old != null) {
            disposables.remove(old);
        }
        disposables.add(disposable);
    }

    @Override
    public synchronized void cancel() {
        tasks.clear();
        disposables.clear();
    }

    @Override
    public synchronized void cancel(ITask task) {
        Disposable disposable = tasks.remove(task);
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }
}
