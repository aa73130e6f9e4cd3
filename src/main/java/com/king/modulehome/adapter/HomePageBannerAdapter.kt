/*
 * Supplies BannerVO images to a banner view, loading each imgUrl with Glide into the holder's
 * ImageView with rounded corners.
 */
package com.king.modulehome.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorderio.io.BannerVO
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomePageBannerAdapter(list: List<BannerVO>) :
    BannerImageAdapter<BannerVO>(list) {
    override fun onBindView(holder: BannerImageHolder, data: BannerVO, position: Int, size: Int) {
        //图片加载自己实现
        val circleCrop = RequestOptions.bitmapTransform(RoundedCorners(5))
        Glide.with(holder.itemView)
            .load(data.imgUrl)
            .apply(circleCrop)
            .into(holder.imageView)
    }

}
