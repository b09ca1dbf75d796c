/*
 * Holds the avg and received values of a ping result as strings.
 */
package torvoza.mi.tplayer.data;

public class PingData {

	public String avg;
	public String received;
}
