package torvoza.mi.tplayer.mimc.bean;

/**
 * One recorded audio frame waiting in the encode queue.
 */
public class Audio {
}
