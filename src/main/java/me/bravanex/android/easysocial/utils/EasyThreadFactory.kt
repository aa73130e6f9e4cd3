/*
 * Each new thread takes the next counter value, so the first is easy_social-1. The atomic counter
 * keeps names distinct even when threads are created concurrently.
 */
package me.bravanex.android.easysocial.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the worker threads of EasyUtils.newSingleThreadExecutor "easy_social-N".
 */
internal class EasyThreadFactory : ThreadFactory {

    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(r, "easy_social-" + count.incrementAndGet())
    }
}
