/*
 * Wraps a caller's layout in a Dialog. BaseDialogBuilder inflates the layout, fills text views and
 * collects click listeners by view id; create() attaches those listeners and returns the dialog.
 * When the builder was given a lifecycle owner, the dialog registers as its observer, the destroy
 * event dismisses it, and dismiss unregisters it however the dialog is closed.
 */
package com.obmebex.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmebex.base.R;

/**
 * Dialog over a caller's layout, built with {@link BaseDialogBuilder}. When given a lifecycle
 * owner it is dismissed as the owner is destroyed.
 */
public class ViewPromptDialog extends Dialog implements BaseDialogLifecycleObserver {

    /**
     * Set only by create when an owner was given, and cleared on the first dismiss, so later
     * dismiss calls skip the removal.
     */
    private LifecycleOwner owner;

    private ViewPromptDialog(Context context, View contentView) {
        super(context, R.style.AlertDialogStyle);
        setContentView(contentView);
    }

    public void showDialog() {
        show();
    }

    /**
     * Start and stop need nothing; only destroy acts.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        dismiss();
    }

    /**
     * Also stops observing the owner, so a closed dialog is not kept alive by it.
     */
    @Override
    public void dismiss() {
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
            owner = null;
        }
        super.dismiss();
    }

    public interface ActionListener {
        void onClick(ViewPromptDialog dialog, int rIds, View view);
    }

    public static class BaseDialogBuilder {

        private final Context context;
        private final View contentView;
        private final SparseArray<ActionListener> listeners = new SparseArray<>();
        private boolean canceledOnTouchOutside = true;
        private LifecycleOwner owner;

        public BaseDialogBuilder(Context context, @LayoutRes int layoutId) {
            this.context = context;
            // Inflated when the builder is made, with no parent, so setTextView can edit it before
            // create; without a parent, the root's layout parameters from the XML are dropped.
            this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }

        public BaseDialogBuilder addBaseDialogLifecycleObserver(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public BaseDialogBuilder setTextView(@IdRes int id, CharSequence text) {
            TextView textView = contentView.findViewById(id);
            // An id not found in the layout is skipped quietly.
            if (textView != null) {
                textView.setText(text);
            }
            return this;
        }

        public BaseDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * Later calls for the same id replace the earlier listener.
         */
        public BaseDialogBuilder setViewListener(@IdRes int id, ActionListener listener) {
            listeners.put(id, listener);
            return this;
        }

        public ViewPromptDialog create() {
            final ViewPromptDialog dialog = new ViewPromptDialog(context, contentView);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Listeners are attached only here, so an id whose view is missing, or whose listener
            // is null, gets no click handler; each handler passes the dialog, its registered id
            // and the tapped view.
            for (int i = 0; i < listeners.size(); i++) {
                final int id = listeners.keyAt(i);
                final ActionListener listener = listeners.valueAt(i);
                View view = contentView.findViewById(id);
                if (view != null && listener != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onClick(dialog, id, v);
                        }
                    });
                }
            }
            // The owner is stored on the dialog before observing begins, so that dismiss can
            // unregister it.
            if (owner != null) {
                dialog.owner = owner;
                owner.getLifecycle().addObserver(dialog);
            }
            return dialog;
        }
    }
}
