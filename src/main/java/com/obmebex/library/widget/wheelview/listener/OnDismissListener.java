package com.obmebex.library.widget.wheelview.listener;

/**
 * The dismiss listener
 */
public interface OnDismissListener {

	/**
	 * Receives the dismissed object as a plain Object, so listeners cast it themselves.
	 */
	void onDismiss(Object o);
}
