package me.bravanex.android.easysocial.pojo

/**
 * 分享图片的对象
 */
sealed class ImageObject {

    /**
     * 本地文件的路径
     */
    class LocalFile(val path:String) : ImageObject()

    /**
     * 直接输入图片数据
     */
    class ByteData(val imageData:ByteArray):ImageObject()

}
