/*
 * Maps a model file read-only into memory and keeps the buffer for NsfwScanner to read. The
 * mapping stays valid after the file is closed, so `use` closes it straight away.
 */
package app.nsfw.core

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/**
 * 模型文件：下载好的tflite文件映射进内存，供NsfwScanner使用
 */
object ModelFileManager {

    @Volatile
    var model: MappedByteBuffer? = null
        private set

    fun save(context: Context, path: String) {
        val file = File(path)
        RandomAccessFile(file, "r").use { raf ->
            model = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0, raf.length())
        }
    }
}
