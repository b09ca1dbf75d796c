package torvoza.mi.tplayer.mimc.proto;

/**
 * Messages of the old MIMC voice call protocol (the queue of received packets holds these).
 */
public final class AV {
    private AV() {
    }

    public static final class MIMCRtsPacket {
    }
}
