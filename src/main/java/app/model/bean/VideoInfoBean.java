package app.model.bean;

/**
 * A video found on a web page: its address (also used as the preview), its length in seconds and
 * the title of the page it came from.
 */
public class VideoInfoBean {
    private final String fileName;
    private final double duration;
    private final String sourcePageTitle;

    public VideoInfoBean(String fileName, double duration, String sourcePageTitle) {
        this.fileName = fileName;
        this.duration = duration;
        this.sourcePageTitle = sourcePageTitle;
    }

    public String getFileName() {
        return fileName;
    }

    public double getDuration() {
        return duration;
    }

    public String getSourcePageTitle() {
        return sourcePageTitle;
    }
}
