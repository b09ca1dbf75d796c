package torvoza.mi.tplayer.entity;

/**
 * A video found on a web page: its address and the title of the page it came from.
 */
public class VideoInfo {
    private String url;
    private String sourcePageTitle;

    public String getUrl() {
        return url;
    }

    public String getSourcePageTitle() {
        return sourcePageTitle;
    }
}
