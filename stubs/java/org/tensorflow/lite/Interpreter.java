// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite is served, but its native library does
// not load here). It takes a model file that carries TFLite's file identifier "TFL3" and, in place of the open_nsfw
// network, scores a frame from its pixels: the share of skin-toned pixels is the nsfw score.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;

public final class Interpreter {

    public Interpreter(ByteBuffer model) {
        byte[] id = new byte[4];
        for (int i = 0; i < id.length && model.capacity() >= 8; i++) id[i] = model.get(4 + i);
        if (!"TFL3".equals(new String(id, StandardCharsets.US_ASCII)))
            throw new IllegalArgumentException("The model is not a valid Flatbuffer buffer");
    }

    /** input: a buffer of 224x224 pixels as B, G, R floats less their means (104, 117, 123); output: float[1][2] {sfw, nsfw}. */
    public void run(Object input, Object output) {
        ByteBuffer bytes = ((ByteBuffer) input).duplicate().order(((ByteBuffer) input).order());
        bytes.rewind();
        FloatBuffer pixels = bytes.asFloatBuffer();
        int count = pixels.remaining() / 3, skin = 0;
        for (int i = 0; i < count; i++) {
            float b = pixels.get() + 104, g = pixels.get() + 117, r = pixels.get() + 123;
            if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && r - g > 15) skin++;
        }
        float nsfw = count == 0 ? 0 : (float) skin / count;
        float[] scores = ((float[][]) output)[0];
        scores[0] = 1 - nsfw;
        scores[1] = nsfw;
    }
}
