/*
 * Stores and reads video rows in a SQLite database through Room, and finds the chapter or subject
 * that a given video belongs to. Writes go through insertion and update adapters and shared
 * statements that the constructor builds once and keeps in final fields; each bind step copies an
 * object's fields into numbered placeholders and turns Boolean values into 1, 0 or NULL. Reads
 * take one of three forms: a blocking call on the caller's thread, LiveData that reruns its query
 * whenever the named tables change, or a suspending call through CoroutinesRoom whose result
 * arrives through the Continuation. Every read maps cursor columns by name into Video, Subject or
 * Chapter objects and turns any nonzero integer back into true. Reads that return a single object
 * use only the first row and give null when no row matches.
 */
package app.database.chapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tordevik.child.models.pojo.VideoLocked;
import com.tordevik.child.models.pojo.coredata.Chapter;
import com.tordevik.child.models.pojo.coredata.Subject;
import com.tordevik.child.models.pojo.coredata.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements VideoDao over one RoomDatabase. Every method uses the database passed to the
 * constructor. The adapters and shared statements are created once and reused by each call. A
 * shared statement is acquired before use and released afterwards so that the next caller can bind
 * it again.
 */
public final class VideoDaoImpl implements VideoDao {

    /**
     * The one database that every query, transaction and shared statement here runs against. Its
     * invalidation tracker also drives the LiveData reads, so writes made through this database
     * are what trigger those reads to run again.
     */
    private final RoomDatabase db;

    /**
     * Writes a complete Video row and replaces any row it conflicts with. insertVideo uses it and
     * returns the new row id.
     */
    private final EntityInsertionAdapter<Video> videoInsertionAdapter;

    /**
     * Writes a VideoLocked row made of the video id and two flags, and replaces any row it
     * conflicts with.
     */
    private final EntityInsertionAdapter<VideoLocked> videoLockedInsertionAdapter;

    /**
     * Rewrites all seventeen columns of the Video row whose id matches the object's p_id.
     */
    private final EntityDeletionOrUpdateAdapter<Video> videoUpdateAdapter;

    /**
     * Shared statement that sets videoLink on rows selected by videoId. updateVideo acquires it
     * and releases it on every call.
     */
    private final SharedSQLiteStatement updateVideoLinkStatement;

    /**
     * Shared statement that updates name, key, video, preview, status and updatedAt for the row
     * chosen by id. The values bind at positions 1 to 6 and the id binds at position 7.
     */
    private final SharedSQLiteStatement updateVideoStatement;

    /**
     * Sets up every writer against __db. Each anonymous subclass supplies its SQL text through
     * createQuery, and the insert and update adapters also supply a bind step. The SQL is prepared
     * when a method first uses the adapter or statement, not here.
     */
    public VideoDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.videoInsertionAdapter = new EntityInsertionAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes an existing row that conflicts on a unique key
                // and then inserts the new one, so a repeated insert overwrites the row instead of
                // failing. nullif(?, 0) sends NULL for an id of 0 and passes any other value
                // through: a p_id of 0 reaches the id column as NULL, while a p_id of 12 is stored
                // as 12. The column order here must match the placeholder positions used in bind.
                return "INSERT OR REPLACE INTO `Video` (`videoId`,`id_topic`,`name`,`key`,`video`,`fileSize`,`status`,`createdAt`,`updatedAt`,`preview`,`videoThumbnail`,`duration`,`videoLink`,`expiryOn`,`purchased`,`id`,`hasUnlocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                if (value.getVideoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoId());
                }
                if (value.getIdTopic() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getIdTopic());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKey());
                }
                if (value.getVideo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVideo());
                }
                if (value.getFileSize() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getFileSize());
                }
                // status can be true, false or absent. Absent binds NULL, true binds 1 and false
                // binds 0, so the reads below can restore all three states.
                final Integer _tmp = value.getStatus() == null ? null : value.getStatus() ? 1 : 0;
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUpdatedAt());
                }
                // preview has no null branch, so column 10 always receives 1 or 0.
                final int _tmp_1 = value.getPreview() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getVideoThumbnail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVideoThumbnail());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDuration());
                }
                if (value.getVideoLink() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVideoLink());
                }
                if (value.getExpiryOn() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExpiryOn());
                }
                // purchased follows the same three-way mapping as status: null becomes NULL, true
                // becomes 1 and false becomes 0.
                final Integer _tmp_2 = value.getPurchased() == null ? null : value.getPurchased() ? 1 : 0;
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_2);
                }
                // p_id goes into the nullif(?, 0) placeholder, so a Video whose p_id is still 0
                // writes NULL to id instead of 0.
                stmt.bindLong(16, value.getP_id());
                // hasUnlocked is always written as 1 or 0 and never as NULL.
                final int _tmp_3 = value.getHasUnlocked() ? 1 : 0;
                stmt.bindLong(17, _tmp_3);
            }
        };
        this.videoLockedInsertionAdapter = new EntityInsertionAdapter<VideoLocked>(__db) {
            @Override
            public String createQuery() {
                // Replace-on-conflict insert with three placeholders: videoId, hasUnlocked and
                // hasSynced, in that order.
                return "INSERT OR REPLACE INTO `VideoLocked` (`videoId`,`hasUnlocked`,`hasSynced`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoLocked value) {
                if (value.getVideoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoId());
                }
                final int _tmp = value.getHasUnlocked() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1 = value.getHasSynced() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
            }
        };
        this.videoUpdateAdapter = new EntityDeletionOrUpdateAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                // Sets every column, id included, on the row whose id matches the last
                // placeholder. With OR REPLACE, if the new values collide with a unique key held
                // by another row, SQLite deletes that other row so the update can go through.
                return "UPDATE OR REPLACE `Video` SET `videoId` = ?,`id_topic` = ?,`name` = ?,`key` = ?,`video` = ?,`fileSize` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ?,`preview` = ?,`videoThumbnail` = ?,`duration` = ?,`videoLink` = ?,`expiryOn` = ?,`purchased` = ?,`id` = ?,`hasUnlocked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                if (value.getVideoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoId());
                }
                if (value.getIdTopic() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getIdTopic());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKey());
                }
                if (value.getVideo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVideo());
                }
                if (value.getFileSize() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getFileSize());
                }
                final Integer _tmp = value.getStatus() == null ? null : value.getStatus() ? 1 : 0;
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUpdatedAt());
                }
                final int _tmp_1 = value.getPreview() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getVideoThumbnail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getVideoThumbnail());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDuration());
                }
                if (value.getVideoLink() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getVideoLink());
                }
                if (value.getExpiryOn() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getExpiryOn());
                }
                final Integer _tmp_2 = value.getPurchased() == null ? null : value.getPurchased() ? 1 : 0;
                if (_tmp_2 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_2);
                }
                stmt.bindLong(16, value.getP_id());
                final int _tmp_3 = value.getHasUnlocked() ? 1 : 0;
                stmt.bindLong(17, _tmp_3);
                // The WHERE id comes from the object's own p_id. If no row has that id, the update
                // changes nothing.
                stmt.bindLong(18, value.getP_id());
            }
        };
        this.updateVideoLinkStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so "video" refers to the
                // Video table. Placeholder 1 takes the new link and placeholder 2 takes the
                // videoId to match.
                final String _query = "Update video set videoLink=? where videoId=?";
                return _query;
            }
        };
        this.updateVideoStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bind order is name, key, video, preview, status, updatedAt, then id at position
                // 7 for the WHERE clause.
                final String _query = "Update Video set name = ?, 'key' = ?, video= ?, preview =?, status = ?, updatedAt= ? where id= ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because the class needs no type converters. Every Boolean-to-integer
     * mapping is written inline in the bind and read code of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertVideo(final Video video) {
        // Lets Room reject this blocking call if it is made where a suspending transaction is
        // active.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long _result = videoInsertionAdapter.insertAndReturnId(video);
            // Marks the transaction for commit. endTransaction commits only when this call was
            // reached, so if the insert throws, the write is rolled back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs whether or not the insert succeeded, so the transaction is always closed. An
            // exception from the insert still reaches the caller after the rollback.
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<Video>> getVideosByTopic(int idTopic) {
        final String _sql = "Select * from Video where id_topic = ?";
        // Takes a pooled query object sized for one argument. The finalize method below releases
        // it, because the LiveData may run the same bound query many times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, idTopic);
        // The table array names which tables trigger a rerun. Only Video is listed, so changes to
        // other tables do not refresh this list. The false means the query does not run inside a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"Video"}, false, new Callable<List<Video>>() {
            @Override
            public List<Video> call() {
                // Runs the query bound earlier. The cursor is read directly and closed in the
                // finally block below.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column positions are looked up by name once before the loop.
                    // getColumnIndexOrThrow throws if a name is missing from the result, so a
                    // schema mismatch fails at this point instead of reading the wrong column.
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbnail");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
                    final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryOn");
                    final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlocked");
                    // The list is sized to the row count. When no video has this topic the result
                    // is an empty list, not null.
                    final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Video _item;
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        final Integer _tmpIdTopic;
                        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                            _tmpIdTopic = null;
                        } else {
                            // id_topic is nullable. A NULL column gives a null Integer instead of
                            // 0.
                            _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        final Integer _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                        }
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // Restores status in three ways: NULL becomes null, 0 becomes false, and
                        // any other number becomes true. For example, a stored 3 reads back as
                        // true.
                        _tmpStatus = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final boolean _tmpPreview;
                        final int _tmp_1;
                        // preview is read without a null check, matching the bind step, which
                        // always writes 1 or 0 for it.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
                        _tmpPreview = _tmp_1 != 0;
                        final String _tmpVideoThumbnail;
                        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                            _tmpVideoThumbnail = null;
                        } else {
                            _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                        }
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        final String _tmpVideoLink;
                        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                            _tmpVideoLink = null;
                        } else {
                            _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                        }
                        final String _tmpExpiryOn;
                        if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
                            _tmpExpiryOn = null;
                        } else {
                            _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                        }
                        final Boolean _tmpPurchased;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPurchased)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
                        }
                        _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
                        // The constructor takes fifteen column values. p_id and hasUnlocked are
                        // not among them, so they are set through setters right after.
                        _item = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
                        final int _tmpP_id;
                        _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                        // Copies the row's id into p_id. That is the value the update adapter
                        // later binds for its WHERE clause.
                        _item.setP_id(_tmpP_id);
                        final boolean _tmpHasUnlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
                        _tmpHasUnlocked = _tmp_3 != 0;
                        _item.setHasUnlocked(_tmpHasUnlocked);
                        // Each row becomes a new Video object, in the order SQLite returns the
                        // rows. The query has no ORDER BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement has to survive every rerun of call(), so it is released only
                // when the callable itself is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Video>> getAllVideos() {
        final String _sql = "SELECT * FROM Video";
        // Zero arguments, since the query has no placeholders. The statement is still pooled and
        // is released in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"Video"}, false, new Callable<List<Video>>() {
            @Override
            public List<Video> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbnail");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
                    final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryOn");
                    final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlocked");
                    // An empty table gives an empty list, never null.
                    final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Video _item;
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        final Integer _tmpIdTopic;
                        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                            _tmpIdTopic = null;
                        } else {
                            _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        final Integer _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                        }
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // status is converted back as NULL to null, 0 to false, and anything else
                        // to true.
                        _tmpStatus = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final boolean _tmpPreview;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
                        _tmpPreview = _tmp_1 != 0;
                        final String _tmpVideoThumbnail;
                        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                            _tmpVideoThumbnail = null;
                        } else {
                            _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                        }
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        final String _tmpVideoLink;
                        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                            _tmpVideoLink = null;
                        } else {
                            _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                        }
                        final String _tmpExpiryOn;
                        if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
                            _tmpExpiryOn = null;
                        } else {
                            _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                        }
                        final Boolean _tmpPurchased;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPurchased)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
                        }
                        // purchased uses the same conversion, so a stored NULL stays null.
                        _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
                        _item = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
                        final int _tmpP_id;
                        _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                        _item.setP_id(_tmpP_id);
                        final boolean _tmpHasUnlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
                        // hasUnlocked has no null path: 0 gives false and any other number gives
                        // true.
                        _tmpHasUnlocked = _tmp_3 != 0;
                        _item.setHasUnlocked(_tmpHasUnlocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query once the LiveData's callable is no longer reachable,
                // for the same reason as in getVideosByTopic.
                _statement.release();
            }
        });
    }

    @Override
    public void updateVideo(final String link, final String videoId) {
        // Same guard as in insertVideo against blocking writes where a suspending transaction is
        // active.
        db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It must be returned through release, which the
        // finally block always does.
        final SupportSQLiteStatement _stmt = updateVideoLinkStatement.acquire();
        int _argIndex = 1;
        if (link == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, link);
        }
        _argIndex = 2;
        if (videoId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, videoId);
        }
        // The update runs in its own transaction. The affected-row count from executeUpdateDelete
        // is discarded, so matching zero rows is not treated as an error.
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Releasing inside finally returns the statement for the next caller even if the
            // update or the commit throws.
            updateVideoLinkStatement.release(_stmt);
        }
    }

    @Override
    public Object findVideo(String videoId, Continuation<? super Subject> $completion) {
        // The WHERE clause joins Subject, Chapter, Topic and Video. A video with no topic, or a
        // topic whose chapter or subject row is missing, yields no row. Only Subject's columns are
        // selected, so column names such as name and status come from Subject alone.
        final String _sql = "Select Subject.* from Subject,Chapter,Topic,Video where Subject.id = Chapter.id_subject and Chapter.id = Topic.id_chapter and Topic.id = Video.id_topic and Video.videoId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // The signal goes to CoroutinesRoom.execute so the pending work can be cancelled together
        // with the calling coroutine.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false means the callable does not run in a transaction. CoroutinesRoom runs it
        // through Room's query executor, not the caller's thread, and hands back its return value.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Subject>() {
            @Override
            public Subject call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Looks up Subject's columns by name. The table's id column feeds p_id.
                    final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
                    final int _cursorIndexOfLottieLink = CursorUtil.getColumnIndexOrThrow(_cursor, "lottieLink");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final Subject _result;
                    // Only the first row is used. If the same videoId appears under two topics,
                    // the subject returned is whichever row SQLite yields first.
                    if (_cursor.moveToFirst()) {
                        // Unlike Video, a Subject is built with its no-argument constructor and
                        // filled in through setters, one column at a time.
                        _result = new Subject();
                        final String _tmpSubId;
                        if (_cursor.isNull(_cursorIndexOfSubId)) {
                            _tmpSubId = null;
                        } else {
                            _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
                        }
                        _result.setSubId(_tmpSubId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpCode;
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _result.setImage(_tmpImage);
                        final Integer _tmpImageSize;
                        if (_cursor.isNull(_cursorIndexOfImageSize)) {
                            _tmpImageSize = null;
                        } else {
                            _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
                        }
                        _result.setImageSize(_tmpImageSize);
                        final String _tmpLottieLink;
                        if (_cursor.isNull(_cursorIndexOfLottieLink)) {
                            _tmpLottieLink = null;
                        } else {
                            _tmpLottieLink = _cursor.getString(_cursorIndexOfLottieLink);
                        }
                        _result.setLottieLink(_tmpLottieLink);
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // status keeps three states: NULL gives null, 0 gives false, and any other
                        // number gives true.
                        _tmpStatus = _tmp == null ? null : _tmp != 0;
                        _result.setStatus(_tmpStatus);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpImageLink;
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null;
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                        }
                        _result.setImageLink(_tmpImageLink);
                        final int _tmpP_id;
                        _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                        // id is read without a null check and stored as p_id.
                        _result.setP_id(_tmpP_id);
                    } else {
                        // No joined row means the lookup resumes with null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query runs once, so it is released as soon as the cursor is closed. The
                    // LiveData methods instead hold on to their query objects.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<Video> getVideoLiveData(String videoId) {
        final String _sql = "Select * from Video where videoId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // Only the Video table is watched. The callable returns one object, not a list.
        return db.getInvalidationTracker().createLiveData(new String[]{"Video"}, false, new Callable<Video>() {
            @Override
            public Video call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbnail");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
                    final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryOn");
                    final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlocked");
                    final Video _result;
                    // Uses only the first matching row. Rows beyond it are ignored, and their
                    // order is unspecified without ORDER BY.
                    if (_cursor.moveToFirst()) {
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        final Integer _tmpIdTopic;
                        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                            _tmpIdTopic = null;
                        } else {
                            _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        final Integer _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                        }
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // Same three-way status mapping as the other reads.
                        _tmpStatus = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final boolean _tmpPreview;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
                        _tmpPreview = _tmp_1 != 0;
                        final String _tmpVideoThumbnail;
                        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                            _tmpVideoThumbnail = null;
                        } else {
                            _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                        }
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        final String _tmpVideoLink;
                        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                            _tmpVideoLink = null;
                        } else {
                            _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                        }
                        final String _tmpExpiryOn;
                        if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
                            _tmpExpiryOn = null;
                        } else {
                            _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                        }
                        final Boolean _tmpPurchased;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPurchased)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
                        }
                        _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
                        // Builds the Video from fifteen columns. The next lines add p_id and
                        // hasUnlocked.
                        _result = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
                        final int _tmpP_id;
                        _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                        _result.setP_id(_tmpP_id);
                        final boolean _tmpHasUnlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
                        _tmpHasUnlocked = _tmp_3 != 0;
                        _result.setHasUnlocked(_tmpHasUnlocked);
                    } else {
                        // No match gives null, which LiveData observers receive as the current
                        // value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, because every rerun reuses this
                // bound query.
                _statement.release();
            }
        });
    }

    @Override
    public Video getVideo(final String videoId) {
        final String _sql = "Select * from Video where videoId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // The guard runs after binding but before the query touches the database.
        db.assertNotSuspendingTransaction();
        // Runs the query right away. The cursor and the pooled statement are both freed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbnail");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
            final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryOn");
            final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlocked");
            final Video _result;
            // Only the first row is read. An empty result falls through to null.
            if (_cursor.moveToFirst()) {
                final String _tmpVideoId;
                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                }
                final Integer _tmpIdTopic;
                if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                    _tmpIdTopic = null;
                } else {
                    _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpVideo;
                if (_cursor.isNull(_cursorIndexOfVideo)) {
                    _tmpVideo = null;
                } else {
                    _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                }
                final Integer _tmpFileSize;
                if (_cursor.isNull(_cursorIndexOfFileSize)) {
                    _tmpFileSize = null;
                } else {
                    _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                }
                final Boolean _tmpStatus;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfStatus);
                }
                _tmpStatus = _tmp == null ? null : _tmp != 0;
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                final boolean _tmpPreview;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
                _tmpPreview = _tmp_1 != 0;
                final String _tmpVideoThumbnail;
                if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                    _tmpVideoThumbnail = null;
                } else {
                    _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                }
                final String _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                }
                final String _tmpVideoLink;
                if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                    _tmpVideoLink = null;
                } else {
                    _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                }
                final String _tmpExpiryOn;
                if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
                    _tmpExpiryOn = null;
                } else {
                    _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                }
                final Boolean _tmpPurchased;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfPurchased)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
                }
                // purchased is restored as null, false or true, just as it was bound.
                _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
                _result = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
                final int _tmpP_id;
                _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                _result.setP_id(_tmpP_id);
                final boolean _tmpHasUnlocked;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
                _tmpHasUnlocked = _tmp_3 != 0;
                // Sets hasUnlocked from the stored 1 or 0, so the returned object matches the full
                // row.
                _result.setHasUnlocked(_tmpHasUnlocked);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is used once, so it is released here along with the cursor.
            _statement.release();
        }
    }

    @Override
    public Object fetchVideos(String videoId, Continuation<? super Chapter> $completion) {
        // Joins Chapter to Topic by id_chapter and Topic to Video by id_topic. A video whose topic
        // or chapter row is missing gives no result.
        final String _sql = "Select Chapter.* from Chapter,Topic,Video where Chapter.id = Topic.id_chapter and Topic.id = Video.id_topic and Video.videoId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // Passed to execute so that cancelling the coroutine can stop the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Chapter>() {
            @Override
            public Chapter call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Chapter's columns by name. It carries both sub_id, a string, and id_subject,
                    // an integer. They are read separately and neither is derived from the other.
                    final int _cursorIndexOfChapId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapId");
                    final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_id");
                    final int _cursorIndexOfIdSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "id_subject");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLink");
                    final int _cursorIndexOfPdfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfLink");
                    final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
                    // The stored column is isEBookPurchased, and it maps to setEBookPurchased
                    // below.
                    final int _cursorIndexOfEBookPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "isEBookPurchased");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final Chapter _result;
                    // Only the first joined row is used. No row gives null.
                    if (_cursor.moveToFirst()) {
                        // Like Subject, a Chapter is filled through setters after a no-argument
                        // constructor.
                        _result = new Chapter();
                        final String _tmpChapId;
                        if (_cursor.isNull(_cursorIndexOfChapId)) {
                            _tmpChapId = null;
                        } else {
                            _tmpChapId = _cursor.getString(_cursorIndexOfChapId);
                        }
                        _result.setChapId(_tmpChapId);
                        final String _tmpSub_id;
                        if (_cursor.isNull(_cursorIndexOfSubId)) {
                            _tmpSub_id = null;
                        } else {
                            _tmpSub_id = _cursor.getString(_cursorIndexOfSubId);
                        }
                        _result.setSub_id(_tmpSub_id);
                        final Integer _tmpIdSubject;
                        if (_cursor.isNull(_cursorIndexOfIdSubject)) {
                            _tmpIdSubject = null;
                        } else {
                            _tmpIdSubject = _cursor.getInt(_cursorIndexOfIdSubject);
                        }
                        _result.setIdSubject(_tmpIdSubject);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _result.setImage(_tmpImage);
                        final Integer _tmpImageSize;
                        if (_cursor.isNull(_cursorIndexOfImageSize)) {
                            _tmpImageSize = null;
                        } else {
                            _tmpImageSize = _cursor.getInt(_cursorIndexOfImageSize);
                        }
                        _result.setImageSize(_tmpImageSize);
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        _tmpStatus = _tmp == null ? null : _tmp != 0;
                        _result.setStatus(_tmpStatus);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _result.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpImageLink;
                        if (_cursor.isNull(_cursorIndexOfImageLink)) {
                            _tmpImageLink = null;
                        } else {
                            _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                        }
                        _result.setImageLink(_tmpImageLink);
                        final String _tmpPdfLink;
                        if (_cursor.isNull(_cursorIndexOfPdfLink)) {
                            _tmpPdfLink = null;
                        } else {
                            _tmpPdfLink = _cursor.getString(_cursorIndexOfPdfLink);
                        }
                        _result.setPdfLink(_tmpPdfLink);
                        final String _tmpPdfFileName;
                        if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                            _tmpPdfFileName = null;
                        } else {
                            _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
                        }
                        _result.setPdfFileName(_tmpPdfFileName);
                        final Boolean _tmpIsEBookPurchased;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEBookPurchased)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfEBookPurchased);
                        }
                        // Three-way mapping again: NULL gives null, 0 gives false, and any other
                        // number gives true.
                        _tmpIsEBookPurchased = _tmp_1 == null ? null : _tmp_1 != 0;
                        _result.setEBookPurchased(_tmpIsEBookPurchased);
                        final int _tmpP_id;
                        _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                        // id is copied into p_id without a null check.
                        _result.setP_id(_tmpP_id);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // A one-shot query, released right after its single read.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<Video>> observeVideo(String subId) {
        // The join keeps only videos whose topic, chapter and subject rows all exist. A video with
        // a NULL id_topic never appears.
        final String _sql = "Select Video.* from Topic,Chapter,Subject,Video where Video.id_topic=Topic.id and Topic.id_chapter=Chapter.id and Chapter.id_subject=Subject.id and Subject.subId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (subId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, subId);
        }
        // All four joined tables are watched. A change to any of them, such as moving a topic to
        // another chapter, refreshes the list even if no Video row changed.
        return db.getInvalidationTracker().createLiveData(new String[]{"Topic","Chapter","Subject","Video"}, false, new Callable<List<Video>>() {
            @Override
            public List<Video> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    final int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbnail");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
                    final int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryOn");
                    final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlocked");
                    // Sized to the row count. A subject with no videos gives an empty list.
                    final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Video _item;
                        final String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        final Integer _tmpIdTopic;
                        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                            _tmpIdTopic = null;
                        } else {
                            _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        final Integer _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                        }
                        final Boolean _tmpStatus;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        _tmpStatus = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final boolean _tmpPreview;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPreview);
                        _tmpPreview = _tmp_1 != 0;
                        final String _tmpVideoThumbnail;
                        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                            _tmpVideoThumbnail = null;
                        } else {
                            _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                        }
                        final String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        final String _tmpVideoLink;
                        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                            _tmpVideoLink = null;
                        } else {
                            _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                        }
                        final String _tmpExpiryOn;
                        if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
                            _tmpExpiryOn = null;
                        } else {
                            _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                        }
                        final Boolean _tmpPurchased;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPurchased)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
                        }
                        _tmpPurchased = _tmp_2 == null ? null : _tmp_2 != 0;
                        // Selecting Video.* keeps the column names unambiguous, so the indices
                        // found above point at Video's own columns.
                        _item = new Video(_tmpVideoId,_tmpIdTopic,_tmpName,_tmpKey,_tmpVideo,_tmpFileSize,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpPreview,_tmpVideoThumbnail,_tmpDuration,_tmpVideoLink,_tmpExpiryOn,_tmpPurchased);
                        final int _tmpP_id;
                        _tmpP_id = _cursor.getInt(_cursorIndexOfPId);
                        _item.setP_id(_tmpP_id);
                        final boolean _tmpHasUnlocked;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHasUnlocked);
                        _tmpHasUnlocked = _tmp_3 != 0;
                        _item.setHasUnlocked(_tmpHasUnlocked);
                        // Videos are added in the order the join returns them. The query has no
                        // ORDER BY.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the callable is collected, because the LiveData reruns this bound
                // query after changes to any of the four tables.
                _statement.release();
            }
        });
    }
}
