package app.database.chapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.coredata.Topic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import p0.F_2;
import p0.k_2;
import p0.w_2;
import p0.z_2;
import r0.a_2;
import r0.b_2;
import kotlin.coroutines.Continuation;

/**
 * Room-style data access for the Topic table. Each read maps a row the same way: nullable columns
 * become null, status becomes a Boolean, and id is read as a plain int.
 */
public final class TopicDaoImpl implements TopicDao {
    private final w_2 database;

    private final k_2 insertionAdapter;

    private final F_2 updateStatement;

    public TopicDaoImpl(w_2 database) {
        this.database = database;
        // The adapter's e() supplies the insert SQL and bind fills its placeholders. The
        // placeholder positions must stay in step with the column list.
        this.insertionAdapter = new k_2(database) {
            @Override
            public String e() {
                // INSERT OR REPLACE replaces any existing row that conflicts on a unique key.
                // nullif(?, 0) stores NULL in id when p_id is 0, and any other p_id is written as
                // given.
                return "INSERT OR REPLACE INTO `Topic` (`topicId`,`id_chapter`,`name`,`image`,`imageSize`,`status`,`createdAt`,`updatedAt`,`imageLink`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void i(t0.k_2 stmt, Object value) {
                bind(stmt, (Topic) value);
            }

            // Fills placeholders 1 to 10 in column-list order. Each nullable field takes a
            // separate branch when null, so reordering the columns in the SQL means renumbering
            // every index here.
            public void bind(t0.k_2 stmt, Topic value) {
                if (value.getTopicId() == null) {
                    stmt.U0(1);
                } else {
                    stmt.K(1, value.getTopicId());
                }
                if (value.getIdChapter() == null) {
                    stmt.U0(2);
                } else {
                    stmt.o0(2, value.getIdChapter());
                }
                if (value.getName() == null) {
                    stmt.U0(3);
                } else {
                    stmt.K(3, value.getName());
                }
                if (value.getImage() == null) {
                    stmt.U0(4);
                } else {
                    stmt.K(4, value.getImage());
                }
                if (value.getImageSize() == null) {
                    stmt.U0(5);
                } else {
                    stmt.o0(5, value.getImageSize());
                }
                // Boolean status is stored as an integer: true gives 1, false gives 0, and null
                // stays null.
                final Integer statusTmp = value.getStatus() == null ? null : (value.getStatus() ? 1 : 0);
                if (statusTmp == null) {
                    stmt.U0(6);
                } else {
                    stmt.o0(6, statusTmp);
                }
                if (value.getCreatedAt() == null) {
                    stmt.U0(7);
                } else {
                    stmt.K(7, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.U0(8);
                } else {
                    stmt.K(8, value.getUpdatedAt());
                }
                if (value.getImageLink() == null) {
                    stmt.U0(9);
                } else {
                    stmt.K(9, value.getImageLink());
                }
                // p_id has no null branch. It is always bound to placeholder 10, where a value of
                // 0 turns into NULL through nullif.
                stmt.o0(10, value.getP_id());
            }
        };
        this.updateStatement = new F_2(database) {
            @Override
            public String e() {
                // Five positional placeholders in this order: name, image, status, updatedAt, then
                // the id that selects the row.
                final String _query = "Update Topic set name = ?, image= ?, status= ?, updatedAt = ? where id= ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Topic t) {
        // d() and e() run before the try block. D() is reached only if l(t) returns without
        // throwing, and k() runs on every path, including when l throws.
        this.database.d();
        this.database.e();
        try {
            // The value returned by l is passed straight back to the caller.
            long _result = this.insertionAdapter.l(t);
            this.database.D();
            return _result;
        } finally {
            this.database.k();
        }
    }

    @Override
    public LiveData getTopicsBySubId(final String id) {
        // Despite the method name, this matches on topicId.
        final z_2 _statement = z_2.r("Select * from Topic where topicId = ?", 1);
        if (id == null) {
            _statement.U0(1);
        } else {
            _statement.K(1, id);
        }
        // The statement is bound once and reused on every run of the callable. It is released only
        // in finalize, not after each query.
        return this.database.o().d(new String[]{"Topic"}, false, new Callable() {
            // The query is released once the observing callable is collected.
            @Override
            protected void finalize() {
                _statement.Q();
            }

            @Override
            public Topic call() {
                Cursor _cursor = b_2.c(TopicDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfTopicId = a_2.e(_cursor, "topicId");
                    int _cursorIndexOfIdChapter = a_2.e(_cursor, "id_chapter");
                    int _cursorIndexOfName = a_2.e(_cursor, "name");
                    int _cursorIndexOfImage = a_2.e(_cursor, "image");
                    int _cursorIndexOfImageSize = a_2.e(_cursor, "imageSize");
                    int _cursorIndexOfStatus = a_2.e(_cursor, "status");
                    int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
                    int _cursorIndexOfImageLink = a_2.e(_cursor, "imageLink");
                    int _cursorIndexOfId = a_2.e(_cursor, "id");
                    // Only the first matching row is mapped. With no match the result is null, and
                    // any further rows are ignored.
                    Topic _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new Topic();
                        _result.setTopicId(_cursor.isNull(_cursorIndexOfTopicId) ? null : _cursor.getString(_cursorIndexOfTopicId));
                        _result.setIdChapter(_cursor.isNull(_cursorIndexOfIdChapter) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIdChapter)));
                        _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _result.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
                        _result.setImageSize(_cursor.isNull(_cursorIndexOfImageSize) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfImageSize)));
                        Integer _tmp = _cursor.isNull(_cursorIndexOfStatus) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStatus));
                        // Any non-zero integer reads as true, so 2 gives true and 0 gives false. A
                        // NULL column gives null.
                        _result.setStatus(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                        _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
                        _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                        _result.setImageLink(_cursor.isNull(_cursorIndexOfImageLink) ? null : _cursor.getString(_cursorIndexOfImageLink));
                        // Unlike the other columns, id is read without an isNull check.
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
    public Object deleteTopicsBySubId(String videoId, Continuation continuation) {
        // Despite the method name, this only selects and deletes nothing. It returns the first
        // Topic whose id equals the id_topic of a Video that has the given videoId.
        final z_2 _statement = z_2.r("Select Topic.* from Topic, Video where Topic.id = Video.id_topic and Video.videoId = ?", 1);
        if (videoId == null) {
            _statement.U0(1);
        } else {
            _statement.K(1, videoId);
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        return p0.f_2.a(this.database, false, _cancellationSignal, new Callable<Topic>() {
            @Override
            public Topic call() {
                Cursor _cursor = b_2.c(TopicDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfTopicId = a_2.e(_cursor, "topicId");
                    int _cursorIndexOfIdChapter = a_2.e(_cursor, "id_chapter");
                    int _cursorIndexOfName = a_2.e(_cursor, "name");
                    int _cursorIndexOfImage = a_2.e(_cursor, "image");
                    int _cursorIndexOfImageSize = a_2.e(_cursor, "imageSize");
                    int _cursorIndexOfStatus = a_2.e(_cursor, "status");
                    int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
                    int _cursorIndexOfImageLink = a_2.e(_cursor, "imageLink");
                    int _cursorIndexOfId = a_2.e(_cursor, "id");
                    Topic _result = null;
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
                    // Returns null when no Video with that videoId links to a Topic.
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the LiveData queries, this statement runs once and is released here
                    // right after its cursor.
                    _statement.Q();
                }
            }
        }, continuation);
    }

    @Override
    public Topic getTopicById(int id) {
        // Synchronous lookup on the caller's thread, returning null when no row has this id.
        final z_2 _statement = z_2.r("Select * from Topic where id = ?", 1);
        _statement.o0(1, id);
        this.database.d();
        Cursor _cursor = b_2.c(this.database, _statement, false, null);
        try {
            int _cursorIndexOfTopicId = a_2.e(_cursor, "topicId");
            int _cursorIndexOfIdChapter = a_2.e(_cursor, "id_chapter");
            int _cursorIndexOfName = a_2.e(_cursor, "name");
            int _cursorIndexOfImage = a_2.e(_cursor, "image");
            int _cursorIndexOfImageSize = a_2.e(_cursor, "imageSize");
            int _cursorIndexOfStatus = a_2.e(_cursor, "status");
            int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
            int _cursorIndexOfImageLink = a_2.e(_cursor, "imageLink");
            int _cursorIndexOfId = a_2.e(_cursor, "id");
            Topic _result = null;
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
            // The cursor is closed first, then the statement is released, on both normal and
            // exceptional exits.
            _statement.Q();
        }
    }

    @Override
    public LiveData getAll() {
        // Takes no arguments, so the statement is created with 0 placeholders.
        final z_2 _statement = z_2.r("SELECT * FROM Topic", 0);
        return this.database.o().d(new String[]{"Topic"}, false, new Callable<List<Topic>>() {
            // The query is released once the observing callable is collected.
            @Override
            protected void finalize() {
                _statement.Q();
            }

            @Override
            public List<Topic> call() {
                Cursor _cursor = b_2.c(TopicDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfTopicId = a_2.e(_cursor, "topicId");
                    int _cursorIndexOfIdChapter = a_2.e(_cursor, "id_chapter");
                    int _cursorIndexOfName = a_2.e(_cursor, "name");
                    int _cursorIndexOfImage = a_2.e(_cursor, "image");
                    int _cursorIndexOfImageSize = a_2.e(_cursor, "imageSize");
                    int _cursorIndexOfStatus = a_2.e(_cursor, "status");
                    int _cursorIndexOfCreatedAt = a_2.e(_cursor, "createdAt");
                    int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
                    int _cursorIndexOfImageLink = a_2.e(_cursor, "imageLink");
                    int _cursorIndexOfId = a_2.e(_cursor, "id");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    List<Topic> _result = new ArrayList<>(_cursor.getCount());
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
     * Collections.emptyList is immutable, so callers that add to this list get
     * UnsupportedOperationException.
     */
    public static List<Topic> emptyTopicList() {
        return Collections.emptyList();
    }
}
