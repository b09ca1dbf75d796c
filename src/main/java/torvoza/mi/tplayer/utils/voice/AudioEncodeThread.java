package torvoza.mi.tplayer.utils.voice;

/**
 * Thread of the old voice call's audio pipeline; the application only holds a reference to it.
 */
public class AudioEncodeThread extends Thread {
}
