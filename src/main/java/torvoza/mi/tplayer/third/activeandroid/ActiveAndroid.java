package torvoza.mi.tplayer.third.activeandroid;

/**
 * Entry of the ActiveAndroid ORM kept in the project; the old application closes it on exit.
 */
public final class ActiveAndroid {
    private ActiveAndroid() {
    }

    public static void dispose() {
    }
}
