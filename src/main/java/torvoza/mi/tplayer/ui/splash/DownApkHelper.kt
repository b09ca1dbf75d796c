/*
 * Downloads an update APK from the VersionBean's path into the app's external "apk" directory,
 * names it after the version, and shows progress in the given TextView. start() launches a
 * Main-thread coroutine that calls downApk(), which runs the request and file writing on the IO
 * dispatcher. downApk() switches back to Main through showProcess and showErrorMsg for each UI
 * update. A file whose length already matches the response's content length is reused without
 * being written again.
 */
package torvoza.mi.tplayer.ui.splash

import android.widget.TextView
import app.net.ApiClient
import app.util.AppInitializer
import app.util.StatusBarUtils
import com.common.data.bean.VersionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DownApkHelper(private val downProcess: TextView, private val result: VersionBean) {

    /**
     * Returns false when the existing file's length equals the reported content length, so the
     * caller reuses it. Otherwise it replaces the file with an empty one and returns true. A
     * content length of -1 never matches, so that case always downloads again.
     */
    private fun resetApkFileInstance(fileLength: Long, apkFile: File): Boolean {
        if (apkFile.exists() && fileLength == apkFile.length()) {
            return false
        } else {
            apkFile.delete()
            apkFile.createNewFile()
            return true
        }
    }

    /**
     * 返回下载完的apk文件,失败返回null
     */
    suspend fun downApk(): File? =
        withContext(Dispatchers.IO) {
            val downRequest = Request.Builder().url(result.path).build()
            val response = ApiClient.getInstance().httpClient.newCall(downRequest).execute()
            if (!response.isSuccessful) {
                response.body()?.close()
                showErrorMsg(response.message())
                return@withContext null
            }

            if (response.body() == null) {
                showErrorMsg("response.body is null")
                return@withContext null
            }

            // When this is -1, the percentage passed to showProcess is negative. For example, 2048
            // bytes gives -204800, so the generic waiting text is shown instead.
            val apkFileLength = response.body()!!.contentLength()
            val apkFile = downProcess.context.getExternalFilesDir("apk")!!.let {
                File(it.absolutePath, "${result.version}.apk")
            }
            // The body is closed here because its stream is never read when the file is reused.
            if (!resetApkFileInstance(apkFileLength, apkFile)) {
                response.body()?.close()
                return@withContext apkFile
            }

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = response.body()!!.byteStream()
                outputStream = FileOutputStream(apkFile)
                val buffer = ByteArray(2048)
                var len: Int
                var loadLen = 0L
                // For example, after 1024 of 4096 bytes, showProcess(25) is called; each chunk
                // triggers a switch to the Main thread.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                    loadLen += len
                    showProcess((loadLen * 1.0f / apkFileLength * 100).toInt())
                }
                outputStream.flush()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            return@withContext apkFile
        }


    private fun onDownloadFinished(apkFile: File) {
        downProcess.text = "下载完成，点击安装"
        StatusBarUtils.installApk(downProcess.context, apkFile)
    }

    suspend fun showErrorMsg(error: String) {
        withContext(Dispatchers.Main) {
            AppInitializer.showToast("下载apk时出错。 $error")
        }
    }

    suspend fun showProcess(pro: Int) {
        withContext(Dispatchers.Main) {
            if (pro in 0..100) {
                downProcess.text = "下载中...${pro}%"
            } else {
                downProcess.text = "下载中...请稍等"
            }
        }
    }

    fun start() {
        downProcess.text = "下载中..."
        // The Main dispatcher lets onDownloadFinished set the text directly, while downApk moves
        // its own work to IO.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                downApk()?.let(::onDownloadFinished)
            } catch (e: Exception) {
                showErrorMsg(e.message ?: "")
            }
        }
    }
}
