// Stand-in for Cling (org.fourthline.cling, not served): what the bound UPnP service offers, handed on to
// Cling's served fork jUPnP (org.jupnp), whose registry announces the local devices.
package org.fourthline.cling.android;

import org.jupnp.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();
}
