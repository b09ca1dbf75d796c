/*
 * Public class with no fields or methods, holding no state.
 */
package torvoza.mi.tplayer;

public class DataBindingInfo{

}
