/*
 * Carries the update check result from the server: the version text, whether the update is
 * required, release notes, a download path, several integer switches and storage settings. Four
 * switches read JSON keys that differ from their field names, so the annotation values and not the
 * field names decide which key fills each one.
 */
package com.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本更新
 */
public class VersionBean implements Serializable {

    /**
     * A new instance reads 1.0.0 until data replaces it.
     */
    public String version = "1.0.0";
    public String status;
    public int must;
    public String content;
    public String created_at;
    public String updated_at;
    public String path;
    public String typ;

    @SerializedName("yingyongbao")
    public int qqGroup;
    @SerializedName("vivo")
    public int checkYellow;
    @SerializedName("baidu")
    public int adType;
    @SerializedName("oppo")
    public int playRoomAdv;
    public int xiaomi;
    public int huawei;
    public String review_version;
    public String publish_at;

    public String mimcId;
    public String endpoint;
    public String appSecret;
    public String appKey;
    public String accessKeySecret;
    public String accessKeyId;
    public String bucketName;
}
