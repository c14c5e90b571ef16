/*
 * Stores and reads watched-video and recent-video records in a Room database, and counts videos by
 * walking the Video, Topic, Chapter and Subject tables. Each write goes through a statement holder
 * kept in a field, which copies entity getters into numbered SQL placeholders. Each read acquires
 * a pooled RoomSQLiteQuery, binds its single id argument (NULL when the argument is null) and maps
 * cursor columns back to entity objects. Three call styles share the one database: blocking
 * methods that run on the caller's thread, suspending methods handed to CoroutinesRoom.execute
 * with the caller's Continuation, and LiveData methods that rerun their query whenever the
 * invalidation tracker reports a change to a listed table. One-shot queries release their
 * statement in a finally block, while LiveData queries keep it until their Callable is finalized,
 * because every refresh runs the same bound statement again.
 */
package app.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.RecentVideos;
import com.tordevik.child.models.pojo.WatchedVideos;
import com.tordevik.child.models.pojo.coredata.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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

import quiz.QuizDao;

/**
 * Implements the QuizDao video methods over one RoomDatabase. Its fields are set once and then
 * reused by every call, so an instance carries no per-call state of its own.
 */
public final class WatchedVideoDao implements QuizDao {

    /**
     * Converts between Date and the Long held in the dateWatched column. The same instance serves
     * both the insert binding and the read in observeRecentVideos, so both directions use one
     * mapping.
     */
    private final DateConverters converter = new DateConverters();
    private final RoomDatabase database;
    /**
     * Insert holder for RecentVideos rows, with 25 placeholders whose order is fixed by its
     * createQuery.
     */
    private final EntityInsertionAdapter recentInsertAdapter;
    private final EntityInsertionAdapter watchedInsertAdapter;
    /**
     * Update of sentToServer for one videoId. Placeholder 1 is the flag and placeholder 2 is the
     * id.
     */
    private final SharedSQLiteStatement updateSentAdapter;

    /**
     * Builds the three statement holders over the given database. Their SQL is requested through
     * createQuery only when a statement is first acquired, not here.
     */
    public WatchedVideoDao(RoomDatabase database) {
        this.database = database;
        this.recentInsertAdapter = new EntityInsertionAdapter(database){

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a
                // unique or primary key, then insert the new one, so writing a row whose key
                // already exists overwrites it instead of failing. The column order here fixes the
                // placeholder numbers used in bindRecentVideo: 1 is vidId, 4 is dateWatched, and 9
                // through 25 are the embedded video columns with the video_ prefix.
                return "INSERT OR REPLACE INTO `RecentVideos` (`vidId`,`subjectId`,`chapterId`,`dateWatched`,`topicName`,`subName`,`subjectStrId`,`chapterStrId`,`video_videoId`,`video_id_topic`,`video_name`,`video_key`,`video_video`,`video_fileSize`,`video_status`,`video_createdAt`,`video_updatedAt`,`video_preview`,`video_videoThumbnail`,`video_duration`,`video_videoLink`,`video_expiryOn`,`video_purchased`,`video_id`,`video_hasUnlocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Room hands entities over as Object, and the cast assumes only RecentVideos reach
                // this adapter. Any other type throws ClassCastException.
                bindRecentVideo(statement, (RecentVideos) value);
            }

            // Binds one placeholder per column in createQuery order, turning each absent String or
            // Integer into NULL. subjectId and chapterId are bound with no null check, so they
            // must hold a value.
            public void bindRecentVideo(SupportSQLiteStatement stmt, RecentVideos entity) {
                if (entity.getVidId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getVidId());
                }
                stmt.bindLong(2, entity.getSubjectId());
                stmt.bindLong(3, entity.getChapterId());
                // dateWatched goes through the converter, and a null result is stored as NULL. In
                // the descending read of observeRecentVideos, SQLite sorts NULL after every
                // timestamp, so such rows come last.
                Long tmpDateWatched = converter.toTimestamp(entity.getDateWatched());
                if (tmpDateWatched == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, tmpDateWatched.longValue());
                }
                if (entity.getTopicName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getTopicName());
                }
                if (entity.getSubName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getSubName());
                }
                if (entity.getSubjectStrId() == null) {
                   stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getSubjectStrId());
                }
                if (entity.getChapterStrId() == null) {
                   stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getChapterStrId());
                }

                // Embedded video fields
                Video vEntity = entity.getVideo();
                // The embedded Video fills columns 9 to 25. When it is null, the else branch binds
                // every one of them to NULL, so all 25 placeholders are still set.
                if (vEntity != null) {
                    if (vEntity.getVideoId() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, vEntity.getVideoId());
                    }
                    // idTopic and fileSize are narrowed with intValue before bindLong, so the
                    // stored number is the Integer's int value widened to long.
                    if (vEntity.getIdTopic() != null) {
                        stmt.bindLong(10, vEntity.getIdTopic().intValue());
                    } else {
                        stmt.bindNull(10);
                    }
                    if (vEntity.getName() != null) {
                        stmt.bindString(11, vEntity.getName());
                    } else {
                        stmt.bindNull(11);
                    }
                    if (vEntity.getKey() != null) {
                        stmt.bindString(12, vEntity.getKey());
                    } else {
                        stmt.bindNull(12);
                    }
                    if (vEntity.getVideo() != null) {
                        stmt.bindString(13, vEntity.getVideo());
                    } else {
                        stmt.bindNull(13);
                    }
                    if (vEntity.getFileSize() != null) {
                        stmt.bindLong(14, vEntity.getFileSize().intValue());
                    } else {
                        stmt.bindNull(14);
                    }
                    // status is a nullable Boolean stored as 1, 0 or NULL: TRUE binds 1, FALSE
                    // binds 0 and null binds NULL. The readers turn NULL back into null rather
                    // than false.
                    Integer tmp = null;
                    if (vEntity.getStatus() != null) {
                        tmp = vEntity.getStatus().booleanValue() ? 1 : 0;
                    }
                    if (tmp != null) {
                        stmt.bindLong(15, tmp.intValue());
                    } else {
                        stmt.bindNull(15);
                    }
                    if (vEntity.getCreatedAt() != null) {
                        stmt.bindString(16, vEntity.getCreatedAt());
                    } else {
                        stmt.bindNull(16);
                    }
                    if (vEntity.getUpdatedAt() != null) {
                        stmt.bindString(17, vEntity.getUpdatedAt());
                    } else {
                        stmt.bindNull(17);
                    }
                    // preview has no null branch, so it always stores 1 or 0 whenever a Video is
                    // present. The same holds for hasUnlocked at position 25, and p_id at 24 is
                    // bound as a plain number.
                    stmt.bindLong(18, (long) (vEntity.getPreview() ? 1 : 0));
                    if (vEntity.getVideoThumbnail() != null) {
                        stmt.bindString(19, vEntity.getVideoThumbnail());
                    } else {
                        stmt.bindNull(19);
                    }
                    if (vEntity.getDuration() != null) {
                        stmt.bindString(20, vEntity.getDuration());
                    } else {
                        stmt.bindNull(20);
                    }
                    if (vEntity.getVideoLink() != null) {
                        stmt.bindString(21, vEntity.getVideoLink());
                    } else {
                        stmt.bindNull(21);
                    }
                    if (vEntity.getExpiryOn() != null) {
                        stmt.bindString(22, vEntity.getExpiryOn());
                    } else {
                        stmt.bindNull(22);
                    }
                    // purchased uses the same three-way mapping as status. For example,
                    // Boolean.TRUE gives tmp2 = 1 and binds 1, while null leaves tmp2 null and
                    // binds NULL.
                    Integer tmp2 = null;
                    if (vEntity.getPurchased() != null) {
                        tmp2 = vEntity.getPurchased().booleanValue() ? 1 : 0;
                    }
                    if (tmp2 != null) {
                        stmt.bindLong(23, tmp2.intValue());
                    } else {
                        stmt.bindNull(23);
                    }
                    // p_id is written to the video_id column, which observeRecentVideos reads back
                    // into setP_id.
                    stmt.bindLong(24, vEntity.getP_id());
                    stmt.bindLong(25, (long) (vEntity.getHasUnlocked() ? 1 : 0));
                } else {
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
            }

        };
        // Insert holder for WatchedVideos rows, each made of a videoId and a nullable sentToServer
        // flag.
        this.watchedInsertAdapter = new EntityInsertionAdapter(database){

            @Override
            public String createQuery() {
                // The same replace-on-conflict rule applies here as for RecentVideos, so inserting
                // a row whose key already exists overwrites its earlier sentToServer value.
                return "INSERT OR REPLACE INTO `WatchedVideos` (`videoId`,`sentToServer`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // As with the RecentVideos adapter, the cast accepts only WatchedVideos and throws
                // for any other type.
                bindWatchedVideo(statement, (WatchedVideos) value);
            }

            public void bindWatchedVideo(SupportSQLiteStatement stmt, WatchedVideos entity) {
                if (entity.getVideoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getVideoId());
                }
                // sentToServer maps TRUE to 1, FALSE to 0 and null to NULL. observeWatchedVideos
                // reverses this same mapping when reading.
                Integer tmp =null;
                if (entity.getSentToServer() != null) {
                    tmp = entity.getSentToServer() ? 1 : 0;
                }
                if (tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, tmp);
                }

            }
        };
        // A shared statement that Room compiles once and reuses. A caller must bind both
        // placeholders before executing it.
        this.updateSentAdapter = new SharedSQLiteStatement(database){

            @Override
            public String createQuery() {
                // Placeholder 1 is the new sentToServer value and placeholder 2 is the videoId.
                // Swapping them would compare videoId against the flag value.
                return "Update WatchedVideos SET sentToServer = ? where videoId = ?";
            }
        };
    }

    /**
     * Blocking insert that runs on the caller's thread inside its own transaction.
     * setTransactionSuccessful runs only after the insert returns, so an exception skips it and
     * endTransaction rolls the insert back.
     */
    @Override
    public void insertWatchedVideo(WatchedVideos videos) {
        // Room's check that this blocking call is not made while a suspending transaction is open.
        database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            watchedInsertAdapter.insert(videos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData observeRecentVideos() {
        // The statement has no arguments, so it is acquired once here and that same instance
        // serves every rerun.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from RecentVideos order by dateWatched desc limit 20", 0);
        // The false argument runs the Callable outside a transaction. Only the table named in the
        // array triggers a refresh.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"RecentVideos"}, false, new Callable<List<RecentVideos>>(){
            @Override
            public List<RecentVideos> call() throws Exception {
                // Passing a null cancellation signal means a running read cannot be cancelled from
                // outside.
                Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
                try {
                    // Column indexes are looked up by name once per run, so the mapping does not
                    // depend on column order. A missing or renamed column throws before any row is
                    // read.
                    int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vidId");
                    int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectId");
                    int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                    int _cursorIndexOfDateWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "dateWatched");
                    int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
                    int _cursorIndexOfSubName = CursorUtil.getColumnIndexOrThrow(_cursor, "subName");
                    int _cursorIndexOfSubjectStrId = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectStrId");
                    int _cursorIndexOfChapterStrId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterStrId");
                    int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoId");
                    int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id_topic");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "video_key");
                    int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video_video");
                    int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_fileSize");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "video_status");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "video_updatedAt");
                    int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "video_preview");
                    int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoThumbnail");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "video_videoLink");
                    int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "video_expiryOn");
                    int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "video_purchased");
                    int _cursorIndexOfP_id = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "video_hasUnlocked");
                    // The list is sized to the row count, which is at most 20 because of the LIMIT
                    // clause. An empty table gives an empty list, not null.
                    List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpVidId;
                        if (_cursor.isNull(_cursorIndexOfVid)) {
                            _tmpVidId = null;
                        } else {
                            _tmpVidId = _cursor.getString(_cursorIndexOfVid);
                        }
                        int _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
                        int _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                        Long _tmp;
                        // A NULL dateWatched is passed to the converter as a null Long rather than
                        // read with getLong.
                        if (_cursor.isNull(_cursorIndexOfDateWatched)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDateWatched);
                        }
                        Date _tmpDateWatched = converter.fromTimestamp(_tmp);
                        String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        Integer _tmpIdTopic;
                        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                            _tmpIdTopic = null;
                        } else {
                            _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                        }
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        Integer _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                        }
                        Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // A stored status of 0 becomes false, any other number becomes true, and
                        // NULL stays null.
                        Boolean _tmpStatus = _tmp_1 == null ? null : _tmp_1.intValue() != 0;
                        String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        // preview is held as a primitive on Video, so it is read without an isNull
                        // check, and any nonzero number becomes true.
                        boolean _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0 ? true : false;
                        String _tmpVideoThumbnail;
                        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)){
                            _tmpVideoThumbnail = null;
                        } else {
                            _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                        }
                        String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)){
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        String _tmpVideoLink;
                        if (_cursor.isNull(_cursorIndexOfVideoLink)){
                            _tmpVideoLink = null;
                        } else {
                            _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                        }
                        String _tmpExpiryOn;
                        if (_cursor.isNull(_cursorIndexOfExpiryOn)){
                            _tmpExpiryOn = null;
                        } else {
                            _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                        }
                        Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfPurchased)){
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
                        }
                        Boolean _tmpPurchased = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                        // A Video is built for every row, even when all its video_ columns are
                        // NULL. A RecentVideos saved with a null Video therefore comes back
                        // holding a Video built from those null values, not a null Video.
                        Video _tmpVideo_1 = new Video(_tmpVideoId, _tmpIdTopic, _tmpName, _tmpKey, _tmpVideo, _tmpFileSize, _tmpStatus, _tmpCreatedAt, _tmpUpdatedAt, _tmpPreview, _tmpVideoThumbnail, _tmpDuration, _tmpVideoLink, _tmpExpiryOn, _tmpPurchased);
                        // p_id and hasUnlocked are not constructor arguments, so they are set
                        // afterwards from video_id and video_hasUnlocked.
                        _tmpVideo_1.setP_id(_cursor.getInt(_cursorIndexOfP_id));
                        _tmpVideo_1.setHasUnlocked(_cursor.getInt(_cursorIndexOfHasUnlocked) != 0);
                        // The constructor takes only five values. The four text fields read below
                        // are applied through setters.
                        RecentVideos _item = new RecentVideos(_tmpVidId, _tmpSubjectId, _tmpChapterId, _tmpVideo_1, _tmpDateWatched);
                        String _tmpTopicName;
                        if (_cursor.isNull(_cursorIndexOfTopicName)) {
                            _tmpTopicName = null;
                        } else {
                            _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                        }
                        _item.setTopicName(_tmpTopicName);
                        String _tmpSubName;
                        if (_cursor.isNull(_cursorIndexOfSubName)) {
                            _tmpSubName = null;
                        } else {
                            _tmpSubName = _cursor.getString(_cursorIndexOfSubName);
                        }
                        _item.setSubName(_tmpSubName);
                        String _tmpSubjectStrId;
                        if (_cursor.isNull(_cursorIndexOfSubjectStrId)) {
                            _tmpSubjectStrId = null;
                        } else {
                            _tmpSubjectStrId = _cursor.getString(_cursorIndexOfSubjectStrId);
                        }
                        _item.setSubjectStrId(_tmpSubjectStrId);
                        String _tmpChapterStrId;
                        if (_cursor.isNull(_cursorIndexOfChapterStrId)) {
                            _tmpChapterStrId = null;
                        } else {
                            _tmpChapterStrId = _cursor.getString(_cursorIndexOfChapterStrId);
                        }
                        _item.setChapterStrId(_tmpChapterStrId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if a column lookup or conversion throws. The
                    // statement stays acquired for the next refresh.
                    _cursor.close();
                }
            }

            // The query is released only when this Callable is garbage-collected, because each
            // table change runs call again with the same statement. Releasing it after the first
            // run would hand it back to the pool while the LiveData can still use it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int countTopicVideos(String topicId){
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from Video,Topic where  Video.id_topic=Topic.id and Topic.topicId=?", 1);
        // A null id is bound as NULL. Because NULL never equals anything in an SQL comparison, the
        // count is then 0.
        if (topicId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, topicId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
        try {
            // count(*) yields exactly one row, so the else branch returning 0 only covers a cursor
            // that comes back empty.
            if (_cursor.moveToFirst()) {
                int _tmp = _cursor.getInt(0);
                return _tmp;
            } else {
                return 0;
            }
        } finally {
            // Both the cursor and the pooled statement are freed here, since this query runs only
            // once.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object countSubjectVideos(String subjectId, Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from Video,Topic,Chapter,Subject where Video.id_topic=Topic.id and Topic.id_chapter=Chapter.id and Chapter.id_subject=Subject.id and Subject.subId=?", 1);
        if (subjectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, subjectId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument runs the Callable outside a transaction, and CoroutinesRoom.execute
        // runs it off the calling thread.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
                try {
                    // Unlike the blocking counts, an empty cursor or a NULL value gives null here,
                    // not 0.
                    Integer _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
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
                    // The statement is released after its single run, so this Callable cannot be
                    // run a second time.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData observeWatchedVideo(String videoId) {
        // The id is bound once, before the LiveData is created, so every refresh counts the same
        // videoId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select Count(*) from WatchedVideos where videoId = ?", 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // Only WatchedVideos is observed, since it is the single table this query reads.
        return database.getInvalidationTracker().createLiveData(new String[]{"WatchedVideos"}, false, new Callable<Integer>() {

            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
                try {
                    Integer _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        // Yields null if the cursor has no row, so an observer must handle a null
                        // count as well as 0.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }

            }

            // The statement stays acquired for reruns and is released only when this Callable is
            // finalized, as in observeRecentVideos.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public LiveData observeWatchedSubjectVideos(String subjectId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from WatchedVideos,Video,Topic,Chapter,Subject where WatchedVideos.videoId=Video.videoId and Video.id_topic=Topic.id and Topic.id_chapter=Chapter.id and Chapter.id_subject=Subject.id and Subject.subId=?", 1);
        if (subjectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, subjectId);
        }
        // All five joined tables are listed, so an edit to any of them, not only a new watched
        // row, reruns the query.
        return database.getInvalidationTracker().createLiveData(new String[]{"WatchedVideos", "Video", "Topic", "Chapter", "Subject"}, false, new Callable<List<Video>>() {

            @Override
            public List<Video> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
                try {
                    // Columns are looked up by their unprefixed names, because the join returns
                    // Video's own columns rather than the video_ columns of RecentVideos.
                    int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    int _cursorIndexOfIdTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "id_topic");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
                    int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
                    int _cursorIndexOfVideoThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbnail");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLink");
                    int _cursorIndexOfExpiryOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryOn");
                    int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
                    int _cursorIndexOfP_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfHasUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlocked");
                    // The list is sized to the joined row count, and a subId with no watched
                    // videos gives an empty list.
                    List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        Integer _tmpIdTopic;
                        if (_cursor.isNull(_cursorIndexOfIdTopic)) {
                            _tmpIdTopic = null;
                        } else {
                            _tmpIdTopic = _cursor.getInt(_cursorIndexOfIdTopic);
                        }
                        String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        String _tmpVideo;
                        if (_cursor.isNull(_cursorIndexOfVideo)) {
                            _tmpVideo = null;
                        } else {
                            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
                        }
                        Integer _tmpFileSize;
                        if (_cursor.isNull(_cursorIndexOfFileSize)) {
                            _tmpFileSize = null;
                        } else {
                            _tmpFileSize = _cursor.getInt(_cursorIndexOfFileSize);
                        }
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfStatus);
                        }
                        // Same three-way mapping as in observeRecentVideos: 0 becomes false, any
                        // other number becomes true, and NULL becomes null.
                        Boolean _tmpStatus = _tmp == null ? null : _tmp != 0;
                        String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        boolean _tmpPreview = _cursor.getInt(_cursorIndexOfPreview) != 0;
                        String _tmpVideoThumbnail;
                        if (_cursor.isNull(_cursorIndexOfVideoThumbnail)) {
                            _tmpVideoThumbnail = null;
                        } else {
                            _tmpVideoThumbnail = _cursor.getString(_cursorIndexOfVideoThumbnail);
                        }
                        String _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                        }
                        String _tmpVideoLink;
                        if (_cursor.isNull(_cursorIndexOfVideoLink)) {
                            _tmpVideoLink = null;
                        } else {
                            _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                        }
                        String _tmpExpiryOn;
                        if (_cursor.isNull(_cursorIndexOfExpiryOn)) {
                            _tmpExpiryOn = null;
                        } else {
                            _tmpExpiryOn = _cursor.getString(_cursorIndexOfExpiryOn);
                        }
                        Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfPurchased)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPurchased);
                        }
                        Boolean _tmpPurchased = _tmp_1 == null ? null : _tmp_1.intValue() != 0;
                        // Each joined row becomes one Video, and only the columns looked up above
                        // are read from it.
                        Video _item = new Video(_tmpVideoId, _tmpIdTopic, _tmpName, _tmpKey, _tmpVideo, _tmpFileSize, _tmpStatus, _tmpCreatedAt, _tmpUpdatedAt, _tmpPreview, _tmpVideoThumbnail, _tmpDuration, _tmpVideoLink, _tmpExpiryOn, _tmpPurchased);
                        _item.setP_id(_cursor.getInt(_cursorIndexOfP_id));
                        _item.setHasUnlocked(_cursor.getInt(_cursorIndexOfHasUnlocked) != 0);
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

    @Override
    public Object countWatchedSubjectVideos(String subjectId, Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from WatchedVideos,Video,Topic,Chapter,Subject where WatchedVideos.videoId=Video.videoId and Video.id_topic=Topic.id and Topic.id_chapter=Chapter.id and Chapter.id_subject=Subject.id and Subject.subId=?", 1);
        if (subjectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, subjectId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Runs the Callable outside a transaction, with the result delivered through the given
        // Continuation.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
                try {
                    Integer _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        // Yields null when no row comes back or the count is NULL, matching
                        // countSubjectVideos.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the one run, as in the other suspending counts.
                    _statement.release();
                }

            }
        }, continuation);
    }

    @Override
    public int countWatchedTopicVideos(String subjectId) {
        // A SELECT count(*): it returns how many WatchedVideos rows join through Video to the
        // Topic whose topicId equals the argument. The argument is named subjectId but is matched
        // against Topic.topicId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from WatchedVideos,Video,Topic where WatchedVideos.videoId=Video.videoId and Video.id_topic=Topic.id and Topic.topicId=?", 1);
        // A null argument is bound as NULL, which no Topic.topicId equals, so the count is 0.
        if (subjectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, subjectId);
        }
        // Room's check that this blocking call is not made while a suspending transaction is open.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
        try {
            if (_cursor.moveToFirst()) {
                int _tmp = _cursor.getInt(0);
                return _tmp;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData observeWatchedVideos() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WatchedVideos", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"WatchedVideos"}, false, new Callable<List<WatchedVideos>>() {

            @Override
            public List<WatchedVideos> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
                try {
                    int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToServer");
                    // The list is sized to the number of rows, and an empty table gives an empty
                    // list.
                    List _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // WatchedVideos is built with its no-argument constructor and filled
                        // through setters, unlike Video and RecentVideos.
                        WatchedVideos _item = new WatchedVideos();
                        String _tmpVideoId;
                        if (_cursor.isNull(_cursorIndexOfVideoId)) {
                            _tmpVideoId = null;
                        } else {
                            _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        }
                        _item.setVideoId(_tmpVideoId);
                        Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfSent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfSent);
                        }
                        // A stored 1 reads back as TRUE, 0 as FALSE and NULL as null, which
                        // reverses bindWatchedVideo.
                        Boolean _tmpSentToServer = _tmp == null ? null : _tmp != 0;
                        _item.setSentToServer(_tmpSentToServer);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is kept for reruns and released only when the Callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
        }

    @Override
    public int countWatchedChapterVideos(String chapterId) {
        // A SELECT count(*): it returns how many watched videos belong to the chapter whose
        // Chapter.chapId equals the argument.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from WatchedVideos,Video,Topic,Chapter where WatchedVideos.videoId=Video.videoId and Video.id_topic=Topic.id and Topic.id_chapter=Chapter.id and Chapter.chapId=?", 1);
        // A null chapterId is bound as NULL, which matches no Chapter.chapId, so the result is 0.
        if (chapterId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chapterId);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
        try {
            if (_cursor.moveToFirst()) {
                int _tmp = _cursor.getInt(0);
                return _tmp;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        }

    @Override
    public int countChapterVideos(String chapterId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select count(*) from Video,Topic,Chapter where Video.id_topic=Topic.id and Topic.id_chapter=Chapter.id and Chapter.chapId=?", 1);
        if (chapterId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chapterId);
        }
        // Room's check that this blocking call is not made while a suspending transaction is open.
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, (CancellationSignal) null);
        try {
            // count(*) returns one row, so the fallback of 0 is reached only if the cursor comes
            // back empty.
            if (_cursor.moveToFirst()) {
                int _tmp = _cursor.getInt(0);
                return _tmp;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object insertRecentVideo(final RecentVideos videos, Continuation continuation) {
        // The true argument asks CoroutinesRoom for a transaction context, and the Callable also
        // opens its own transaction around the insert.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // insertAndReturnId returns the SQLite rowid of the inserted row. Under OR
                    // REPLACE, a conflicting row is deleted first, so the id belongs to the
                    // replacement row.
                    long _result = recentInsertAdapter.insertAndReturnId(videos);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // If the insert throws, setTransactionSuccessful is never reached, so
                    // endTransaction rolls back and the table is left unchanged.
                    database.endTransaction();
                }

            }
        }, continuation);
    }
}
