package torvoza.mi.tplayer.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum: the kind of stream a RtsMessage carries (field numbers as sent on the wire).
 */
public enum AV$MIMC_RTS_TYPE implements Internal.EnumLite {
    AUDIO(1),
    VIDEO(2);

    private final int value;

    AV$MIMC_RTS_TYPE(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static AV$MIMC_RTS_TYPE forNumber(int value) {
        switch (value) {
            case 1: return AUDIO;
            case 2: return VIDEO;
            default: return null;
        }
    }
}
