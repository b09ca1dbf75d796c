/*
 * Returns the database held by the shared DatabaseHolder instance.
 */
package lib.base.core.manager;

import com.common.data.db.MyDatabase;

import app.chat.DatabaseHolder;

/**
 * 数据库
 */
public class DbManager {
    public static MyDatabase get() {
        return DatabaseHolder.getInstance().database;
    }
}
