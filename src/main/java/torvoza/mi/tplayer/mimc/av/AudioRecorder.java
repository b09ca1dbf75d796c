/*
 * Opens the microphone as 8000 Hz mono 16-bit PCM and starts recording. Nothing in this class
 * reads from it.
 */
package torvoza.mi.tplayer.mimc.av;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Microphone recorder of the old MIMC voice call.
 */
public class AudioRecorder {
    private AudioRecord audioRecord;

    public void start() {
        // The smallest buffer the device accepts for this format becomes the record buffer size.
        int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        audioRecord.startRecording();
    }
}
