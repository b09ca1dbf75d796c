/*
 * Keeps one shared manager that gets the image classification model, registers it with
 * ModelFileManager and then scores bitmaps against it. downloadModel reuses a local file of the
 * expected size or downloads one. It sets modelReady only after ModelFileManager.save returns.
 * Until then every check method returns false without scanning.
 */
package com.common.data.manager

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.net.ApiClient
import app.net.rx.ThreadTransformers
import app.util.AppLog
import app.util.FileDownloader
import app.nsfw.core.ModelFileManager
import app.nsfw.core.NsfwScanner
import com.common.data.BaseApp
import io.reactivex.functions.Consumer
import io.reactivex.Single
import java.io.File

/**
 * @description ：色情图片识别模型的下载与检测
 */

class OpenNsfwManager {

    companion object {
        /**
         * getInstance and getManagerLazy both return this single instance, which is created on the
         * first call.
         */
        private val manager: Lazy<OpenNsfwManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OpenNsfwManager() }

        fun getInstance(): OpenNsfwManager = manager.value

        fun getManagerLazy(): OpenNsfwManager = manager.value
    }

    private var modelReady = false

    private var downloadStarted = false

    private val savePath: String by lazy { BaseApp.getInstance().getExternalFilesDir("TFLITE")?.absolutePath + "/nsfw.tflite" }

    // 不适合查看阈值
    private val highThreshold = 0.80f
    private val lowThreshold = 0.65f

    // 模型准备完毕
    fun isModelReady(): Boolean = modelReady

    fun downloadModel() {
        // The flag is set before the download and cleared again on error, so later calls return
        // here unless the previous attempt failed.
        if (downloadStarted) return
        downloadStarted = true

        (if (isModelFileValid(savePath)) Single.just(savePath) else FileDownloader.downloadFile(ApiClient.serverUrl().trimEnd('/') + "/files/nsfw.tflite", savePath))
            .map({ path ->
                ModelFileManager.save(BaseApp.getInstance(), path)
                // This is set inside map, so if save throws the model stays unusable and the error
                // path clears downloadStarted for a later retry.
                modelReady = true
                path
            })
            .compose(ThreadTransformers.singleIoThenMain())
            .doOnError { downloadStarted = false }
            .subscribe(InitSuccessConsumer, InitErrorConsumer)
    }

    object InitSuccessConsumer : Consumer<String> {
        override fun accept(t: String) {
            AppLog.log("Nsfw init success")
        }
    }

    object InitErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLog.log("Nsfw init error: ${t.message}")
            t.printStackTrace()
        }
    }

    private fun isModelFileValid(path: String): Boolean {
        val file = File(path)
        // A file counts as valid only if it exists and has exactly this byte count; any other file
        // is downloaded again to the same path.
        return file.exists() && file.length() == 23591976L
    }

    /** 不适合查看  */
    fun isNsfwStrict(bmp: Bitmap): Boolean {
        return if (modelReady) {
            val scores = NsfwScanner.scan(bmp)
            AppLog.log(scores.toString())
            // Strict uses the higher threshold, so it flags fewer images: a score of 0.70 passes
            // isNsfwLoose (above 0.65) but fails this check (not above 0.80).
            scores.nsfwScore > highThreshold
        } else {
            false
        }
    }

    fun isNsfwFile(filePath: String): Boolean {
        return if (modelReady) {
            // A file that cannot be decoded counts as not flagged; the decoded bitmap is owned
            // here and recycled after the strict check.
            val bmp = BitmapFactory.decodeFile(filePath) ?: return false
            val scores = isNsfwStrict(bmp)
            if (!bmp.isRecycled) {
                bmp.recycle()
            }
            scores
        } else {
            false
        }
    }

    /** 包含色情  */
    fun isNsfwLoose(bmp: Bitmap): Boolean {
        return if (modelReady) {
            val scores = NsfwScanner.scan(bmp)
            AppLog.log(scores.toString())
            scores.nsfwScore > lowThreshold
        } else {
            false
        }
    }

}
