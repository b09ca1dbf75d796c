/*
 * Empty class that declares no fields or methods, so instances carry no state.
 */
package torvoza.mi.tplayer.model;

public class SearchResult {
}
