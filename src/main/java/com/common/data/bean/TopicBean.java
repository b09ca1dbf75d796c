/*
 * Discussion topic holding its id, creator, name, discussion and read counts, icon and a new flag,
 * shown under a fixed adapter type.
 */
package com.common.data.bean;

import app.model.bean.AdapterItem;

import java.io.Serializable;

public class TopicBean implements AdapterItem, Serializable {

    public int id;
    public int userId;
    public String topicName;
    public int discussNum;/**讨论数量**/
    public int readNum;/**阅读数量**/
    public String img;/**图标**/
    /**
     * False unless set.
     */
    public boolean isNew;

    @Override
    public String toString() {
        return "TopicBean{" +
                "id=" + id +
                ", userId=" + userId +
                ", topicName='" + topicName + '\'' +
                ", discussNum=" + discussNum +
                ", readNum=" + readNum +
                ", img='" + img + '\'' +
                ", isNew=" + isNew +
                '}';
    }

    /**
     * Always 0.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
