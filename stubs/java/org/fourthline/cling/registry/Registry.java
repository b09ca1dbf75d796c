// Stand-in for Cling (org.fourthline.cling, not served): the registry of local UPnP devices.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Registry {
    private final List<Object> localDevices = new ArrayList<>();

    public synchronized void addDevice(Object localDevice) {
        if (!localDevices.contains(localDevice)) localDevices.add(localDevice);
    }

    public synchronized boolean removeDevice(Object localDevice) {
        return localDevices.remove(localDevice);
    }

    public synchronized List<Object> getLocalDevices() {
        return Collections.unmodifiableList(new ArrayList<>(localDevices));
    }
}
