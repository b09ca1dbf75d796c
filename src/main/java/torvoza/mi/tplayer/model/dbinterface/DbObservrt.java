/*
 * Callback interface with one update hook each for movie, actor and book.
 */
package torvoza.mi.tplayer.model.dbinterface;

public interface DbObservrt {
    void updateMovie();
    void updateActor();
    void updateBook();
}
