package com.obmebex.base.utils;

/**
 * A unit of work for {@link Scheduler}; run is called on the thread the schedule call names.
 */
public abstract class ITask implements Runnable {

    @Override
    public abstract void run();
}
