package torvoza.mi.tplayer.window;

/**
 * Floating video window of the old version; the application only holds a reference to it.
 */
public class FloatWindow {
}
