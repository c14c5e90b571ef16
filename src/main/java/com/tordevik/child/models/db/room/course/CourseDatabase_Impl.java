/*
 * Defines, through Room, the SQLite schema for twelve tables covering subjects, chapters, topics,
 * videos, viewing progress, blocked packages and practise results, and hands out one DAO instance
 * per DAO type. createOpenHelper wraps a RoomOpenHelper delegate in the builder's SQLite helper
 * factory. The delegate builds the tables for a new file, sets up invalidation tracking and the
 * builder callbacks on every open, and checks each table against the expected columns once the
 * schema has been migrated. createInvalidationTracker names the same twelve tables so observers
 * hear about changes to them, and clearAllTables empties them in one transaction. The DAO getters
 * pass this database object to each implementation and lock on it, so each implementation is built
 * at most once per database instance.
 */
package com.tordevik.child.models.db.room.course;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.db.WatchedVideoDao;
import app.database.chapter.BlockedPackagesDao;
import app.database.chapter.BlockedPackagesDaoImpl;
import app.database.chapter.ChapterDao;
import app.database.chapter.ChapterDaoImpl;
import app.database.chapter.SubjectDao;
import app.database.chapter.SubjectDaoImpl;
import app.database.chapter.TopicDao;
import app.database.chapter.TopicDaoImpl;
import app.database.chapter.VideoDao;
import app.database.chapter.VideoDaoImpl;
import app.stats.StatsDao;
import app.stats.StatsDaoImpl;
import book.BookDao;
import book.BookDaoImpl;
import practise.PractiseDao;
import practise.PractiseDaoImpl;
import quiz.QuizDao;

/**
 * Concrete CourseDatabase (schema version 3): subjects, chapters, topics and videos of the course,
 * watching progress (VideoLocked, StatsModel, RecentVideos, WatchedVideos), blocked packages and
 * practise data. Each DAO getter builds its implementation once, on first use. Video.expiryOn and
 * Video.purchased come from MIGRATION_1_2 and Chapter.isEBookPurchased from MIGRATION_2_3, so the
 * schema check expects those columns without a default.
 */
public final class CourseDatabase_Impl extends CourseDatabase {
  /**
   * Each of these nine fields caches the DAO its getter builds on first use, and null means not
   * built yet. The volatile modifier lets a getter's unlocked first read see an instance that
   * another thread published inside the synchronized block. This one is filled by videoDao().
   */
  private volatile SubjectDao _subjectDao;

  /**
   * Filled and returned by courseDao(); it stays null until that method is first called.
   */
  private volatile ChapterDao _chapterDao;

  /**
   * Filled and returned by chapterDao().
   */
  private volatile BlockedPackagesDao _blockedPackagesDao;

  /**
   * Filled and returned by topicDao().
   */
  private volatile PractiseDao _practiseDao;

  /**
   * Filled and returned by subjectDao().
   */
  private volatile BookDao _bookDao;

  /**
   * Filled and returned by bookDao().
   */
  private volatile VideoDao _videoDao;

  /**
   * Filled and returned by progressDao().
   */
  private volatile TopicDao _topicDao;

  /**
   * Filled and returned by statsDao().
   */
  private volatile StatsDao _statsDao;

  /**
   * Filled by quizDao() with a WatchedVideoDao, which this field holds through the QuizDao type.
   */
  private volatile QuizDao _quizDao;

  /**
   * Room calls this while initialising the database from the builder's configuration. The returned
   * helper opens the file only when a connection is first requested, so none of the delegate
   * callbacks below run before the first read or write.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate is compared with the version stored in the file. That
    // comparison is how RoomOpenHelper chooses between creating the tables, running migrations or
    // simply opening the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs when RoomOpenHelper creates a new file, and again right after dropAllTables during a
      // destructive migration. IF NOT EXISTS on every statement keeps a rerun over tables that
      // already exist from failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only NOT NULL column. Because it is declared AUTOINCREMENT, SQLite keeps the
        // highest id used in sqlite_sequence and never hands out a lower one again, even after the
        // rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`subId` TEXT, `name` TEXT, `code` TEXT, `image` TEXT, `imageSize` INTEGER, `lottieLink` TEXT, `status` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `imageLink` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // sub_id and id_subject hold links to Subject by value only. No FOREIGN KEY is declared,
        // so SQLite does not check them, and deleting a subject leaves its chapters in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`chapId` TEXT, `sub_id` TEXT, `id_subject` INTEGER, `name` TEXT, `image` TEXT, `imageSize` INTEGER, `status` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `imageLink` TEXT, `pdfLink` TEXT, `pdfFileName` TEXT, `isEBookPurchased` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // id_chapter refers to a chapter only by value; as with Chapter, nothing in the schema
        // enforces that the chapter exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Topic` (`topicId` TEXT, `id_chapter` INTEGER, `name` TEXT, `image` TEXT, `imageSize` INTEGER, `status` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `imageLink` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Besides id, only preview and hasUnlocked are NOT NULL, and they have no DEFAULT, so
        // every insert must supply both. expiryOn and purchased accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`videoId` TEXT, `id_topic` INTEGER, `name` TEXT, `key` TEXT, `video` TEXT, `fileSize` INTEGER, `status` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `preview` INTEGER NOT NULL, `videoThumbnail` TEXT, `duration` TEXT, `videoLink` TEXT, `expiryOn` TEXT, `purchased` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasUnlocked` INTEGER NOT NULL)");
        // Keyed by the text videoId instead of an integer row id, so a second row for the same
        // video conflicts with the primary key. The outcome then depends on the conflict strategy
        // of the statement that inserts it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoLocked` (`videoId` TEXT NOT NULL, `hasUnlocked` INTEGER NOT NULL, `hasSynced` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // date may be null while totalTimeSpent and synced may not, so a row can lack a date but
        // never a time total or a sync flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatsModel` (`subId` TEXT, `totalTimeSpent` INTEGER NOT NULL, `date` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `synced` INTEGER NOT NULL)");
        // vidId is the key, so a video appears here at most once. The video_ columns repeat every
        // Video column under a prefix, including video_id, which is NOT NULL here but is not part
        // of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentVideos` (`vidId` TEXT NOT NULL, `subjectId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `dateWatched` INTEGER NOT NULL, `topicName` TEXT, `subName` TEXT, `subjectStrId` TEXT, `chapterStrId` TEXT, `video_videoId` TEXT, `video_id_topic` INTEGER, `video_name` TEXT, `video_key` TEXT, `video_video` TEXT, `video_fileSize` INTEGER, `video_status` INTEGER, `video_createdAt` TEXT, `video_updatedAt` TEXT, `video_preview` INTEGER NOT NULL, `video_videoThumbnail` TEXT, `video_duration` TEXT, `video_videoLink` TEXT, `video_expiryOn` TEXT, `video_purchased` INTEGER, `video_id` INTEGER NOT NULL, `video_hasUnlocked` INTEGER NOT NULL, PRIMARY KEY(`vidId`))");
        // One row per videoId; sentToServer is the only column allowed to be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedVideos` (`videoId` TEXT NOT NULL, `sentToServer` INTEGER, PRIMARY KEY(`videoId`))");
        // The package name is the whole primary key, so the table behaves as a set in which each
        // name can be stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlockedPackages` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        // chapterId is neither unique nor a key, so several records may exist for one chapter,
        // each with its own autoincrement id. All other columns are NOT NULL and must be given on
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PractiseRecord` (`chapterId` TEXT NOT NULL, `hasCompleted` INTEGER NOT NULL, `timeSpent` INTEGER NOT NULL, `optionsSelected` TEXT NOT NULL, `lastQuestionNo` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // At most one row per chapterId. All four columns are NOT NULL TEXT, so every field must
        // be present when a row is saved.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PractiseStatistics` (`chapterId` TEXT NOT NULL, `recentProgressDetails` TEXT NOT NULL, `overview` TEXT NOT NULL, `overAllProgressDetails` TEXT NOT NULL, PRIMARY KEY(`chapterId`))");
        // Keyed by the text id rather than by chapterId, so one chapter may own several rows as
        // long as their ids differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UnlockedLevel` (`chapterId` TEXT NOT NULL, `id` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps its own bookkeeping in this table, outside the entity list. dropAllTables
        // does not drop it, clearAllTables does not empty it, and onValidateSchema does not check
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same hash is passed to RoomOpenHelper below; opening fails when they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28defef4a303c6881002a175a3f9e3ef')");
      }

      // RoomOpenHelper calls this for a destructive migration, when no migration covers the
      // version change and the builder allows that fallback. createAllTables then follows, and its
      // INSERT OR REPLACE rewrites the hash row in the room_master_table that survived the drop.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Subject`");
        _db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `Topic`");
        _db.execSQL("DROP TABLE IF EXISTS `Video`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoLocked`");
        _db.execSQL("DROP TABLE IF EXISTS `StatsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentVideos`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchedVideos`");
        _db.execSQL("DROP TABLE IF EXISTS `BlockedPackages`");
        _db.execSQL("DROP TABLE IF EXISTS `PractiseRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `PractiseStatistics`");
        _db.execSQL("DROP TABLE IF EXISTS `UnlockedLevel`");
        // mCallbacks holds the builder's callbacks and may be null, hence the check. The callbacks
        // hear onDestructiveMigration only after every table has been dropped, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables has built a new file, so callbacks registered on
      // the builder see the new, still empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored in mDatabase and invalidation tracking is set up on it before
        // the builder callbacks run. By the time code in an onOpen callback executes, the database
        // object is fully initialised.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migration statements run against the
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS tables or views whose triggers would need recreating;
      // the shadow-table and view maps in createInvalidationTracker are empty too.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table read back from the file with the columns the entities expect, and a
      // false result makes RoomOpenHelper refuse to open the database with this message. For
      // example, a Chapter table migrated without isEBookPurchased reads back 13 columns against
      // the 14 expected, so the check stops at Chapter and the later tables are never examined.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, type, notNull, primary key position, default value, created
        // from (1 = entity). Only the first table that differs is reported.
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(11);
        _columnsSubject.put("subId", new TableInfo.Column("subId", "TEXT", false, 0, null, 1));
        _columnsSubject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSubject.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsSubject.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsSubject.put("imageSize", new TableInfo.Column("imageSize", "INTEGER", false, 0, null, 1));
        _columnsSubject.put("lottieLink", new TableInfo.Column("lottieLink", "TEXT", false, 0, null, 1));
        _columnsSubject.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsSubject.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsSubject.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsSubject.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0, null, 1));
        // Key position 1 makes id the table's only key column. TableInfo.read derives the same
        // position from the file, so any change to how the key is declared fails this check.
        _columnsSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The foreign key and index sets are empty, so the file's Subject table must have neither.
        // Adding one in SQL without adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubject = new TableInfo("Subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        // TableInfo.read queries the live file's table metadata. For a table missing from the file
        // it yields no columns, which never equals the expected description.
        final TableInfo _existingSubject = TableInfo.read(_db, "Subject");
        if (! _infoSubject.equals(_existingSubject)) {
          // The message names the table and its entity class, then prints both descriptions, so a
          // log shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "Subject(com.tordevik.child.models.pojo.coredata.Subject).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(14);
        _columnsChapter.put("chapId", new TableInfo.Column("chapId", "TEXT", false, 0, null, 1));
        _columnsChapter.put("sub_id", new TableInfo.Column("sub_id", "TEXT", false, 0, null, 1));
        _columnsChapter.put("id_subject", new TableInfo.Column("id_subject", "INTEGER", false, 0, null, 1));
        _columnsChapter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChapter.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChapter.put("imageSize", new TableInfo.Column("imageSize", "INTEGER", false, 0, null, 1));
        _columnsChapter.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsChapter.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsChapter.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsChapter.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0, null, 1));
        _columnsChapter.put("pdfLink", new TableInfo.Column("pdfLink", "TEXT", false, 0, null, 1));
        _columnsChapter.put("pdfFileName", new TableInfo.Column("pdfFileName", "TEXT", false, 0, null, 1));
        // Expected as nullable INTEGER, matching the CREATE statement. A migration that added this
        // column as NOT NULL would fail the check here.
        _columnsChapter.put("isEBookPurchased", new TableInfo.Column("isEBookPurchased", "INTEGER", false, 0, null, 1));
        // Like every integer id in these course tables, id is notNull with key position 1.
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "Chapter");
        if (! _infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "Chapter(com.tordevik.child.models.pojo.coredata.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // Ten columns expected for Topic, matching its CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(10);
        _columnsTopic.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, 1));
        _columnsTopic.put("id_chapter", new TableInfo.Column("id_chapter", "INTEGER", false, 0, null, 1));
        _columnsTopic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTopic.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsTopic.put("imageSize", new TableInfo.Column("imageSize", "INTEGER", false, 0, null, 1));
        _columnsTopic.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsTopic.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsTopic.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        _columnsTopic.put("imageLink", new TableInfo.Column("imageLink", "TEXT", false, 0, null, 1));
        _columnsTopic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopic = new TableInfo("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final TableInfo _existingTopic = TableInfo.read(_db, "Topic");
        if (! _infoTopic.equals(_existingTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "Topic(com.tordevik.child.models.pojo.coredata.Topic).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // Seventeen columns expected for Video.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(17);
        _columnsVideo.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
        _columnsVideo.put("id_topic", new TableInfo.Column("id_topic", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVideo.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsVideo.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsVideo.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsVideo.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, 1));
        // preview and hasUnlocked are expected notNull, so a file where either allows null fails
        // here even when every name and type matches.
        _columnsVideo.put("preview", new TableInfo.Column("preview", "INTEGER", true, 0, null, 1));
        _columnsVideo.put("videoThumbnail", new TableInfo.Column("videoThumbnail", "TEXT", false, 0, null, 1));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsVideo.put("videoLink", new TableInfo.Column("videoLink", "TEXT", false, 0, null, 1));
        _columnsVideo.put("expiryOn", new TableInfo.Column("expiryOn", "TEXT", false, 0, null, 1));
        _columnsVideo.put("purchased", new TableInfo.Column("purchased", "INTEGER", false, 0, null, 1));
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideo.put("hasUnlocked", new TableInfo.Column("hasUnlocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "Video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "Video(com.tordevik.child.models.pojo.coredata.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoLocked = new HashMap<String, TableInfo.Column>(3);
        // The key here is a text column at position 1, unlike the integer ids of the course
        // tables.
        _columnsVideoLocked.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsVideoLocked.put("hasUnlocked", new TableInfo.Column("hasUnlocked", "INTEGER", true, 0, null, 1));
        _columnsVideoLocked.put("hasSynced", new TableInfo.Column("hasSynced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoLocked = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoLocked = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoLocked = new TableInfo("VideoLocked", _columnsVideoLocked, _foreignKeysVideoLocked, _indicesVideoLocked);
        final TableInfo _existingVideoLocked = TableInfo.read(_db, "VideoLocked");
        if (! _infoVideoLocked.equals(_existingVideoLocked)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoLocked(com.tordevik.child.models.pojo.VideoLocked).\n"
                  + " Expected:\n" + _infoVideoLocked + "\n"
                  + " Found:\n" + _existingVideoLocked);
        }
        final HashMap<String, TableInfo.Column> _columnsStatsModel = new HashMap<String, TableInfo.Column>(5);
        _columnsStatsModel.put("subId", new TableInfo.Column("subId", "TEXT", false, 0, null, 1));
        // totalTimeSpent and synced are expected notNull and date nullable, matching the CREATE
        // statement.
        _columnsStatsModel.put("totalTimeSpent", new TableInfo.Column("totalTimeSpent", "INTEGER", true, 0, null, 1));
        _columnsStatsModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsStatsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStatsModel.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatsModel = new TableInfo("StatsModel", _columnsStatsModel, _foreignKeysStatsModel, _indicesStatsModel);
        final TableInfo _existingStatsModel = TableInfo.read(_db, "StatsModel");
        if (! _infoStatsModel.equals(_existingStatsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "StatsModel(app.stats.StatsModel).\n"
                  + " Expected:\n" + _infoStatsModel + "\n"
                  + " Found:\n" + _existingStatsModel);
        }
        // Twenty-five columns. Expected columns are keyed by name in a map, so the order of the
        // put calls has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsRecentVideos = new HashMap<String, TableInfo.Column>(25);
        _columnsRecentVideos.put("vidId", new TableInfo.Column("vidId", "TEXT", true, 1, null, 1));
        _columnsRecentVideos.put("subjectId", new TableInfo.Column("subjectId", "INTEGER", true, 0, null, 1));
        _columnsRecentVideos.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, 1));
        _columnsRecentVideos.put("dateWatched", new TableInfo.Column("dateWatched", "INTEGER", true, 0, null, 1));
        _columnsRecentVideos.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("subName", new TableInfo.Column("subName", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("subjectStrId", new TableInfo.Column("subjectStrId", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("chapterStrId", new TableInfo.Column("chapterStrId", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_videoId", new TableInfo.Column("video_videoId", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_id_topic", new TableInfo.Column("video_id_topic", "INTEGER", false, 0, null, 1));
        _columnsRecentVideos.put("video_name", new TableInfo.Column("video_name", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_key", new TableInfo.Column("video_key", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_video", new TableInfo.Column("video_video", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_fileSize", new TableInfo.Column("video_fileSize", "INTEGER", false, 0, null, 1));
        _columnsRecentVideos.put("video_status", new TableInfo.Column("video_status", "INTEGER", false, 0, null, 1));
        _columnsRecentVideos.put("video_createdAt", new TableInfo.Column("video_createdAt", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_updatedAt", new TableInfo.Column("video_updatedAt", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_preview", new TableInfo.Column("video_preview", "INTEGER", true, 0, null, 1));
        _columnsRecentVideos.put("video_videoThumbnail", new TableInfo.Column("video_videoThumbnail", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_duration", new TableInfo.Column("video_duration", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_videoLink", new TableInfo.Column("video_videoLink", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_expiryOn", new TableInfo.Column("video_expiryOn", "TEXT", false, 0, null, 1));
        _columnsRecentVideos.put("video_purchased", new TableInfo.Column("video_purchased", "INTEGER", false, 0, null, 1));
        // video_id is notNull but has key position 0, so it is not part of this table's key even
        // though id is the key of Video.
        _columnsRecentVideos.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, 1));
        _columnsRecentVideos.put("video_hasUnlocked", new TableInfo.Column("video_hasUnlocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentVideos = new TableInfo("RecentVideos", _columnsRecentVideos, _foreignKeysRecentVideos, _indicesRecentVideos);
        final TableInfo _existingRecentVideos = TableInfo.read(_db, "RecentVideos");
        if (! _infoRecentVideos.equals(_existingRecentVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentVideos(com.tordevik.child.models.pojo.RecentVideos).\n"
                  + " Expected:\n" + _infoRecentVideos + "\n"
                  + " Found:\n" + _existingRecentVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsWatchedVideos = new HashMap<String, TableInfo.Column>(2);
        // videoId is the key; sentToServer is the one column expected to be nullable.
        _columnsWatchedVideos.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsWatchedVideos.put("sentToServer", new TableInfo.Column("sentToServer", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchedVideos = new TableInfo("WatchedVideos", _columnsWatchedVideos, _foreignKeysWatchedVideos, _indicesWatchedVideos);
        final TableInfo _existingWatchedVideos = TableInfo.read(_db, "WatchedVideos");
        if (! _infoWatchedVideos.equals(_existingWatchedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchedVideos(com.tordevik.child.models.pojo.WatchedVideos).\n"
                  + " Expected:\n" + _infoWatchedVideos + "\n"
                  + " Found:\n" + _existingWatchedVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsBlockedPackages = new HashMap<String, TableInfo.Column>(1);
        // The single column is also the whole key.
        _columnsBlockedPackages.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedPackages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedPackages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedPackages = new TableInfo("BlockedPackages", _columnsBlockedPackages, _foreignKeysBlockedPackages, _indicesBlockedPackages);
        final TableInfo _existingBlockedPackages = TableInfo.read(_db, "BlockedPackages");
        if (! _infoBlockedPackages.equals(_existingBlockedPackages)) {
          return new RoomOpenHelper.ValidationResult(false, "BlockedPackages(com.tordevik.child.models.pojo.coredata.BlockedPackages).\n"
                  + " Expected:\n" + _infoBlockedPackages + "\n"
                  + " Found:\n" + _existingBlockedPackages);
        }
        final HashMap<String, TableInfo.Column> _columnsPractiseRecord = new HashMap<String, TableInfo.Column>(6);
        // In PractiseRecord, chapterId is notNull with position 0, while in PractiseStatistics the
        // same column name is the key. The two tables are checked separately, so a change to one
        // does not affect the other.
        _columnsPractiseRecord.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, 1));
        _columnsPractiseRecord.put("hasCompleted", new TableInfo.Column("hasCompleted", "INTEGER", true, 0, null, 1));
        _columnsPractiseRecord.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", true, 0, null, 1));
        _columnsPractiseRecord.put("optionsSelected", new TableInfo.Column("optionsSelected", "TEXT", true, 0, null, 1));
        _columnsPractiseRecord.put("lastQuestionNo", new TableInfo.Column("lastQuestionNo", "INTEGER", true, 0, null, 1));
        _columnsPractiseRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPractiseRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPractiseRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPractiseRecord = new TableInfo("PractiseRecord", _columnsPractiseRecord, _foreignKeysPractiseRecord, _indicesPractiseRecord);
        final TableInfo _existingPractiseRecord = TableInfo.read(_db, "PractiseRecord");
        if (! _infoPractiseRecord.equals(_existingPractiseRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "PractiseRecord(com.tordevik.child.models.pojo.PractiseRecord).\n"
                  + " Expected:\n" + _infoPractiseRecord + "\n"
                  + " Found:\n" + _existingPractiseRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsPractiseStatistics = new HashMap<String, TableInfo.Column>(4);
        // chapterId carries key position 1, so this table allows one row per chapter.
        _columnsPractiseStatistics.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 1, null, 1));
        _columnsPractiseStatistics.put("recentProgressDetails", new TableInfo.Column("recentProgressDetails", "TEXT", true, 0, null, 1));
        _columnsPractiseStatistics.put("overview", new TableInfo.Column("overview", "TEXT", true, 0, null, 1));
        _columnsPractiseStatistics.put("overAllProgressDetails", new TableInfo.Column("overAllProgressDetails", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPractiseStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPractiseStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPractiseStatistics = new TableInfo("PractiseStatistics", _columnsPractiseStatistics, _foreignKeysPractiseStatistics, _indicesPractiseStatistics);
        final TableInfo _existingPractiseStatistics = TableInfo.read(_db, "PractiseStatistics");
        if (! _infoPractiseStatistics.equals(_existingPractiseStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "PractiseStatistics(com.tordevik.child.models.pojo.practiseresponse.newresponse.PractiseStatistics).\n"
                  + " Expected:\n" + _infoPractiseStatistics + "\n"
                  + " Found:\n" + _existingPractiseStatistics);
        }
        final HashMap<String, TableInfo.Column> _columnsUnlockedLevel = new HashMap<String, TableInfo.Column>(3);
        _columnsUnlockedLevel.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 0, null, 1));
        // id is TEXT here, unlike the INTEGER ids elsewhere, and it carries key position 1.
        _columnsUnlockedLevel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUnlockedLevel.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnlockedLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnlockedLevel = new TableInfo("UnlockedLevel", _columnsUnlockedLevel, _foreignKeysUnlockedLevel, _indicesUnlockedLevel);
        final TableInfo _existingUnlockedLevel = TableInfo.read(_db, "UnlockedLevel");
        if (! _infoUnlockedLevel.equals(_existingUnlockedLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "UnlockedLevel(com.tordevik.child.models.pojo.practiseresponse.newresponse.UnlockedLevel).\n"
                  + " Expected:\n" + _infoUnlockedLevel + "\n"
                  + " Found:\n" + _existingUnlockedLevel);
        }
        // Reached only when all twelve tables matched, and a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "28defef4a303c6881002a175a3f9e3ef", "0fb6cafe0441ece770872b5bedf13e9a");
    // The builder's database name is passed on unchanged. With SupportSQLiteOpenHelper, a null
    // name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and decides which SQLite implementation is used; this
    // method only supplies the name and the open callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers can watch only the table names listed here, and the tracker rejects an observer on a
   * table not in the list. The shadow-table and view maps are empty because no FTS tables or views
   * are defined.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Subject","Chapter","Topic","Video","VideoLocked","StatsModel","RecentVideos","WatchedVideos","BlockedPackages","PractiseRecord","PractiseStatistics","UnlockedLevel");
  }

  /**
   * Deletes every row of the twelve entity tables in one transaction. With no foreign keys
   * declared, the order of the DELETEs has no effect on constraints. AUTOINCREMENT counters
   * survive the DELETEs: if the highest Subject id was 57, the next subject inserted after
   * clearing gets 58, not 1.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through this database object rather than directly on _db, so the
      // invalidation tracker learns of the deletions when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Subject`");
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Topic`");
      _db.execSQL("DELETE FROM `Video`");
      _db.execSQL("DELETE FROM `VideoLocked`");
      _db.execSQL("DELETE FROM `StatsModel`");
      _db.execSQL("DELETE FROM `RecentVideos`");
      _db.execSQL("DELETE FROM `WatchedVideos`");
      _db.execSQL("DELETE FROM `BlockedPackages`");
      _db.execSQL("DELETE FROM `PractiseRecord`");
      _db.execSQL("DELETE FROM `PractiseStatistics`");
      _db.execSQL("DELETE FROM `UnlockedLevel`");
      // Without this call endTransaction rolls back, so a DELETE that throws leaves every table as
      // it was.
      super.setTransactionSuccessful();
    } finally {
      // The finally block also runs after a failed DELETE: the rollback happens here, and the
      // checkpoint and VACUUM below still run.
      super.endTransaction();
      // A full WAL checkpoint writes the write-ahead log back into the main database file. The
      // returned cursor is closed at once because its rows are not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open
      // on this connection, endTransaction above only ended the nested one, and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. At initialisation
   * Room checks that the builder supplied an instance of every listed class, and fails if one is
   * missing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubjectDao.class, SubjectDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BlockedPackagesDao.class, BlockedPackagesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PractiseDao.class, PractiseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookDao.class, BookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDaoImpl.getRequiredConverters());
    // TopicDao is given an empty list directly instead of asking TopicDaoImpl.
    _typeConvertersMap.put(TopicDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StatsDao.class, StatsDaoImpl.getRequiredConverters());
    // The list for QuizDao comes from WatchedVideoDao, the class that quizDao() instantiates.
    _typeConvertersMap.put(QuizDao.class, WatchedVideoDao.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so the builder is not required to provide any auto-migration spec
   * instances.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The spec map passed in is not consulted. Arrays.asList returns a fixed-size list, so callers
   * cannot add to or remove from the result.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations: version changes go through the builder's migrations.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked locking: once the SubjectDaoImpl exists, the unlocked read returns it without
   * taking the lock. The second null check inside the lock stops two threads that both saw null
   * from building two instances. The lock is this database object, which all nine getters share.
   */
  @Override
  public SubjectDao videoDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDaoImpl(this);
        }
        return _subjectDao;
      }
    }
  }

  /**
   * Same pattern as videoDao(), building and caching a ChapterDaoImpl in _chapterDao.
   */
  @Override
  public ChapterDao courseDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDaoImpl(this);
        }
        return _chapterDao;
      }
    }
  }

  /**
   * Same pattern, returning the single BlockedPackagesDaoImpl held in _blockedPackagesDao.
   */
  @Override
  public BlockedPackagesDao chapterDao() {
    if (_blockedPackagesDao != null) {
      return _blockedPackagesDao;
    } else {
      synchronized(this) {
        if(_blockedPackagesDao == null) {
          _blockedPackagesDao = new BlockedPackagesDaoImpl(this);
        }
        return _blockedPackagesDao;
      }
    }
  }

  /**
   * Same pattern, returning the single PractiseDaoImpl held in _practiseDao.
   */
  @Override
  public PractiseDao topicDao() {
    if (_practiseDao != null) {
      return _practiseDao;
    } else {
      synchronized(this) {
        if(_practiseDao == null) {
          _practiseDao = new PractiseDaoImpl(this);
        }
        return _practiseDao;
      }
    }
  }

  /**
   * Same pattern, returning the single BookDaoImpl held in _bookDao.
   */
  @Override
  public BookDao subjectDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDaoImpl(this);
        }
        return _bookDao;
      }
    }
  }

  /**
   * Same pattern, returning the single VideoDaoImpl held in _videoDao.
   */
  @Override
  public VideoDao bookDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }

  /**
   * Same pattern, returning the single TopicDaoImpl held in _topicDao.
   */
  @Override
  public TopicDao progressDao() {
    if (_topicDao != null) {
      return _topicDao;
    } else {
      synchronized(this) {
        if(_topicDao == null) {
          _topicDao = new TopicDaoImpl(this);
        }
        return _topicDao;
      }
    }
  }

  /**
   * Same pattern, returning the single StatsDaoImpl held in _statsDao.
   */
  @Override
  public StatsDao statsDao() {
    if (_statsDao != null) {
      return _statsDao;
    } else {
      synchronized(this) {
        if(_statsDao == null) {
          _statsDao = new StatsDaoImpl(this);
        }
        return _statsDao;
      }
    }
  }

  /**
   * Same pattern, but the instance built is a WatchedVideoDao constructed with this database and
   * returned through the QuizDao type.
   */
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new WatchedVideoDao(this);
        }
        return _quizDao;
      }
    }
  }
}
