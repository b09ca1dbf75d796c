package torvoza.mi.tplayer.entity;

/**
 * App-wide settings of the old version; the application creates one at start.
 */
public class AppConfig {
}
