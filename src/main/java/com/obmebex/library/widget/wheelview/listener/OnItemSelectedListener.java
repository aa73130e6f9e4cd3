/*
 * Callback with a single method that receives the selected item's index as an int.
 */
package com.obmebex.library.widget.wheelview.listener;

public interface OnItemSelectedListener {

	void onItemSelected(int index);
}
