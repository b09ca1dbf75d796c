/*
 * Serializable ad settings: an ad id and three placement ids.
 */
package com.common.data.bean;

import java.io.Serializable;

public class AdConfigBean implements Serializable {
    public String adId;
    public String splashPosId;
    public String mainPosId;
    public String moviePosId;
}
