/*
 * Maps Message rows of a Room SQLite table to and from Message objects for the suspend methods of
 * MessageDao. The constructor prepares three reusable write statements against the given database:
 * an insert, a delete by msgUuid and a sent-flag update. The write methods bind values into these
 * statements inside a transaction. The read methods bind a pooled query on the calling thread,
 * then run it, turn each cursor row into a Message with its friend User, and release the query.
 * Booleans travel as 1 and 0 in both directions, and nullable text columns map to and from null.
 */
package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.discussions.User;
import com.tordevik.child.models.pojo.friend_chat.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Room data access for the Message table. Every method runs through CoroutinesRoom.execute, so the
 * caller suspends while the query runs on Room's executor. The friend is stored in the friend_
 * columns and rebuilt as a User on read.
 */
public final class MessageDaoImpl implements MessageDao {
  /**
   * The database that every statement and query runs on; CoroutinesRoom.execute also uses it to
   * pick Room's executor, so callers suspend rather than block while SQL runs.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Message with one thirteen-placeholder statement; because of OR REPLACE, an
   * incoming row that clashes with an existing row on a unique constraint replaces that row
   * instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * Deletes by msgUuid alone, so only the key of the passed Message matters and its other fields
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  /**
   * A single UPDATE handed out through acquire and release, so setSentStatus reuses one statement
   * instead of preparing new SQL on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetSentStatus;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind indexes below: 1 msgUuid, 2 message, 3 image, 4 to 7
        // the friend fields, 8 createdAt, 9 isSender, 10 hasRead, 11 messageType, 12 isSent, 13
        // fileName.
        return "INSERT OR REPLACE INTO `Message` (`msgUuid`,`message`,`image`,`friend_avatar`,`friend_id`,`friend_username`,`friend_name`,`createdAt`,`isSender`,`hasRead`,`messageType`,`isSent`,`fileName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Each nullable text field binds SQL NULL when absent, since bindString takes only
        // non-null text.
        if (value.getMsgUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgUuid());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        // The friend User is flattened into four friend_ columns, and getFriend() is read for each
        // of them, so the Message must carry a friend object when it is inserted.
        if (value.getFriend().getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriend().getAvatar());
        }
        if (value.getFriend().getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFriend().getId());
        }
        if (value.getFriend().getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFriend().getUsername());
        }
        if (value.getFriend().getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFriend().getName());
        }
        // createdAt is stored as its raw long, and both list queries sort on it, so its units
        // decide the order in which messages come back.
        stmt.bindLong(8, value.getCreatedAt());
        // Booleans become 1 or 0; isSender true binds 1, and the readers turn any non-zero value
        // back into true.
        final int _tmpIsSender = value.isSender() ? 1 : 0;
        stmt.bindLong(9, _tmpIsSender);
        final int _tmpHasRead = value.getHasRead() ? 1 : 0;
        stmt.bindLong(10, _tmpHasRead);
        if (value.getMessageType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessageType());
        }
        // Uses the same 1/0 encoding that getMessagesBySentStatus binds, so a message inserted
        // with isSent false is matched by getMessagesBySentStatus(false) through the value 0.
        final int _tmpIsSent = value.isSent() ? 1 : 0;
        stmt.bindLong(12, _tmpIsSent);
        if (value.getFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileName());
        }
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // A Message whose msgUuid matches no row deletes nothing and raises no error.
        return "DELETE FROM `Message` WHERE `msgUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getMsgUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgUuid());
        }
      }
    };
    this.__preparedStmtOfSetSentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A msgUuid that matches no row updates nothing, and the call still completes normally.
        final String _query = "UPDATE Message SET isSent = ? WHERE msgUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Message message, final Continuation<? super Long> continuation) {
    // Passing true runs the block in Room's transaction context on its transaction executor; the
    // explicit begin and end calls below then wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns SQLite's rowid for the written row; after a replace, this is
          // the rowid of the new row, which need not equal the old one.
          final Long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
          // Without setTransactionSuccessful, the endTransaction in finally rolls back, so an
          // exception from the insert leaves the table unchanged and propagates to the caller.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Message message, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the msgUuid and runs the DELETE; its count of removed rows is dropped, so
          // the caller cannot tell whether a row was removed.
          __deletionAdapterOfMessage.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setSentStatus(final boolean isSent, final String msgUuid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired for each call and bound before the transaction starts; release
        // comes last in finally, after endTransaction, so the statement goes back whether the
        // update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSentStatus.acquire();
        int _argIndex = 1;
        final int _tmpIsSent = isSent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpIsSent);
        _argIndex = 2;
        // A null msgUuid binds NULL, and msgUuid = NULL is never true in SQL, so such a call
        // updates no row.
        if (msgUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, msgUuid);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, but that number is not passed
          // back, so an unknown msgUuid finishes silently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetSentStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMessagesByFriend(final String friendId, final Continuation<? super List<Message>> continuation) {
    // The SQL is prepared and bound on the caller's thread before it suspends; only the cursor
    // work runs inside execute.
    final String _sql = "SELECT * FROM Message WHERE friend_id = ? ORDER BY createdAt ASC";
    // The query comes from Room's shared pool, sized here for one argument; it must be released,
    // and the finally block in call does this after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null friendId binds NULL, which friend_id = NULL never matches, so the result is an empty
    // list.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    // The signal ties the query to the coroutine, so cancelling the caller lets Room cancel a
    // query that is still running; false means this read runs outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor into memory first, so rows are read
        // straight from SQLite while the loop runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow
          // throws if any of these thirteen columns is missing, so a schema without one fails
          // before any row is read.
          final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgUuid");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
          final int _cursorIndexOfFriendUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_username");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          // The list is sized from getCount, which counts all rows up front; an empty result gives
          // an empty list, never null.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpMsgUuid;
            // A NULL text column comes back as null, matching how insert binds absent fields.
            if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
              _tmpMsgUuid = null;
            } else {
              _tmpMsgUuid = _cursor.getString(_cursorIndexOfMsgUuid);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpFriendAvatar;
            if (_cursor.isNull(_cursorIndexOfFriendAvatar)) {
              _tmpFriendAvatar = null;
            } else {
              _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
            }
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final String _tmpFriendUsername;
            if (_cursor.isNull(_cursorIndexOfFriendUsername)) {
              _tmpFriendUsername = null;
            } else {
              _tmpFriendUsername = _cursor.getString(_cursorIndexOfFriendUsername);
            }
            final String _tmpFriendName;
            if (_cursor.isNull(_cursorIndexOfFriendName)) {
              _tmpFriendName = null;
            } else {
              _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            }
            final long _tmpCreatedAt;
            // createdAt and the three flags are read as primitives without null checks; a flag is
            // true when its stored integer is non-zero, so 1 becomes true and 0 becomes false.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpIsSender;
            _tmpIsSender = _cursor.getInt(_cursorIndexOfIsSender) != 0;
            final boolean _tmpHasRead;
            _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead) != 0;
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final boolean _tmpIsSent;
            _tmpIsSent = _cursor.getInt(_cursorIndexOfIsSent) != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            // The constructor takes the id, text, image, rebuilt friend and time; the other five
            // fields are set afterwards through setters, so the row's stored values replace any
            // default the constructor gives them.
            _item = new Message(_tmpMsgUuid,_tmpMessage,_tmpImage,new User(_tmpFriendAvatar, _tmpFriendId, _tmpFriendUsername, _tmpFriendName),_tmpCreatedAt);
            _item.setSender(_tmpIsSender);
            _item.setHasRead(_tmpHasRead);
            _item.setMessageType(_tmpMessageType);
            _item.setSent(_tmpIsSent);
            _item.setFileName(_tmpFileName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both run even when mapping a
          // row throws, so the pooled query goes back for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object countMessagesByFriend(final String friendId, final Continuation<? super Integer> continuation) {
    // COUNT(*) without GROUP BY always yields exactly one row, so the result is the match count,
    // for example 0 when the friend has no messages; the null branches below cover only a missing
    // row or a NULL first column.
    final String _sql = "SELECT COUNT(*) FROM Message WHERE friend_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getMessagesByFriend, a null friendId matches no row, so the count is 0.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Column 0 is the single column that the COUNT query returns.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMessagesBySentStatus(final boolean isSent, final Continuation<? super List<Message>> continuation) {
    // Uses the same row mapping as getMessagesByFriend and differs only in the filter, so any
    // change to the table's columns must be made in both loops.
    final String _sql = "SELECT * FROM Message WHERE isSent = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // True binds 1 and false binds 0, matching what insert and setSentStatus write;
    // getMessagesBySentStatus(false) therefore returns the messages still marked unsent, oldest
    // createdAt first.
    final int _tmpIsSent = isSent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIsSent);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMsgUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgUuid");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFriendAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_avatar");
          final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
          final int _cursorIndexOfFriendUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_username");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsSender = CursorUtil.getColumnIndexOrThrow(_cursor, "isSender");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpMsgUuid;
            if (_cursor.isNull(_cursorIndexOfMsgUuid)) {
              _tmpMsgUuid = null;
            } else {
              _tmpMsgUuid = _cursor.getString(_cursorIndexOfMsgUuid);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpFriendAvatar;
            if (_cursor.isNull(_cursorIndexOfFriendAvatar)) {
              _tmpFriendAvatar = null;
            } else {
              _tmpFriendAvatar = _cursor.getString(_cursorIndexOfFriendAvatar);
            }
            final String _tmpFriendId;
            if (_cursor.isNull(_cursorIndexOfFriendId)) {
              _tmpFriendId = null;
            } else {
              _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
            }
            final String _tmpFriendUsername;
            if (_cursor.isNull(_cursorIndexOfFriendUsername)) {
              _tmpFriendUsername = null;
            } else {
              _tmpFriendUsername = _cursor.getString(_cursorIndexOfFriendUsername);
            }
            final String _tmpFriendName;
            if (_cursor.isNull(_cursorIndexOfFriendName)) {
              _tmpFriendName = null;
            } else {
              _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final boolean _tmpIsSender;
            _tmpIsSender = _cursor.getInt(_cursorIndexOfIsSender) != 0;
            final boolean _tmpHasRead;
            _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead) != 0;
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final boolean _tmpIsSent;
            _tmpIsSent = _cursor.getInt(_cursorIndexOfIsSent) != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item = new Message(_tmpMsgUuid,_tmpMessage,_tmpImage,new User(_tmpFriendAvatar, _tmpFriendId, _tmpFriendUsername, _tmpFriendName),_tmpCreatedAt);
            _item.setSender(_tmpIsSender);
            _item.setHasRead(_tmpHasRead);
            _item.setMessageType(_tmpMessageType);
            _item.setSent(_tmpIsSent);
            _item.setFileName(_tmpFileName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column here is bound directly as text, an integer or a
   * boolean, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
