package library.res;

import torvoza.mi.tplayer.R;

/**
 * The error texts of the network layer.
 */
public class StringRes {
    public static final int internet_error = R.string.internet_error;
    public static final int load_error = R.string.load_error;
}
