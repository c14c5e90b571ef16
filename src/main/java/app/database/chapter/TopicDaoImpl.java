/*
 * Maps Topic objects to and from the Topic table of a Room database through one insert, four reads
 * and one prepared update statement. The insert goes through an insertion adapter that binds each
 * Topic field to a numbered placeholder inside a transaction. Each read binds its query argument,
 * runs the query through DBUtil, then copies every cursor column back onto a new Topic, turning
 * NULL into null and the 0/1 status into a Boolean. getTopic and insertTopic run on the caller's
 * thread, and getTopicByVideoId runs as a coroutine through CoroutinesRoom. getTopicLiveData and
 * getAllTopics hand a callable to Room's invalidation tracker, which re-runs it when the Topic
 * table changes.
 */
package app.database.chapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.coredata.Topic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

/**
 * Implements TopicDao on one RoomDatabase; the adapter and update statement are built once in the
 * constructor and reused for every call rather than rebuilt per query.
 */
public final class TopicDaoImpl implements TopicDao {
    /**
     * Used by each query and by the insert to open cursors, run transactions and reach the
     * invalidation tracker.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE text and the bind logic for Topic; insertTopic is its only
     * caller in this class.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Room compiles this statement once and hands it out through acquire; whoever acquires it must
     * bind its placeholders and hand it back with release after use.
     */
    private final SharedSQLiteStatement updateStatement;

    public TopicDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter's createQuery() supplies the insert SQL and bind fills its placeholders. The
        // placeholder positions must stay in step with the column list.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a p_id of 0 into NULL, so a Topic with no local id yet is
                // inserted without an explicit id, while any other value, such as 7, is written as
                // id 7. OR REPLACE means a row that clashes on a unique key is deleted and
                // replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `Topic` (`topicId`,`id_chapter`,`name`,`image`,`imageSize`,`status`,`createdAt`,`updatedAt`,`imageLink`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Untyped entry point from the adapter; it casts to Topic, so passing any other
                // type throws ClassCastException.
                bind(stmt, (Topic) value);
            }

            public void bind(SupportSQLiteStatement stmt, Topic value) {
                // Every nullable column follows the same pattern: a null getter result binds SQL
                // NULL, otherwise the value is bound with a matching type, strings through
                // bindString and Integer values widened to long through bindLong.
                if (value.getTopicId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTopicId());
                }
                if (value.getIdChapter() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getIdChapter());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImage());
                }
                if (value.getImageSize() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getImageSize());
                }
                // status is a nullable Boolean stored as an integer: true becomes 1, false becomes
                // 0 and null stays NULL. The readers below reverse this and treat any non-zero
                // value as true.
                final Integer statusTmp = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
                if (statusTmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, statusTmp);
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUpdatedAt());
                }
                if (value.getImageLink() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImageLink());
                }
                // p_id is bound with no null check; placeholder 10 feeds the nullif in the query,
                // so the 0 case is handled in SQL rather than here.
                stmt.bindLong(10, value.getP_id());
            }
        };
        // The UPDATE sets name, image, status and updatedAt on the row whose local id matches,
        // with placeholders 1 to 5 in that order; binding them out of order would write values
        // into the wrong columns.
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "Update Topic set name = ?, image= ?, status= ?, updatedAt = ? where id= ?";
                return _query;
            }
        };
    }

    @Override
    public long insertTopic(final Topic t) {
        // assertNotSuspendingTransaction() and beginTransaction() run before the try block.
        // setTransactionSuccessful() is reached only if insertAndReturnId(t) returns without
        // throwing, and endTransaction() runs on every path, including when the insert throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The row id returned by insertAndReturnId is passed straight back to the caller.
            long _result = this.insertionAdapter.insertAndReturnId(t);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData getTopicLiveData(final String id) {
        // Matches on the server id column topicId, not on the local id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Topic where topicId = ?", 1);
        // A null id binds SQL NULL, and topicId = NULL is never true in SQL, so the LiveData then
        // emits null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The tracker watches the Topic table and re-runs call() while the LiveData is active;
        // false means the query is not wrapped in a transaction. The same bound statement serves
        // every re-run, which is why it is released in finalize rather than after each query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Topic"}, false, new Callable() {
            // The query is released once the observing callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public Topic call() {
                // Each run opens a fresh cursor over the current table contents; finally closes it
                // even if mapping throws, while the statement stays bound for the next run.
                Cursor _cursor = DBUtil.query(TopicDaoImpl.this.database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent
                    // from the result, so these names must match the table's columns exactly.
                    int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    int _cursorIndexOfIdChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chapter");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    Topic _result = null;
                    // Only the first matching row is mapped: if several Topics share a topicId the
                    // others are ignored, and with no match the result stays null.
                    if (_cursor.moveToFirst()) {
                        _result = new Topic();
                        _result.setTopicId(_cursor.isNull(_cursorIndexOfTopicId) ? null : _cursor.getString(_cursorIndexOfTopicId));
                        // Integer columns are read with getInt and boxed only when not NULL, so a
                        // NULL column stays null instead of becoming 0.
                        _result.setIdChapter(_cursor.isNull(_cursorIndexOfIdChapter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIdChapter)));
                        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                        _result.setImageSize(_cursor.isNull(_cursorIndexOfImageSize) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfImageSize)));
                        Integer _tmp = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
                        // Example: a stored 2 maps to true, 0 to false and NULL to null.
                        _result.setStatus(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                        _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                        _result.setImageLink(_cursor.isNull(_cursorIndexOfImageLink) ? null : _cursor.getString(_cursorIndexOfImageLink));
                        _result.setP_id(_cursor.getInt(_cursorIndexOfId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object getTopicByVideoId(String videoId, Continuation continuation) {
        // A plain select: it returns the first Topic whose id equals the id_topic of a Video that
        // has the given videoId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select Topic.* from Topic, Video where Topic.id = Video.id_topic and Video.videoId = ?", 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine
        // can cancel it.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Returns either the Topic (or null) directly or a suspension marker, in which case the
        // result is delivered to continuation later; false means the query runs outside a
        // transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Topic>() {
            @Override
            public Topic call() {
                Cursor _cursor = DBUtil.query(TopicDaoImpl.this.database, _statement, false, null);
                try {
                    // Topic.* keeps only Topic's columns from the join, so the same column names
                    // as in the other reads resolve here.
                    int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    int _cursorIndexOfIdChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chapter");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    Topic _result = null;
                    // Only the first row is mapped; a videoId with no matching Video, or a Video
                    // whose id_topic matches no Topic, yields null.
                    if (_cursor.moveToFirst()) {
                        _result = new Topic();
                        _result.setTopicId(_cursor.isNull(_cursorIndexOfTopicId) ? null : _cursor.getString(_cursorIndexOfTopicId));
                        _result.setIdChapter(_cursor.isNull(_cursorIndexOfIdChapter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIdChapter)));
                        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                        _result.setImageSize(_cursor.isNull(_cursorIndexOfImageSize) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfImageSize)));
                        Integer _tmp = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setStatus(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                        _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                        _result.setImageLink(_cursor.isNull(_cursorIndexOfImageLink) ? null : _cursor.getString(_cursorIndexOfImageLink));
                        _result.setP_id(_cursor.getInt(_cursorIndexOfId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here, unlike in the LiveData queries, because this statement runs
                    // only once.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Topic getTopic(int id) {
        // Looks up by the local id column, the value p_id holds, not by topicId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from Topic where id = ?", 1);
        _statement.bindLong(1, id);
        // Throws if called inside a suspending transaction. The query then runs on the caller's
        // thread, so Room rejects a call from the main thread unless the database allows
        // main-thread queries.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
            int _cursorIndexOfIdChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chapter");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            Topic _result = null;
            // Returns null when no row has this id.
            if (_cursor.moveToFirst()) {
                _result = new Topic();
                _result.setTopicId(_cursor.isNull(_cursorIndexOfTopicId) ? null : _cursor.getString(_cursorIndexOfTopicId));
                _result.setIdChapter(_cursor.isNull(_cursorIndexOfIdChapter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIdChapter)));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                _result.setImageSize(_cursor.isNull(_cursorIndexOfImageSize) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfImageSize)));
                Integer _tmp = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
                _result.setStatus(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _result.setImageLink(_cursor.isNull(_cursorIndexOfImageLink) ? null : _cursor.getString(_cursorIndexOfImageLink));
                _result.setP_id(_cursor.getInt(_cursorIndexOfId));
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement serves a single query, so it is released together with the cursor.
            _statement.release();
        }
    }

    @Override
    public LiveData getAllTopics() {
        // The query has no placeholders, so acquire is given 0 arguments and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Topic", 0);
        // As in getTopicLiveData, the callable re-runs whenever Topic changes and emits a freshly
        // built list each time.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Topic"}, false, new Callable<List<Topic>>() {
            // The query is released once the observing callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<Topic> call() {
                Cursor _cursor = DBUtil.query(TopicDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    int _cursorIndexOfIdChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "id_chapter");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The list is sized from the row count; an empty table yields an empty list,
                    // never null.
                    List<Topic> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop maps every row; with no
                    // ORDER BY, the list follows whatever order SQLite returns.
                    while (_cursor.moveToNext()) {
                        Topic _item = new Topic();
                        _item.setTopicId(_cursor.isNull(_cursorIndexOfTopicId) ? null : _cursor.getString(_cursorIndexOfTopicId));
                        _item.setIdChapter(_cursor.isNull(_cursorIndexOfIdChapter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIdChapter)));
                        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                        _item.setImageSize(_cursor.isNull(_cursorIndexOfImageSize) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfImageSize)));
                        Integer _tmp = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setStatus(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                        _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                        _item.setImageLink(_cursor.isNull(_cursorIndexOfImageLink) ? null : _cursor.getString(_cursorIndexOfImageLink));
                        _item.setP_id(_cursor.getInt(_cursorIndexOfId));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException; a caller that needs a list to fill must copy it first.
     */
    public static List<Topic> emptyTopicList() {
        return Collections.emptyList();
    }
}
