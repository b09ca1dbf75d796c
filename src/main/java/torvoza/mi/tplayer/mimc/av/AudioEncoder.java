package torvoza.mi.tplayer.mimc.av;

/**
 * Part of the old MIMC voice call stack; the application only holds a reference to it.
 */
public class AudioEncoder {
}
