/*
 * Serializable holders of a single text string, with a nested class of the same shape for error
 * results.
 */
package torvoza.mi.tplayer.data;

import java.io.Serializable;

public class WebVideoCallData implements Serializable {
    public String text;

    public static class WebVideoCallErrorData implements Serializable {
        public String text;
    }
}
