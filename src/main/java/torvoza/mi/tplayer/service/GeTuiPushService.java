/*
 * Subclasses the GeTui SDK PushService without adding or overriding anything.
 */
package torvoza.mi.tplayer.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService  extends PushService {
    // GeTuiPushService 继承自 PushService，无需额外代码
}
