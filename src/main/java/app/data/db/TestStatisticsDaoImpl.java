/*
 * Room data-access implementation for test statistics and their related tables. The constructor
 * builds one prepared-statement adapter per table, all sharing the RoomDatabase passed in. Each
 * adapter pairs an SQL string with a bind method that copies entity getters into numbered
 * placeholders in column-list order. Null object fields are bound as SQL NULL, and the nullif(?,
 * 0) in each insert writes an id of 0 as NULL. getAllResponses reads the TestStatistics table into
 * LiveData that Room queries again whenever that table changes.
 */
package app.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.tordevik.child.models.pojo.testresponse.Level;
import com.tordevik.child.models.pojo.testresponse.Overview;
import com.tordevik.child.models.pojo.testresponse.TestStatistics;
import com.tordevik.child.models.pojo.testresponse.TestTopic;
import com.tordevik.child.models.pojo.testresponse.TimeSpent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TestStatisticsDaoImpl implements TestStatisticsDao {
  /**
   * Database that every adapter and query runs against; it also supplies the invalidation tracker
   * behind the LiveData.
   */
  private final RoomDatabase __db;
  
  private final EntityDeletionOrUpdateAdapter<TestStatistics> __updateAdapterOfTestStatistics;
  
  private final EntityInsertionAdapter<Level> __insertionAdapterOfLevel;
  
  private final EntityInsertionAdapter<Overview> __insertionAdapterOfOverview;
  
  private final EntityInsertionAdapter<TestStatistics> __insertionAdapterOfTestStatistics;
  
  private final EntityInsertionAdapter<TestTopic> __insertionAdapterOfTestTopic;
  
  private final EntityInsertionAdapter<TimeSpent> __insertionAdapterOfTimeSpent;
  
  private final SharedSQLiteStatement __preparedStmtOfClearStatistics;
  
  public TestStatisticsDaoImpl(RoomDatabase database) {
    this.__db = database;
    // With INSERT OR REPLACE, a row whose key collides with an existing row replaces it instead of
    // failing.
    this.__insertionAdapterOfTestStatistics = new EntityInsertionAdapter<TestStatistics>(database) {
        public String createQuery() {
          return "INSERT OR REPLACE INTO `TestStatistics` (`chapterId`,`id`) VALUES (?,nullif(?, 0))";
        }
        
        public void bind(SupportSQLiteStatement statement, TestStatistics statistics) {
          // Placeholder 1 is chapterId and 2 is id; a null chapterId is bound explicitly with
          // bindNull.
          if (statistics.getChapterId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, statistics.getChapterId());
          } 
          statement.bindLong(2, statistics.getId());
        }
      };
    this.__insertionAdapterOfOverview = new EntityInsertionAdapter<Overview>(database) {
        public String createQuery() {
          return "INSERT OR REPLACE INTO `Overview` (`accuracy`,`attemptedQuestions`,`averageTime`,`correctAnswers`,`totalQuestions`,`totalTimeSpent`,`unanswered`,`overview_id`,`test_stats_id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)";
        }
        
        public void bind(SupportSQLiteStatement statement, Overview overview) {
          // Binds the nine columns in the order of the column list, with overview_id at position 8
          // going through nullif and test_stats_id bound last as a plain value.
          statement.bindLong(1, overview.getAccuracy());
          statement.bindLong(2, overview.getAttemptedQuestions());
          statement.bindLong(3, overview.getAverageTime());
          statement.bindLong(4, overview.getCorrectAnswers());
          statement.bindLong(5, overview.getTotalQuestions());
          statement.bindLong(6, overview.getTotalTimeSpent());
          statement.bindLong(7, overview.getUnanswered());
          statement.bindLong(8, overview.getOverview_id());
          statement.bindLong(9, overview.getTestStatsId());
        }
      };
    this.__insertionAdapterOfTestTopic = new EntityInsertionAdapter<TestTopic>(database) {
        public String createQuery() {
          return "INSERT OR REPLACE INTO `TestTopic` (`name`,`noOfQuestions`,`topic_id`,`test_stats_id`) VALUES (?,?,nullif(?, 0),?)";
        }
        
        public void bind(SupportSQLiteStatement statement, TestTopic topic) {
          if (topic.getName() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, topic.getName());
          } 
          statement.bindLong(2, topic.getNoOfQuestions());
          statement.bindLong(3, topic.getTopic_id());
          statement.bindLong(4, topic.getTestStatsId());
        }
      };
    // level is a nullable String at position 3, and level_id goes through nullif like the other
    // ids.
    this.__insertionAdapterOfLevel = new EntityInsertionAdapter<Level>(database) {
        public String createQuery() {
          return "INSERT OR REPLACE INTO `Level` (`correctAnswers`,`incorrectAnswers`,`level`,`unanswered`,`level_id`,`test_stats_id`) VALUES (?,?,?,?,nullif(?, 0),?)";
        }
        
        public void bind(SupportSQLiteStatement statement, Level level) {
          statement.bindLong(1, level.getCorrectAnswers());
          statement.bindLong(2, level.getIncorrectAnswers());
          if (level.getLevel() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, level.getLevel());
          } 
          statement.bindLong(4, level.getUnanswered());
          statement.bindLong(5, level.getLevelId());
          statement.bindLong(6, level.getTestStatsId());
        }
      };
    this.__insertionAdapterOfTimeSpent = new EntityInsertionAdapter<TimeSpent>(database) {
        public String createQuery() {
          return "INSERT OR REPLACE INTO `TimeSpent` (`answer`,`attempted`,`level`,`timeSpent`,`time_spent_id`,`test_stats_id`) VALUES (?,?,?,?,nullif(?, 0),?)";
        }
        
        public void bind(SupportSQLiteStatement statement, TimeSpent spent) {
          // The Boolean answer is stored as an integer: true becomes 1, false becomes 0 and null
          // becomes SQL NULL, so the three states stay distinct in the column.
          Integer integer;
          if (spent.getAnswer() == null) {
            integer = null;
          } else {
            integer = spent.getAnswer().booleanValue() ? 1 : 0;
          } 
          if (integer == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, integer.intValue());
          } 
          if (spent.getAttempted() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, spent.getAttempted());
          } 
          if (spent.getLevel() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, spent.getLevel());
          } 
          if (spent.getTimeSpent() == null) {
            statement.bindNull(4);
          } else {
            statement.bindLong(4, spent.getTimeSpent().intValue());
          } 
          statement.bindLong(5, spent.getTimeSpentId());
          statement.bindLong(6, spent.getTestStatsId());
        }
      };
    // Updates the row whose id equals the entity's id. Because the id is bound both as the new
    // value and in the WHERE clause, this never changes a row's id. OR ABORT stops the statement
    // on a constraint conflict.
    this.__updateAdapterOfTestStatistics = new EntityDeletionOrUpdateAdapter<TestStatistics>(database) {
        public String createQuery() {
          return "UPDATE OR ABORT `TestStatistics` SET `chapterId` = ?,`id` = ? WHERE `id` = ?";
        }
        
        public void bind(SupportSQLiteStatement statement, TestStatistics statistics) {
          if (statistics.getChapterId() == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, statistics.getChapterId());
          } 
          statement.bindLong(2, statistics.getId());
          statement.bindLong(3, statistics.getId());
        }
      };
    // Deletes every TestStatistics row; SharedSQLiteStatement lets Room reuse one compiled
    // statement across calls.
    this.__preparedStmtOfClearStatistics = new SharedSQLiteStatement(database) {
        public String createQuery() {
          return "DELETE FROM TestStatistics";
        }
      };
  }
  
  /**
   * No type converters are needed by this DAO's queries.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
  
  public LiveData<List<TestStatistics>> getAllResponses() {
    // The query has no bind arguments, hence the count of 0; Room runs the callable again whenever
    // the observed TestStatistics table changes while the LiveData is active.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * from TestStatistics", 0);
    return this.__db.getInvalidationTracker().createLiveData(new String[] { "TestStatistics" }, false, new Callable<List<TestStatistics>>() {
          public List<TestStatistics> call() {
            Cursor cursor = DBUtil.query(TestStatisticsDaoImpl.this.__db, _statement, false, null);
            try {
              // Column indexes are looked up once by name, and getColumnIndexOrThrow throws before
              // any row is read if the result lacks a column.
              int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
              int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
              // The list is sized to the cursor's row count, and an empty table yields an empty
              // list rather than null.
              ArrayList<TestStatistics> arrayList = new ArrayList<TestStatistics>(cursor.getCount());
              while (cursor.moveToNext()) {
                TestStatistics testStatistics = new TestStatistics();
                testStatistics.setChapterId(cursor.isNull(chapterIdIndex) ? null : cursor.getString(chapterIdIndex));
                testStatistics.setId(cursor.getInt(idIndex));
                arrayList.add(testStatistics);
              } 
              return arrayList;
            } finally {
              // Closing in finally releases the cursor even when a column lookup throws.
              cursor.close();
            } 
          }
          
          // The acquired query goes back to Room's pool only when this callable is
          // garbage-collected, because the LiveData may run it many times.
          protected void finalize() {
            _statement.release();
          }
        });
  }
}
