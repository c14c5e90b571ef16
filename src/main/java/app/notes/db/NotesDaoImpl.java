/*
 * Implements NotesDao over SQLite through Room. Blocking reads turn a cursor into a list or a
 * count, and LiveData reads re-run their query whenever the table they watch changes. Each write
 * runs a compiled statement in its own transaction. The insertion adapters and reusable UPDATE and
 * DELETE statements are built once in the constructor and then shared by every call.
 * insertNotebookWithNotes is the one write that spans tables: in a single transaction it finds or
 * creates the notebook, then stores notes and images linked to it.
 */
package app.notes.db;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.mynotes.ImagesList;
import com.tordevik.child.models.pojo.mynotes.MyNoteBook;
import com.tordevik.child.models.pojo.mynotes.Notes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the noteBooks, notes and images_list tables. Booleans are stored as 0/1.
 * Notebooks and notes are matched either on their local ids (noteBookId, id) or on the ids the
 * server gave them (note_book_serv_id, server_id).
 */
public final class NotesDaoImpl implements NotesDao {
  /**
   * The database every method goes through: it opens the transactions around writes, runs the
   * cursor queries and owns the invalidation tracker that refreshes the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Binds a MyNoteBook to the notebook INSERT OR REPLACE. insertNoteBook and
   * insertNotebookWithNotes both write notebooks through it, so both follow the same id rule.
   */
  private final EntityInsertionAdapter<MyNoteBook> __insertionAdapterOfMyNoteBook;

  /**
   * Binds a Notes object to the notes INSERT OR REPLACE. insertNote uses it, and so does
   * insertNotebookWithNotes, once for each non-null note.
   */
  private final EntityInsertionAdapter<Notes> __insertionAdapterOfNotes;

  /**
   * Binds an ImagesList to the images_list INSERT OR REPLACE. insertImage uses it, and so does
   * insertNotebookWithNotes after it has set the image's note and notebook links.
   */
  private final EntityInsertionAdapter<ImagesList> __insertionAdapterOfImagesList;

  /**
   * Each SharedSQLiteStatement below holds one fixed UPDATE or DELETE. A method acquires it, binds
   * fresh values, executes it and releases it in a finally block, so a failed write still hands
   * the statement back for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteBookTitle;

  /**
   * Keyed on the server id, not the local id, so every note that carries that server id gets the
   * new sharing flag.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteSharing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteBookServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteBook;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteServerId;

  /**
   * Writes a notebook's server id onto one note, which is found by the note's own local id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNoteIdByServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNoteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImageById;

  /**
   * Removes image rows by local notebook id, the same notebook_id that insertNotebookWithNotes
   * writes on every image it stores.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImagesByNoteBookId;

  /**
   * Removes image rows by local note id (note_id), whatever their deleted flag says.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteImagesForNote;

  /**
   * Only the SQL and the binding code are set up here; nothing touches the database yet, and each
   * statement is compiled the first time a method acquires it.
   */
  public NotesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyNoteBook = new EntityInsertionAdapter<MyNoteBook>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 7 follow this column list. nullif(?, 0) turns an id of 0 into NULL,
        // so a notebook that has no local id yet gets one from the database, while a non-zero id
        // replaces the row that already holds it.
        return "INSERT OR REPLACE INTO `noteBooks` (`notebook_name`,`note_book_serv_id`,`deletable`,`is_synched`,`is_deleted`,`to_be_updated`,`noteBookId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyNoteBook value) {
        // bindString does not accept null, so a missing name is bound as SQL NULL explicitly. The
        // same pattern guards every nullable String bound in this class.
        if (value.getNoteBookname() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNoteBookname());
        }
        if (value.getNoteBookServId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNoteBookServId());
        }
        final int _tmpDeletable = value.getDeletable() ? 1 : 0;
        stmt.bindLong(3, _tmpDeletable);
        final int _tmpIsSynched = value.isSynched() ? 1 : 0;
        stmt.bindLong(4, _tmpIsSynched);
        final int _tmpIsDeleted = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmpIsDeleted);
        final int _tmpToBeUpdated = value.getToBeUpdated() ? 1 : 0;
        stmt.bindLong(6, _tmpToBeUpdated);
        // The local id goes to the last placeholder, the one wrapped in nullif. For example, a new
        // MyNoteBook with id 0 is stored under a fresh id, and insertAndReturnId reports that id
        // back.
        stmt.bindLong(7, value.getNoteBookId());
      }
    };
    this.__insertionAdapterOfNotes = new EntityInsertionAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns with the local id last. As with notebooks, an id of 0 becomes NULL
        // through nullif, so the database picks the note's id.
        return "INSERT OR REPLACE INTO `notes` (`note_title`,`note_description`,`time_of_creation`,`is_active`,`is_synched`,`is_a_canvas`,`server_id`,`to_be_updated`,`notes_book_id`,`note_book_serv_id`,`sharing_level`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // The saved time is written to the time_of_creation column; update() writes its timeSaved
        // parameter to the same column.
        stmt.bindLong(3, value.getTimesaved());
        final int _tmpActive = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmpActive);
        final int _tmpSynced = value.getSynced() ? 1 : 0;
        stmt.bindLong(5, _tmpSynced);
        final int _tmpIsCanvas = value.isCanvas() ? 1 : 0;
        stmt.bindLong(6, _tmpIsCanvas);
        if (value.getServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServerId());
        }
        final int _tmpToBeUpdated = value.getToBeUpdated() ? 1 : 0;
        stmt.bindLong(8, _tmpToBeUpdated);
        // The local notebook link is bound as it stands, with no nullif, so a note whose notebook
        // id is still 0 is stored with 0 in notes_book_id.
        stmt.bindLong(9, value.getNoteBookForeignId());
        if (value.getNoteBookServId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNoteBookServId());
        }
        final int _tmpSharingLevel = value.getSharingLevel() ? 1 : 0;
        stmt.bindLong(11, _tmpSharingLevel);
        // Bound last to match the nullif placeholder at the end of the column list.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__insertionAdapterOfImagesList = new EntityInsertionAdapter<ImagesList>(__db) {
      @Override
      public String createQuery() {
        // Nine columns with imageid last. An imageid of 0 becomes NULL through nullif, so new
        // images get their id from the database.
        return "INSERT OR REPLACE INTO `images_list` (`image_name`,`note_id`,`server_id`,`is_deleted`,`is_a_canvas`,`is_synched`,`notebook_id`,`note_serv_id`,`imageid`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesList value) {
        if (value.getImageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageName());
        }
        // note_id is the local note row. insertNotebookWithNotes overwrites it with the matched
        // note's new row id before this binding runs.
        stmt.bindLong(2, value.getNoteForeignId());
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServerId());
        }
        final int _tmpIsDeleted = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmpIsDeleted);
        final int _tmpIsCanvas = value.isCanvas() ? 1 : 0;
        stmt.bindLong(5, _tmpIsCanvas);
        final int _tmpIsSynched = value.isSynched() ? 1 : 0;
        stmt.bindLong(6, _tmpIsSynched);
        // notebook_id is the local notebook row; getImagesByNoteBookId and
        // deleteImagesByNoteBookId select on it.
        stmt.bindLong(7, value.getNoteBookForeignId());
        if (value.getNoteServId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoteServId());
        }
        stmt.bindLong(9, value.getImageid());
      }
    };
    this.__preparedStmtOfUpdateNoteBookTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the local id. If no notebook has that id, zero rows change and nothing is
        // thrown.
        final String _query = "UPDATE noteBooks SET notebook_name = ? WHERE noteBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteSharing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // server_id = NULL is never true in SQL, so updateNoteSharing with a null serverId changes
        // no rows.
        final String _query = "UPDATE notes SET sharing_level = ? WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteBookServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE noteBooks SET note_book_serv_id = ? WHERE noteBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM noteBooks WHERE noteBookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in this order: title, description, sharing flag, notebook, time,
        // to-be-updated flag, then the local id. update() binds them in exactly this order, so a
        // change on one side must be made on the other too.
        final String _query = "UPDATE notes SET note_title = ?, note_description = ?, sharing_level = ?, notes_book_id = ?, time_of_creation = ?, to_be_updated = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the server id that a note received, keyed on the note's local id.
        final String _query = "UPDATE notes SET server_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNoteIdByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET note_book_serv_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNoteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notes WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a single image row by its local imageid. Only the row goes; this statement does
        // nothing to any file the row names.
        final String _query = "DELETE FROM images_list WHERE imageid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImagesByNoteBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM images_list WHERE notebook_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImagesForNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM images_list WHERE note_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id of the stored notebook. With OR REPLACE, an insert that reuses an existing
   * non-zero id removes the old row and reports that same id.
   */
  @Override
  public long insertNoteBook(final MyNoteBook noteBook) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking call is
    // not allowed. The blocking reads and the writes in this class all start with the same check.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMyNoteBook.insertAndReturnId(noteBook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: a notebook with server id nb1 is already stored under local id 7, two notes with
   * server ids a and b are stored as rows 20 and 21, and an image has noteServId b. The image is
   * saved with note_id 21 and notebook_id 7, and no second notebook row is made.
   */
  @Override
  public void insertNotebookWithNotes(final MyNoteBook noteBook, final List<Notes> notes,
      final List<ImagesList> images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The notebook is looked up by its server id first, so a second call for the same notebook
      // adds to the stored row instead of creating another notebook.
      int _noteBookId = 0;
      final String _noteBookServId = noteBook.getNoteBookServId();
      // A notebook without a server id skips the lookup and goes straight to the insert below.
      if (_noteBookServId != null) {
        // LIMIT 1 reads only the first match if several rows share the server id. When a row is
        // found, the passed notebook's own fields are not written, so the stored name and flags
        // stay as they were.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT noteBookId FROM noteBooks WHERE note_book_serv_id = ? LIMIT 1", 1);
        _statement.bindString(1, _noteBookServId);
        // The lookup runs inside the transaction already opened above, so the find-or-insert and
        // the note and image inserts commit or roll back together.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no match the id stays 0, the value that the check below treats as not found.
          if (_cursor.moveToFirst()) {
            _noteBookId = _cursor.getInt(0);
          }
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
      // 0 means the lookup found nothing or was skipped. The new row id then becomes the local
      // notebook id for every note and image stored in this call.
      if (_noteBookId == 0) {
        // The row id is narrowed to int to match the int id fields of notes and images.
        _noteBookId = (int) __insertionAdapterOfMyNoteBook.insertAndReturnId(noteBook);
      }
      // Each note is stored under the notebook's local id. Its new row id is remembered by server
      // id, which is how the images below find their note.
      final HashMap<String, Integer> _noteIdsByServerId = new HashMap<String, Integer>();
      for (Notes _note : notes) {
        if (_note == null) {
          continue;
        }
        // Sets the link on the caller's own Notes object, so after the call each passed note
        // carries the notebook's local id.
        _note.setNoteBookForeignId(_noteBookId);
        // A note with a non-zero local id replaces the row that holds that id instead of adding a
        // new one.
        final int _noteId = (int) __insertionAdapterOfNotes.insertAndReturnId(_note);
        // Notes without a server id are still stored but cannot receive images here. If two notes
        // share a server id, the later note's row id wins in the map.
        if (_note.getServerId() != null) {
          _noteIdsByServerId.put(_note.getServerId(), _noteId);
        }
      }
      for (ImagesList _image : images) {
        if (_image == null) {
          continue;
        }
        // An image with no noteServId, or one naming a note that is not in this call, keeps the
        // note_id it already had.
        final Integer _noteId = _image.getNoteServId() == null ? null : _noteIdsByServerId.get(_image.getNoteServId());
        if (_noteId != null) {
          _image.setNoteForeignId(_noteId);
        }
        // Every stored image gets the notebook's local id, whether or not a note matched.
        _image.setNoteBookForeignId(_noteBookId);
        // Plain insert: the new image ids are not returned, and the caller's ImagesList objects do
        // not learn them.
        __insertionAdapterOfImagesList.insert(_image);
      }
      // Marked successful only after all rows are written. An exception anywhere skips this line,
      // and endTransaction then rolls back the notebook, notes and images together.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query is bound once here and re-run on Room's background executor each time the noteBooks
   * table changes while the LiveData has active observers. It emits every notebook, or an empty
   * list when there are none.
   */
  @Override
  public LiveData<List<MyNoteBook>> getAllNoteBookRows() {
    final String _sql = "SELECT * FROM noteBooks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only noteBooks is watched, so writes to notes or images_list do not refresh this list. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"noteBooks"}, false, new Callable<List<MyNoteBook>>() {
      @Override
      public List<MyNoteBook> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, and a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfNoteBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfNoteBookServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_serv_id");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfToBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_be_updated");
          final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteBookId");
          // getCount sizes the list to the row count before the loop fills it.
          final List<MyNoteBook> _result = new ArrayList<MyNoteBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyNoteBook _item;
            final String _tmpNoteBookname;
            if (_cursor.isNull(_cursorIndexOfNoteBookname)) {
              _tmpNoteBookname = null;
            } else {
              _tmpNoteBookname = _cursor.getString(_cursorIndexOfNoteBookname);
            }
            final String _tmpNoteBookServId;
            if (_cursor.isNull(_cursorIndexOfNoteBookServId)) {
              _tmpNoteBookServId = null;
            } else {
              _tmpNoteBookServId = _cursor.getString(_cursorIndexOfNoteBookServId);
            }
            final boolean _tmpDeletable;
            // Any non-zero value reads as true, which matches the 1 that the insert adapters
            // write.
            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
            final boolean _tmpIsSynched;
            _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            final boolean _tmpToBeUpdated;
            _tmpToBeUpdated = _cursor.getInt(_cursorIndexOfToBeUpdated) != 0;
            final int _tmpNoteBookId;
            _tmpNoteBookId = _cursor.getInt(_cursorIndexOfNoteBookId);
            // The constructor takes no id, so the local id is set on the object afterwards.
            _item = new MyNoteBook(_tmpNoteBookname,_tmpNoteBookServId,_tmpDeletable,_tmpIsSynched,_tmpIsDeleted,_tmpToBeUpdated);
            _item.setNoteBookId(_tmpNoteBookId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // LiveData may re-run it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * noteBookId is bound at creation, so each id needs its own LiveData. Observers get a fresh
   * value whenever noteBooks changes, including after the row is deleted.
   */
  @Override
  public LiveData<MyNoteBook> getNoteBookById(final int noteBookId) {
    final String _sql = "SELECT * FROM noteBooks WHERE noteBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteBookId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"noteBooks"}, false, new Callable<MyNoteBook>() {
      @Override
      public MyNoteBook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNoteBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
          final int _cursorIndexOfNoteBookServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_serv_id");
          final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfToBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_be_updated");
          final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteBookId");
          final MyNoteBook _result;
          // Only the first row is read. With no row the value is null, which is what observers
          // receive after deleteNoteBook removes this notebook.
          if(_cursor.moveToFirst()) {
            final String _tmpNoteBookname;
            if (_cursor.isNull(_cursorIndexOfNoteBookname)) {
              _tmpNoteBookname = null;
            } else {
              _tmpNoteBookname = _cursor.getString(_cursorIndexOfNoteBookname);
            }
            final String _tmpNoteBookServId;
            if (_cursor.isNull(_cursorIndexOfNoteBookServId)) {
              _tmpNoteBookServId = null;
            } else {
              _tmpNoteBookServId = _cursor.getString(_cursorIndexOfNoteBookServId);
            }
            final boolean _tmpDeletable;
            _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
            final boolean _tmpIsSynched;
            _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            final boolean _tmpToBeUpdated;
            _tmpToBeUpdated = _cursor.getInt(_cursorIndexOfToBeUpdated) != 0;
            final int _tmpNoteBookId;
            _tmpNoteBookId = _cursor.getInt(_cursorIndexOfNoteBookId);
            _result = new MyNoteBook(_tmpNoteBookname,_tmpNoteBookServId,_tmpDeletable,_tmpIsSynched,_tmpIsDeleted,_tmpToBeUpdated);
            _result.setNoteBookId(_tmpNoteBookId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as getNoteBookById, but once and on the calling thread. Every matching row
   * is returned, and the pooled query is released before the method returns.
   */
  @Override
  public List<MyNoteBook> getNoteBooksById(final int noteBookId) {
    final String _sql = "SELECT * FROM noteBooks WHERE noteBookId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteBookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteBookname = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_name");
      final int _cursorIndexOfNoteBookServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_serv_id");
      final int _cursorIndexOfDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "deletable");
      final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfToBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_be_updated");
      final int _cursorIndexOfNoteBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteBookId");
      final List<MyNoteBook> _result = new ArrayList<MyNoteBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyNoteBook _item;
        final String _tmpNoteBookname;
        if (_cursor.isNull(_cursorIndexOfNoteBookname)) {
          _tmpNoteBookname = null;
        } else {
          _tmpNoteBookname = _cursor.getString(_cursorIndexOfNoteBookname);
        }
        final String _tmpNoteBookServId;
        if (_cursor.isNull(_cursorIndexOfNoteBookServId)) {
          _tmpNoteBookServId = null;
        } else {
          _tmpNoteBookServId = _cursor.getString(_cursorIndexOfNoteBookServId);
        }
        final boolean _tmpDeletable;
        _tmpDeletable = _cursor.getInt(_cursorIndexOfDeletable) != 0;
        final boolean _tmpIsSynched;
        _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        final boolean _tmpToBeUpdated;
        _tmpToBeUpdated = _cursor.getInt(_cursorIndexOfToBeUpdated) != 0;
        final int _tmpNoteBookId;
        _tmpNoteBookId = _cursor.getInt(_cursorIndexOfNoteBookId);
        _item = new MyNoteBook(_tmpNoteBookname,_tmpNoteBookServId,_tmpDeletable,_tmpIsSynched,_tmpIsDeleted,_tmpToBeUpdated);
        _item.setNoteBookId(_tmpNoteBookId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled query goes back even when reading the cursor throws.
      _statement.release();
    }
  }

  /**
   * Exact match on notebook_name. A null name is bound as NULL, and since NULL never equals
   * anything, the count is then 0.
   */
  @Override
  public int countNoteBookByName(final String name) {
    final String _sql = "SELECT COUNT(*) FROM noteBooks WHERE notebook_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, so the 0 fallback covers only a cursor
      // that has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A null server id gives 0, for the same NULL comparison reason as in countNoteBookByName.
   */
  @Override
  public int countNotebooksById(final String noteBookServId) {
    final String _sql = "SELECT COUNT(*) FROM noteBooks WHERE note_book_serv_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (noteBookServId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteBookServId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Renames the notebook with this local id. If no row matches, nothing changes and nothing is
   * thrown.
   */
  @Override
  public void updateNoteBookTitle(final String title, final int noteBookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteBookTitle.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, noteBookId);
    // Ending the transaction lets the invalidation tracker see the noteBooks change, which re-runs
    // getAllNoteBookRows and getNoteBookById for their active observers.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even when the update throws.
      __preparedStmtOfUpdateNoteBookTitle.release(_stmt);
    }
  }

  /**
   * Sets the flag on every note that has this server id, stored as 1 or 0 and read back by
   * getAllNotes and getNotesByBook.
   */
  @Override
  public void updateNoteSharing(final boolean isShared, final String serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteSharing.acquire();
    int _argIndex = 1;
    final int _tmpIsShared = isShared ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpIsShared);
    _argIndex = 2;
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoteSharing.release(_stmt);
    }
  }

  /**
   * Only the notebook row changes. Its notes keep their own note_book_serv_id until
   * updateNoteIdByServerId rewrites each of them.
   */
  @Override
  public void updateNoteBookServerId(final String noteBookServId, final int noteBookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteBookServerId.acquire();
    int _argIndex = 1;
    if (noteBookServId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteBookServId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, noteBookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoteBookServerId.release(_stmt);
    }
  }

  @Override
  public void deleteNoteBook(final int noteBookId) {
    // The notebook's notes go with it through ON DELETE CASCADE; its images do not.
    __db.assertNotSuspendingTransaction();
    // A notebook id with no matching row deletes nothing and throws nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, noteBookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteBook.release(_stmt);
    }
  }

  /**
   * Returns the note's row id. The notebook link and all flags are written exactly as they are set
   * on the object; unlike insertNotebookWithNotes, this method looks nothing up.
   */
  @Override
  public long insertNote(final Notes note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotes.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every note from all notebooks and re-runs whenever the notes table changes; changes to
   * notebooks or images do not trigger it.
   */
  @Override
  public LiveData<List<Notes>> getAllNotes() {
    final String _sql = "SELECT * FROM notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Notes>>() {
      @Override
      public List<Notes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "note_description");
          final int _cursorIndexOfTimesaved = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_creation");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
          final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfToBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_be_updated");
          final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_book_id");
          final int _cursorIndexOfNoteBookServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_serv_id");
          final int _cursorIndexOfSharingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_level");
          // The local id is read like the other columns and set on the object after it is
          // constructed.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notes _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpTimesaved;
            _tmpTimesaved = _cursor.getLong(_cursorIndexOfTimesaved);
            final boolean _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
            final boolean _tmpSynced;
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            final boolean _tmpIsCanvas;
            _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpToBeUpdated;
            _tmpToBeUpdated = _cursor.getInt(_cursorIndexOfToBeUpdated) != 0;
            final int _tmpNoteBookForeignId;
            _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
            final String _tmpNoteBookServId;
            if (_cursor.isNull(_cursorIndexOfNoteBookServId)) {
              _tmpNoteBookServId = null;
            } else {
              _tmpNoteBookServId = _cursor.getString(_cursorIndexOfNoteBookServId);
            }
            final boolean _tmpSharingLevel;
            _tmpSharingLevel = _cursor.getInt(_cursorIndexOfSharingLevel) != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor arguments follow the table's column order without the id, which
            // setId supplies afterwards.
            _item = new Notes(_tmpTitle,_tmpDescription,_tmpTimesaved,_tmpActive,_tmpSynced,_tmpIsCanvas,_tmpServerId,_tmpToBeUpdated,_tmpNoteBookForeignId,_tmpNoteBookServId,_tmpSharingLevel);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Selects by local notebook id (notes_book_id). A note that carries only a notebook server id
   * and no local link does not appear.
   */
  @Override
  public LiveData<List<Notes>> getNotesByBook(final int noteBookId) {
    final String _sql = "SELECT * FROM notes WHERE notes_book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteBookId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Notes>>() {
      @Override
      public List<Notes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "note_description");
          final int _cursorIndexOfTimesaved = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_creation");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
          final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfToBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_be_updated");
          final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_book_id");
          final int _cursorIndexOfNoteBookServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_serv_id");
          final int _cursorIndexOfSharingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notes _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpTimesaved;
            _tmpTimesaved = _cursor.getLong(_cursorIndexOfTimesaved);
            final boolean _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
            final boolean _tmpSynced;
            _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
            final boolean _tmpIsCanvas;
            _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpToBeUpdated;
            _tmpToBeUpdated = _cursor.getInt(_cursorIndexOfToBeUpdated) != 0;
            final int _tmpNoteBookForeignId;
            _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
            final String _tmpNoteBookServId;
            if (_cursor.isNull(_cursorIndexOfNoteBookServId)) {
              _tmpNoteBookServId = null;
            } else {
              _tmpNoteBookServId = _cursor.getString(_cursorIndexOfNoteBookServId);
            }
            final boolean _tmpSharingLevel;
            _tmpSharingLevel = _cursor.getInt(_cursorIndexOfSharingLevel) != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Notes(_tmpTitle,_tmpDescription,_tmpTimesaved,_tmpActive,_tmpSynced,_tmpIsCanvas,_tmpServerId,_tmpToBeUpdated,_tmpNoteBookForeignId,_tmpNoteBookServId,_tmpSharingLevel);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read by local id that returns every matching row; an unknown id gives an empty list.
   */
  @Override
  public List<Notes> getNoteById(final int noteId) {
    final String _sql = "SELECT * FROM notes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "note_description");
      final int _cursorIndexOfTimesaved = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_creation");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
      final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfToBeUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "to_be_updated");
      final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_book_id");
      final int _cursorIndexOfNoteBookServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_book_serv_id");
      final int _cursorIndexOfSharingLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sharing_level");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notes _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpTimesaved;
        _tmpTimesaved = _cursor.getLong(_cursorIndexOfTimesaved);
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final boolean _tmpSynced;
        _tmpSynced = _cursor.getInt(_cursorIndexOfSynced) != 0;
        final boolean _tmpIsCanvas;
        _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final boolean _tmpToBeUpdated;
        _tmpToBeUpdated = _cursor.getInt(_cursorIndexOfToBeUpdated) != 0;
        final int _tmpNoteBookForeignId;
        _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
        final String _tmpNoteBookServId;
        if (_cursor.isNull(_cursorIndexOfNoteBookServId)) {
          _tmpNoteBookServId = null;
        } else {
          _tmpNoteBookServId = _cursor.getString(_cursorIndexOfNoteBookServId);
        }
        final boolean _tmpSharingLevel;
        _tmpSharingLevel = _cursor.getInt(_cursorIndexOfSharingLevel) != 0;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new Notes(_tmpTitle,_tmpDescription,_tmpTimesaved,_tmpActive,_tmpSynced,_tmpIsCanvas,_tmpServerId,_tmpToBeUpdated,_tmpNoteBookForeignId,_tmpNoteBookServId,_tmpSharingLevel);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts by server id: a result above 0 means a note with that server id is already stored. A
   * null server id always gives 0.
   */
  @Override
  public int countNotesById(final String serverId) {
    final String _sql = "SELECT COUNT(*) FROM notes WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites only the listed columns, so server_id, is_active, is_synched, is_a_canvas and
   * note_book_serv_id keep their stored values. Kotlin callers that leave out toBeUpdated get true
   * through the interface default.
   */
  @Override
  public void update(final int id, final String title, final String description, final boolean sharingLevel, final int noteBookId, final long timeSaved, final boolean toBeUpdated) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 3;
    final int _tmpSharingLevel = sharingLevel ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpSharingLevel);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, noteBookId);
    _argIndex = 5;
    // timeSaved replaces the value stored in time_of_creation.
    _stmt.bindLong(_argIndex, timeSaved);
    _argIndex = 6;
    final int _tmpToBeUpdated = toBeUpdated ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmpToBeUpdated);
    _argIndex = 7;
    // The local id is bound last because it fills the WHERE placeholder.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Writes the server id onto the note with this local id; a null serverId sets the column to
   * NULL.
   */
  @Override
  public void updateNoteServerId(final int noteId, final String serverId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteServerId.acquire();
    int _argIndex = 1;
    if (serverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, noteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoteServerId.release(_stmt);
    }
  }

  /**
   * A null notebook server id is stored as NULL on the note.
   */
  @Override
  public void updateNoteIdByServerId(final String noteBookServId, final int noteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNoteIdByServerId.acquire();
    int _argIndex = 1;
    if (noteBookServId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteBookServId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, noteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNoteIdByServerId.release(_stmt);
    }
  }

  /**
   * Deletes one note by local id; if no row matches, nothing is deleted.
   */
  @Override
  public void deleteNoteById(final int noteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, noteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNoteById.release(_stmt);
    }
  }

  /**
   * Returns the new image row id. note_id and notebook_id are written as set on the object, with
   * no lookup by noteServId.
   */
  @Override
  public long insertImage(final ImagesList image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfImagesList.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read by local imageid that returns every matching row, or an empty list.
   */
  @Override
  public List<ImagesList> getImageById(final int imageId) {
    final String _sql = "SELECT * FROM images_list WHERE imageid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, imageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfNoteForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
      final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
      final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_id");
      final int _cursorIndexOfNoteServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_serv_id");
      final int _cursorIndexOfImageid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
      final List<ImagesList> _result = new ArrayList<ImagesList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImagesList _item;
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final int _tmpNoteForeignId;
        _tmpNoteForeignId = _cursor.getInt(_cursorIndexOfNoteForeignId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        final boolean _tmpIsCanvas;
        _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
        final boolean _tmpIsSynched;
        _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
        final int _tmpNoteBookForeignId;
        _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
        final String _tmpNoteServId;
        if (_cursor.isNull(_cursorIndexOfNoteServId)) {
          _tmpNoteServId = null;
        } else {
          _tmpNoteServId = _cursor.getString(_cursorIndexOfNoteServId);
        }
        final int _tmpImageid;
        _tmpImageid = _cursor.getInt(_cursorIndexOfImageid);
        // The constructor arguments follow the column order without imageid, which is set
        // afterwards.
        _item = new ImagesList(_tmpImageName,_tmpNoteForeignId,_tmpServerId,_tmpIsDeleted,_tmpIsCanvas,_tmpIsSynched,_tmpNoteBookForeignId,_tmpNoteServId);
        _item.setImageid(_tmpImageid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every image of the note regardless of its deleted flag; getNoteImagesLive filters on
   * that flag instead.
   */
  @Override
  public List<ImagesList> getImagesForNote(final int noteId) {
    final String _sql = "SELECT * FROM images_list WHERE note_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfNoteForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
      final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
      final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_id");
      final int _cursorIndexOfNoteServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_serv_id");
      final int _cursorIndexOfImageid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
      final List<ImagesList> _result = new ArrayList<ImagesList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImagesList _item;
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final int _tmpNoteForeignId;
        _tmpNoteForeignId = _cursor.getInt(_cursorIndexOfNoteForeignId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        final boolean _tmpIsCanvas;
        _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
        final boolean _tmpIsSynched;
        _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
        final int _tmpNoteBookForeignId;
        _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
        final String _tmpNoteServId;
        if (_cursor.isNull(_cursorIndexOfNoteServId)) {
          _tmpNoteServId = null;
        } else {
          _tmpNoteServId = _cursor.getString(_cursorIndexOfNoteServId);
        }
        final int _tmpImageid;
        _tmpImageid = _cursor.getInt(_cursorIndexOfImageid);
        _item = new ImagesList(_tmpImageName,_tmpNoteForeignId,_tmpServerId,_tmpIsDeleted,_tmpIsCanvas,_tmpIsSynched,_tmpNoteBookForeignId,_tmpNoteServId);
        _item.setImageid(_tmpImageid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches images_list, so any image insert, update or delete re-runs the query. Both arguments
   * are bound once, when the LiveData is created.
   */
  @Override
  public LiveData<List<ImagesList>> getNoteImagesLive(final boolean isDeleted, final int noteId) {
    final String _sql = "SELECT * FROM images_list WHERE is_deleted = ? AND note_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // For example, isDeleted false with noteId 5 binds 0 and 5, so the query emits the images of
    // note 5 whose is_deleted is 0.
    final int _tmpIsDeleted = isDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIsDeleted);
    _argIndex = 2;
    _statement.bindLong(_argIndex, noteId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"images_list"}, false, new Callable<List<ImagesList>>() {
      @Override
      public List<ImagesList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
          final int _cursorIndexOfNoteForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
          final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
          final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_id");
          final int _cursorIndexOfNoteServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_serv_id");
          final int _cursorIndexOfImageid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
          final List<ImagesList> _result = new ArrayList<ImagesList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImagesList _item;
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final int _tmpNoteForeignId;
            _tmpNoteForeignId = _cursor.getInt(_cursorIndexOfNoteForeignId);
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final boolean _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
            final boolean _tmpIsCanvas;
            _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
            final boolean _tmpIsSynched;
            _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
            final int _tmpNoteBookForeignId;
            _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
            final String _tmpNoteServId;
            if (_cursor.isNull(_cursorIndexOfNoteServId)) {
              _tmpNoteServId = null;
            } else {
              _tmpNoteServId = _cursor.getString(_cursorIndexOfNoteServId);
            }
            final int _tmpImageid;
            _tmpImageid = _cursor.getInt(_cursorIndexOfImageid);
            _item = new ImagesList(_tmpImageName,_tmpNoteForeignId,_tmpServerId,_tmpIsDeleted,_tmpIsCanvas,_tmpIsSynched,_tmpNoteBookForeignId,_tmpNoteServId);
            _item.setImageid(_tmpImageid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Selects by the notebook_id written on each image, so the result includes images whose note was
   * never matched to a local note.
   */
  @Override
  public List<ImagesList> getImagesByNoteBookId(final int noteBookId) {
    final String _sql = "SELECT * FROM images_list WHERE notebook_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, noteBookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfNoteForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfIsCanvas = CursorUtil.getColumnIndexOrThrow(_cursor, "is_a_canvas");
      final int _cursorIndexOfIsSynched = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synched");
      final int _cursorIndexOfNoteBookForeignId = CursorUtil.getColumnIndexOrThrow(_cursor, "notebook_id");
      final int _cursorIndexOfNoteServId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_serv_id");
      final int _cursorIndexOfImageid = CursorUtil.getColumnIndexOrThrow(_cursor, "imageid");
      final List<ImagesList> _result = new ArrayList<ImagesList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImagesList _item;
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final int _tmpNoteForeignId;
        _tmpNoteForeignId = _cursor.getInt(_cursorIndexOfNoteForeignId);
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
        final boolean _tmpIsCanvas;
        _tmpIsCanvas = _cursor.getInt(_cursorIndexOfIsCanvas) != 0;
        final boolean _tmpIsSynched;
        _tmpIsSynched = _cursor.getInt(_cursorIndexOfIsSynched) != 0;
        final int _tmpNoteBookForeignId;
        _tmpNoteBookForeignId = _cursor.getInt(_cursorIndexOfNoteBookForeignId);
        final String _tmpNoteServId;
        if (_cursor.isNull(_cursorIndexOfNoteServId)) {
          _tmpNoteServId = null;
        } else {
          _tmpNoteServId = _cursor.getString(_cursorIndexOfNoteServId);
        }
        final int _tmpImageid;
        _tmpImageid = _cursor.getInt(_cursorIndexOfImageid);
        _item = new ImagesList(_tmpImageName,_tmpNoteForeignId,_tmpServerId,_tmpIsDeleted,_tmpIsCanvas,_tmpIsSynched,_tmpNoteBookForeignId,_tmpNoteServId);
        _item.setImageid(_tmpImageid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes one image row by local imageid; if no row matches, nothing is deleted.
   */
  @Override
  public void deleteImageById(final int imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, imageId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImageById.release(_stmt);
    }
  }

  /**
   * Removes every image row that carries this local notebook id, whichever note it belongs to.
   */
  @Override
  public void deleteImagesByNoteBookId(final int noteBookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesByNoteBookId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, noteBookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagesByNoteBookId.release(_stmt);
    }
  }

  /**
   * Removes the image rows of this local note id, whether or not they are flagged as deleted.
   */
  @Override
  public void deleteImagesForNote(final int noteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesForNote.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, noteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImagesForNote.release(_stmt);
    }
  }

  /**
   * No type converters are needed, because every column maps to a String, int, long or boolean
   * that the methods above convert inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
