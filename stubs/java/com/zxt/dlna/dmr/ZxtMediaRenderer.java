// Stand-in for the zxt DLNA module (not served): a media renderer device with its friendly name,
// to be added to the UPnP registry.
package com.zxt.dlna.dmr;

import android.content.Context;

import java.util.UUID;

public class ZxtMediaRenderer {
    private final Device device;

    public ZxtMediaRenderer(int version, String friendlyName, Context context) {
        this.device = new Device(UUID.nameUUIDFromBytes((context.getPackageName() + friendlyName).getBytes()).toString(),
                friendlyName, version);
    }

    public Device getDevice() {
        return device;
    }

    /** The renderer as a local UPnP device: its identity and what it calls itself. */
    public static class Device {
        public final String udn;
        public final String friendlyName;
        public final int version;

        Device(String udn, String friendlyName, int version) {
            this.udn = udn;
            this.friendlyName = friendlyName;
            this.version = version;
        }
    }
}
