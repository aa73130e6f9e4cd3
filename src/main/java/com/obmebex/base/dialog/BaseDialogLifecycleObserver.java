/*
 * Extends the AndroidX LifecycleObserver marker with start, stop and destroy callbacks, each given
 * the LifecycleOwner.
 */
package com.obmebex.base.dialog;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BaseDialogLifecycleObserver  extends LifecycleObserver {

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

}
