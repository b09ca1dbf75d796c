/*
 * Stores and reads search history rows in the SearchHistoryBean table through Room. The
 * constructor builds one insertion adapter and one deletion adapter, and each write runs them
 * inside its own transaction. All three queries go through read, which maps each cursor row to a
 * new bean and then closes the cursor and releases the query.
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
import com.common.data.bean.SearchHistoryBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form Room's compiler gives a DAO implementation (table SearchHistoryBean).
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchHistoryBean> __insertionAdapterOfSearchHistoryBean;

  public final EntityDeletionOrUpdateAdapter<SearchHistoryBean> __deletionAdapterOfSearchHistoryBean;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryBean = new EntityInsertionAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, and any other id is inserted as given; OR ABORT
        // makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `SearchHistoryBean` (`id`,`title`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
        // The bind indexes follow the column list, with id at 1 and title at 2. A null title is
        // bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.title == null) stmt.bindNull(2); else stmt.bindString(2, value.title);
      }
    };
    this.__deletionAdapterOfSearchHistoryBean = new EntityDeletionOrUpdateAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchHistoryBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryBean value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * All the beans go in one transaction. If any insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back every row.
   */
  @Override
  public void insert(final SearchHistoryBean... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHistoryBean[] user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id alone, so a bean whose id is not in the table deletes nothing and
      // raises no error.
      __deletionAdapterOfSearchHistoryBean.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHistoryBean> findRecent() {
    // Rows are sorted by id, highest first, and cut at 10. For example, ids 1 to 15 return 15 down
    // to 6.
    return read(RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryBean ORDER BY id DESC LIMIT 10", 0));
  }

  @Override
  public List<SearchHistoryBean> getAll() {
    return read(RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryBean ORDER BY id DESC", 0));
  }

  @Override
  public List<SearchHistoryBean> findByTitle(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryBean where title = ?", 1);
    // A null key binds NULL, and title = NULL is never true in SQL, so a null key returns an empty
    // list, not the rows with a null title.
    if (key == null) _statement.bindNull(1); else _statement.bindString(1, key);
    return read(_statement);
  }

  /**
   * Takes ownership of the statement: the finally block closes the cursor and then releases the
   * statement back to Room, so callers must not reuse it.
   */
  public List<SearchHistoryBean> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, so the order of the SELECT * columns does not matter, but a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistoryBean _item = new SearchHistoryBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
