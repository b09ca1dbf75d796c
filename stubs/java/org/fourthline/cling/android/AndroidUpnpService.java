// Stand-in for Cling (org.fourthline.cling, not served): what the bound UPnP service offers.
package org.fourthline.cling.android;

import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();
}
