package com.obmebex.library.widget.wheelview.adapter;

/**
 * The wheel adapter
 * @param <T> the element type
 */
public interface WheelAdapter<T> {

	/**
	 * 从五花八门的类型中得到数据进行展示
	 * @param index
	 */
	T getItem(int index);

	/**
	 * 获取条目
	 * @return the items count
	 */
	int getItemsCount();

	/**
	 * Maps an item back to its position, the inverse of getItem.
	 */
	int indexOf(T o);
}
