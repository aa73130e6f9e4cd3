/*
 * Saves images to the device gallery through MediaStore, and writes images into temporary jpg
 * files whose paths are returned to callers. The public saveImageToGallery picks one source from
 * an Image and runs the save on a background single-thread executor. The private overloads each
 * supply a block that copies bytes into the OutputStream opened by writeToGallery, which creates
 * the MediaStore entry. The createCacheFile overloads all go through createCacheInner, which
 * creates a fresh prefixed file under the app's external files directory and hands it to a write
 * block. deleteCache later removes those prefixed files in the background.
 */
package me.bravanex.android.easysocial.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import me.bravanex.android.easysocial.pojo.Image
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object EasyUtils {

    /**
     * Marks every file made by createCacheInner; deleteCacheFile deletes only files whose names
     * start with this, so other files in the same directory are kept.
     */
    private const val TEMP_FILE_PREFIX = "easy_social_"

    /**
     * Bound to the main looper, so runnables passed to postUI run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built from the package name, e.g. package "com.example" gives
     * "com.example.easysocial.fileprovider".
     */
    fun getAuthorities(context: Context): String {
        return context.packageName + ".easysocial.fileprovider"
    }

    /**
     * Null when getExternalFilesDir returns null; callers then skip their work and return early.
     */
    private fun getCacheDir(context: Context): String? {
        return context.getExternalFilesDir(null)?.absolutePath
    }

    fun postUI(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * Each call makes a new executor; callers call shutdown right after submitting, so the thread
     * ends once its single task is done.
     */
    fun newSingleThreadExecutor(): ExecutorService {
        return Executors.newSingleThreadExecutor(EasyThreadFactory())
    }

    /**
     * 将图片保存到相册
     * @param context Context
     * @param image 要保存的图片
     * @param fileName 保存到相册的filename
     */
    fun saveImageToGallery(context: Context, image: Image, fileName: String? = null) {
        // A null or empty name falls back to the current milliseconds, e.g. 12345 gives
        // "12345.jpg".
        val fName = if (fileName.isNullOrEmpty()) {
            "%s.jpg".format(System.currentTimeMillis().toString())
        } else fileName
        // The sources are read on the calling thread, before the background task starts.
        val file = image.file
        val data = image.data
        val uri = image.uri
        val bitmap = image.bitmap
        val executor = newSingleThreadExecutor()
        executor.execute {
            // Only the first non-null source is saved, checked in the order file, data, uri,
            // bitmap; if all are null nothing is written, and the Boolean result is not used.
            when {
                file != null -> {
                    saveImageToGallery(context, fName, file)
                }
                data != null -> {
                    saveImageToGallery(context, fName, data)
                }
                uri != null -> {
                    saveImageToGallery(context, fName, uri)
                }
                bitmap != null -> {
                    saveImageToGallery(context, fName, bitmap)
                }
            }
        }
        // shutdown stops new submissions but does not cancel the queued save, which still runs to
        // completion.
        executor.shutdown()
    }

    /**
     * 将文件拷贝到相册中(第一步:根据path读取文件数据)
     * @param context
     * @param file 图片的File形式
     */
    private fun saveImageToGallery(context: Context, fileName: String, file: File): Boolean {
        // Copies the file through okio buffers; any exception is printed and reported as false.
        return writeToGallery(context, fileName) { output ->
            try {
                val source = file.source().buffer()
                val sink = output.sink().buffer()
                sink.writeAll(source)
                source.close()
                sink.close()
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        }
    }

    /**
     * 将文件拷贝到相册中(第一步:根据字节数组读取文件数据)
     * @param context
     * @param data 图片的字节数组形式
     */
    private fun saveImageToGallery(context: Context, fileName: String, data: ByteArray): Boolean {
        return writeToGallery(context, fileName) { output ->
            try {
                val sink = output.sink().buffer()
                sink.write(data, 0, data.size)
                sink.close()
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        }
    }

    /**
     * 将文件拷贝到相册中(第一步:根据bitmap读取文件数据)
     * @param context
     * @param bitmap 图片的位图形式
     */
    private fun saveImageToGallery(context: Context, fileName: String, bitmap: Bitmap): Boolean {
        return writeToGallery(context, fileName) { output ->
            try {
                // Re-encodes the bitmap as JPEG at quality 100; the stream is closed here after
                // compress.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.close()
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            }
        }
    }

    /**
     * 将文件拷贝到相册中(第一步:根据uri读取文件数据)
     * @param context
     * @param uri 图片的uri形式
     */
    private fun saveImageToGallery(context: Context, fileName: String, uri: Uri): Boolean {
        return writeToGallery(context, fileName) { output ->
            val fd = context.contentResolver.openFileDescriptor(uri, "r")
            val ins = ParcelFileDescriptor.AutoCloseInputStream(fd)
            try {
                val source = ins.source().buffer()
                val sink = output.sink().buffer()
                sink.writeAll(source)
                sink.close()
                true
            } catch (ex: Exception) {
                ex.printStackTrace()
                false
            } finally {
                // Runs on success and failure alike; closing the AutoCloseInputStream also closes
                // the file descriptor.
                ins.close()
            }
        }
    }

    /**
     * 将[bitmap]对象转换为指定[quality]的jpg文件
     * @param context Context
     * @param bitmap 位图源文件
     * @param needRecycle 是否需要回收
     * @param quality 生成的jpg文件的品质
     * @return String 最终生成文件的完整路径
     */
    fun createCacheFile(
        context: Context,
        bitmap: Bitmap,
        needRecycle: Boolean,
        quality: Int
    ): String? = createCacheInner(context) { file ->
        val fos = FileOutputStream(file)
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
            // Recycling happens only after compress has finished reading the bitmap.
            if (needRecycle) bitmap.recycle()
            // The stream is closed on both the success and the failure branch.
            fos.close()
            Debugger.d("EasyUtils, bitmap写入文件后大小:${file.length()}")
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            fos.close()
            false
        }
    }

    /**
     * 将[inputStream]的内容传入docker目录下的jpg文件中
     * @param context Context
     * @param inputStream 输入流
     * @return String 最终生成文件的完整路径
     */
    fun createCacheFile(context: Context, inputStream: InputStream): String? {
        // The File extension's Boolean result decides the outcome; false makes createCacheInner
        // return null.
        return createCacheInner(context) { file ->
            file.writeFrom(inputStream)
        }
    }

    /**
     * 将[byteArray]的内容传入docker目录下的jpg文件中
     * @param context Context
     * @param byteArray 字节数组
     * @return String 最终生成文件的完整路径
     */
    fun createCacheFile(context: Context, byteArray: ByteArray): String? {
        return createCacheInner(context) { file ->
            file.writeFrom(byteArray)
        }
    }

    /**
     * 将[context]问价夹下[uri]所指定的文件传入docker目录下的jpg文件中
     * @param context Context
     * @param uri uri指定的文件
     * @return String 最终生成文件的完整路径
     */
    fun createCacheFile(context: Context, uri: Uri): String? {
        return createCacheInner(context) { file ->
            file.writeFrom(context, uri)
        }
    }

    /**
     * 将[file]文件传入docker目录下的jpg文件中
     * @param context Context
     * @param file file指定的文件
     * @return String 最终生成文件的完整路径
     */
    fun createCacheFile(context: Context, file: File): String? {
        return createCacheInner(context) { docker ->
            docker.writeFrom(file)
        }
    }

    /**
     * 清理创建的临时文件
     * @param context Context
     */
    fun deleteCache(context: Context) {
        // Without an external files directory there is nothing to clean.
        val cachePath = getCacheDir(context) ?: return
        val cacheDir = File(cachePath)
        if (cacheDir.exists()) {
            val executor = newSingleThreadExecutor()
            // Deletion runs on a background thread, so the files may still exist when this method
            // returns.
            executor.execute {
                deleteCacheFile(cacheDir)
            }
            executor.shutdown()
        }
    }

    /**
     * 删除缓存文件
     */
    private fun deleteCacheFile(dir: File) {
        // Only the direct children of a directory are checked; subdirectories are not entered.
        if (dir.isFile) return
        dir.listFiles()?.forEach { item ->
            try {
                if (item.isFile && item.name.startsWith(TEMP_FILE_PREFIX)) {
                    item.delete()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 将图片资源写入相册
     * @param context Context
     * @param fileName 导出到相册时使用
     * @param block 提供相册输出流的代码块
     * @return Boolean 是否导出成功
     */
    private fun writeToGallery(
        context: Context,
        fileName: String,
        block: (OutputStream) -> Boolean
    ): Boolean {
        // Before Android Q the entry is written to an absolute DCIM path, which needs both storage
        // permissions; from Q onward the check is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !isGranted(context)) {
            Debugger.e("EasyUtils:没有存储权限")
            return false
        }

        try {
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg")

            // From Q, RELATIVE_PATH lets MediaStore place the image in DCIM; below Q the absolute
            // DATA path is set directly, so a name clash is checked by hand first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM
                )
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                var fName = fileName
                // 相册中已有同名文件时重命名
                resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA),
                    MediaStore.Images.Media.DATA + "=?",
                    arrayOf(dir.path + "/" + fileName),
                    null
                )?.run {
                    // A row whose DATA equals the target path means the name is taken.
                    if (moveToNext()) {
                        // E.g. "a.jpg" becomes "12345_a.jpg" when the current milliseconds are
                        // 12345.
                        fName = System.currentTimeMillis().toString() + "_" + fileName
                        Debugger.d("EasyUtils:" + fileName + "已存在,重命名为" + fName)
                    }
                    // The cursor is closed whether or not a match was found.
                    close()
                }
                contentValues.put(MediaStore.Files.FileColumns.DATA, dir.path + "/" + fName)
            }

            // A null uri or a null output stream skips the block and ends in false.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.run {
                val os = resolver.openOutputStream(this)
                if (os != null) {
                    // The block owns the stream and closes it; its result becomes the method's
                    // return value.
                    return block(os)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 是否已获取所需权限
     * @param context Context
     * @return Boolean
     */
    private fun isGranted(context: Context): Boolean {
        // Both WRITE and READ external storage must be granted; READ is checked only once WRITE
        // is.
        val write = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        return if (!write) {
            false
        } else {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 创建图片缓存的docker文件夹
     * @return String? 失败时返回null
     */
    private fun createCacheInner(context: Context, writeBlock: (File) -> Boolean): String? {
        val cachePath =
            getCacheDir(context) ?: return null
        val tempDir = File(cachePath)

        // Fails only when the directory is missing and cannot be created.
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            Debugger.e("EasyUtils, 创建缓存文件夹失败：${tempDir.absolutePath}")
            return null
        }

        // The name carries the current milliseconds, e.g. 12345 gives "easy_social_12345.jpg", so
        // deleteCacheFile can find it by prefix.
        val tempFilePath =
            cachePath + File.separator + TEMP_FILE_PREFIX + System.currentTimeMillis() + ".jpg"
        val tempFile = File(tempFilePath)
        // A leftover file with the same name is removed first, so createNewFile can succeed.
        if (tempFile.exists() && !tempFile.delete()) {
            Debugger.e("EasyUtils, 删除已存在的文件失败:${tempFile.absolutePath}")
            return null
        }

        if (!tempFile.createNewFile()) {
            Debugger.e("EasyUtils, 创建文件失败:${tempFile.absolutePath}")
            return null
        }

        // The block writes into the new empty file; on false the method returns null instead of
        // the path.
        val res = writeBlock(tempFile)
        return if (!res) {
            Debugger.e("EasyUtils, 向缓存文件中写入数据时失败")
            null
        } else {
            tempFile.absolutePath
        }
    }

}
