package torvoza.mi.tplayer.third.activeandroid.app;

/**
 * ActiveAndroid's application base.
 */
public class Application extends android.app.Application {
}
