package com.hk.torrilix.dialog

/**
 * Receives the logisticsNum of the tapped item.
 */
interface LogisticsListJhItemListener {
    /**
     * 当点击事件回调
     */
    fun onItemClickListener(logisticsNum:String)
}
