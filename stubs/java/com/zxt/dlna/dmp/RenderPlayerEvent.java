// Stand-in for the zxt DLNA module (not served): a media item that a control point cast to the
// renderer (its title, address and kind).
package com.zxt.dlna.dmp;

public class RenderPlayerEvent {
    public String name;
    public String uri;
    public String resource;

    public RenderPlayerEvent(String name, String uri, String resource) {
        this.name = name;
        this.uri = uri;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public String getResource() {
        return resource;
    }
}
