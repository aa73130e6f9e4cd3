/*
 * Declares a task-scheduler contract that runs an ITask once, after a delay, or repeatedly at an
 * interval, on the kind of thread chosen by ThreadType, and can cancel one task or all of them.
 * Each ThreadType holds the RxJava Scheduler it maps to, so an implementation can pass
 * getScheduler() straight to RxJava operators.
 */
package com.obmebex.base.utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface IScheduler {

    /**
     * 任务分类 类型
     */
    enum ThreadType{
        /**
         * UI线程
         */
        UI(AndroidSchedulers.mainThread()),
        /**
         * IO线程
         */
        IO(Schedulers.io()),
        /**
         * CPU计算线程
         */
        CPU(Schedulers.computation()),
        /**
         * 新线程
         */
        NEW(Schedulers.newThread());



        private Scheduler scheduler;
        ThreadType(Scheduler scheduler) {
            this.scheduler=scheduler;
        }
        public Scheduler getScheduler(){
            return scheduler;
        }
    }

    void schedule(ITask task,ThreadType type);

    void schedule(ITask task,long time,ThreadType type);


    void schedule(ITask task,long time,long interval,ThreadType type);

    void cancel();

    void cancel(ITask task);



}
