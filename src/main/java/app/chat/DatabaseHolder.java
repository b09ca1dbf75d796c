/*
 * Lazily creates one shared Room database wrapper and hands out its search-history and web-history
 * DAOs. The database is built on the first getInstance call and reused after that.
 */
package app.chat;

import androidx.room.Room;

import app.dao.SearchHistoryDao;
import app.dao.WebHistoryDao;

import com.common.data.BaseApp;
import com.common.data.db.MyDatabase;

/**
 * <p>description：room工具
 */
public class DatabaseHolder {
    public static volatile DatabaseHolder instance;

    public MyDatabase database;

    public static DatabaseHolder getInstance() {
        // Double-checked locking. The volatile field lets the unlocked first check see a fully
        // built holder, and the second check inside the lock stops two threads from each building
        // one.
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public DatabaseHolder() {
        // Main-thread queries are allowed, so DAO calls made from the UI thread do not throw.
        database = Room.databaseBuilder(BaseApp.getInstance(), MyDatabase.class, "usersDataBase2").allowMainThreadQueries().build();
    }

    public SearchHistoryDao getUserDao() {
        return database.searchHistoryDao();
    }
    public WebHistoryDao getRoomDao() {
        return database.webHistoryDao();
    }
}
