/*
 * Static pass-through layer: each method forwards its arguments unchanged to ValueSource or
 * ValueParser and returns their result as is, adding no checks of its own.
 */
package app.util.bridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueFacade {

    public static final int getCode() {
        return ValueSource.getCode();
    }

    public static final int decodeInt(@NotNull String value, int code, int offset, int min) {
        return ValueParser.decodeInt(value, code, offset, min);
    }

    public static final long decodeLong(@NotNull String value, long code, long offset, long min) {
        return ValueParser.decodeLong(value, code, offset, min);
    }

    /**
     * The nullable result comes straight from ValueSource, so callers must handle null.
     */
    @Nullable
    public static final String decodeString(@NotNull String value) {
        return ValueSource.decodeString(value);
    }

    public static final boolean decodeBoolean(@NotNull String value, boolean min) {
        return ValueParser.decodeBoolean(value, min);
    }

    /**
     * The two Default variants also take a mask and a marker object and lack nullness annotations;
     * both extra arguments are passed through untouched.
     */
    public static int decodeIntDefault(String value, int code, int offset, int min, int mask, Object marker) {
        return ValueParser.decodeIntDefault(value, code, offset, min, mask, marker);
    }

    public static long decodeLongDefault(String value, long code, long offset, long min, int mask, Object marker) {
        return ValueParser.decodeLongDefault(value, code, offset, min, mask, marker);
    }
}
