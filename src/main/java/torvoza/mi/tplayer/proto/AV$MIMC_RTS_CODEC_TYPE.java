package torvoza.mi.tplayer.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum: the codec of a RtsMessage's payload (field numbers as sent on the wire).
 */
public enum AV$MIMC_RTS_CODEC_TYPE implements Internal.EnumLite {
    PCM(1),
    H264(2);

    private final int value;

    AV$MIMC_RTS_CODEC_TYPE(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static AV$MIMC_RTS_CODEC_TYPE forNumber(int value) {
        switch (value) {
            case 1: return PCM;
            case 2: return H264;
            default: return null;
        }
    }
}
