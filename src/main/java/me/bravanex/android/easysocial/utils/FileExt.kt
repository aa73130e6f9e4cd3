/*
 * Extension functions that overwrite the receiver file with bytes from a content URI, a byte
 * array, another file or an input stream, using Okio buffered sources and sinks. The URI variant
 * opens a read descriptor through the content resolver and passes its auto-closing stream to the
 * stream variant. Every variant prints the stack trace and returns false on failure instead of
 * throwing.
 */
package me.bravanex.android.easysocial.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri

import java.io.File
import java.io.InputStream

import okio.buffer
import okio.sink
import okio.source

fun File.writeFrom(context: Context, uri: Uri): Boolean {
    val afd = try {
        context.contentResolver.openAssetFileDescriptor(uri, "r")
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    } ?: return false
    // Closing this stream also closes the descriptor, so the use block in the stream overload
    // releases both.
    val inputStream: InputStream = AssetFileDescriptor.AutoCloseInputStream(afd)
    return writeFrom(inputStream)
}

fun File.writeFrom(data: ByteArray): Boolean {
    var ret = true
    try {
        this.sink().buffer().use { sink -> sink.write(data, 0, data.size) }
    } catch (ex: Exception) {
        ex.printStackTrace()
        ret = false
    }

    return ret
}

fun File.writeFrom(other: File): Boolean {
    var ret = true
    try {
        other.source().buffer().use { source ->
            this.sink().buffer().use { sink -> sink.writeAll(source) }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        ret = false
    }

    return ret
}

fun File.writeFrom(inputStream: InputStream): Boolean {
    var ret = true
    try {
        inputStream.source().buffer().use { source ->
            this.sink().buffer().use { sink -> sink.writeAll(source) }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        ret = false
    }

    return ret
}
