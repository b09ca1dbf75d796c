/*
 * Holds a custom permission name as a nested string constant.
 */
package torvoza.mi.tplayer;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="torvoza.mi.tplayer.permission.JPUSH_MESSAGE";
    }
}
