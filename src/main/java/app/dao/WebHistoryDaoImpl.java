/*
 * Saves, deletes and lists web history rows in the bookmarkDB table through Room. Inserts and the
 * single delete each run in their own transaction, using adapters built in the constructor. getAll
 * reads the whole table, highest id first, copies each row into a new WebHistoryBean, then closes
 * the cursor and releases the query.
 */
package app.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.common.data.bean.WebHistoryBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form Room's compiler gives a DAO implementation (table bookmarkDB).
 */
public final class WebHistoryDaoImpl implements WebHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WebHistoryBean> __insertionAdapterOfWebHistoryBean;

  public final EntityDeletionOrUpdateAdapter<WebHistoryBean> __deletionAdapterOfWebHistoryBean;

  public WebHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWebHistoryBean = new EntityInsertionAdapter<WebHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, and any other id is inserted as given; OR ABORT
        // fails the statement on a conflicting row.
        return "INSERT OR ABORT INTO `bookmarkDB` (`id`,`title`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebHistoryBean value) {
        // The bind indexes follow the column list: 1 is id, 2 is title, 3 is url. Null strings are
        // bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.title == null) stmt.bindNull(2); else stmt.bindString(2, value.title);
        if (value.url == null) stmt.bindNull(3); else stmt.bindString(3, value.url);
      }
    };
    this.__deletionAdapterOfWebHistoryBean = new EntityDeletionOrUpdateAdapter<WebHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bookmarkDB` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WebHistoryBean value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * If one bean fails, endTransaction runs without setTransactionSuccessful, so none of the beans
   * passed in this call are kept.
   */
  @Override
  public void insert(final WebHistoryBean... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWebHistoryBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WebHistoryBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the bean's id is bound, so its title and url do not affect which row is removed.
      __deletionAdapterOfWebHistoryBean.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WebHistoryBean> getAll() {
    // The query has no arguments, so nothing is bound; an empty table gives an empty list, not
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookmarkDB ORDER BY id DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<WebHistoryBean> _result = new ArrayList<WebHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WebHistoryBean _item = new WebHistoryBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, and always closes the cursor before it releases the
      // statement.
      _cursor.close();
      _statement.release();
    }
  }
}
