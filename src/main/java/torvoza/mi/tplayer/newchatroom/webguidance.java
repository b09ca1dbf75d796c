package torvoza.mi.tplayer.newchatroom;

/**
 * One entry of the web guide list: icon, site name, site address and the entry's id on the server.
 */
public class webguidance {
	private final String iconUrl;
	private final String name;
	private final String weburl;
	private final int id;

	public webguidance(String iconUrl, String name, String weburl, int id) {
		this.iconUrl = iconUrl;
		this.name = name;
		this.weburl = weburl;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getweburl() {
		return weburl;
	}

	public int getId() {
		return id;
	}
}
