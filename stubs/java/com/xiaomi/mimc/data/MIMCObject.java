// Stand-in for the Xiaomi MIMC SDK (not served; plain): the base of its data records, carrying the
// caller's context object.
package com.xiaomi.mimc.data;

public class MIMCObject {
    private final Object object;

    public MIMCObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
