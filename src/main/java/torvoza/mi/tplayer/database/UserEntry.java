package torvoza.mi.tplayer.database;

/**
 * The signed-in user's row of the old local database.
 */
public class UserEntry {
}
