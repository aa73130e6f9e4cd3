package com.king.modulehome.activity.product

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obmebex.library.adapter.FragAdapter

/**
 * Sample pager of ProductDetailsActivity: reads the activity's fragment and title lists live, so
 * call notifyDataSetChanged after adding or removing a sample. Every page reports POSITION_NONE,
 * so a removed last page is dropped from the pager on that call.
 */
class ProductMothedAdapter(
    fm: FragmentManager,
    fragments: ArrayList<Fragment>,
    private val titles: ArrayList<String>
) : FragAdapter(fm, fragments) {

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
