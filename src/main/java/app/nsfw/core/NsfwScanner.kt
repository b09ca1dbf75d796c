/*
 * Scores one bitmap with a TensorFlow Lite model. The bitmap is scaled to 224x224, and each pixel
 * is written as three floats in blue, green, red order, each minus its own fixed value. The input
 * then runs through an interpreter that is built once from ModelFileManager's buffer. Both outputs
 * come back together with the time spent preparing the input and the time spent running the model.
 */
package app.nsfw.core

import android.graphics.Bitmap
import app.nsfw.NsfwScanResult
import org.tensorflow.lite.Interpreter
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 用open_nsfw模型给一帧画面打分：输入224x224的BGR图（减去均值），输出[sfw, nsfw]
 */
object NsfwScanner {

    private const val SIZE = 224

    private var interpreter: Interpreter? = null

    @Synchronized
    fun scan(bitmap: Bitmap): NsfwScanResult {
        val start = System.currentTimeMillis()
        // Each pixel takes three floats of 4 bytes: 224*224*3*4 = 602112 bytes.
        val input = ByteBuffer.allocateDirect(SIZE * SIZE * 3 * 4).order(ByteOrder.nativeOrder())
        val scaled = Bitmap.createScaledBitmap(bitmap, SIZE, SIZE, true)
        val pixels = IntArray(SIZE * SIZE)
        scaled.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE)
        // createScaledBitmap can hand back the caller's own bitmap when it is already 224x224.
        // Only a real copy is recycled, so the caller's bitmap stays usable.
        if (scaled !== bitmap) scaled.recycle()
        for (color in pixels) {
            input.putFloat((color and 0xFF) - 104f)
            input.putFloat((color shr 8 and 0xFF) - 117f)
            input.putFloat((color shr 16 and 0xFF) - 123f)
        }
        val loaded = System.currentTimeMillis()
        val output = Array(1) { FloatArray(2) }
        // ModelFileManager.save must have run before the first scan, or the !! throws. Once built,
        // the interpreter keeps the buffer it was made from.
        val model = interpreter ?: Interpreter(ModelFileManager.model!!).also { interpreter = it }
        model.run(input, output)
        val end = System.currentTimeMillis()
        return NsfwScanResult(output[0][1], output[0][0], loaded - start, end - loaded)
    }
}
