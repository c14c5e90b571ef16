/*
 * Caches one Room database, course_db, that exposes nine DAO accessors. getDatabase builds it once
 * under a lock and registers upgrades from version 1 to 2 and from 2 to 3, which add columns
 * without losing rows. Any other version jump falls back to dropping and recreating the tables.
 */
package com.tordevik.child.models.db.room.course

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import book.BookDao
import app.database.chapter.BlockedPackagesDao
import app.database.chapter.ChapterDao
import app.database.chapter.SubjectDao
import app.database.chapter.TopicDao
import app.database.chapter.VideoDao
import practise.PractiseDao
import quiz.QuizDao
import app.stats.StatsDao

abstract class CourseDatabase : RoomDatabase() {

    abstract fun chapterDao(): BlockedPackagesDao
    abstract fun videoDao(): SubjectDao
    abstract fun courseDao(): ChapterDao
    abstract fun topicDao(): PractiseDao
    abstract fun subjectDao(): BookDao
    abstract fun progressDao(): TopicDao
    abstract fun bookDao(): VideoDao
    abstract fun statsDao(): StatsDao
    abstract fun quizDao(): QuizDao

    companion object {
        private var INSTANCE: CourseDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): CourseDatabase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.applicationContext, CourseDatabase::class.java, "course_db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .allowMainThreadQueries()
                    .build()
            }
            return INSTANCE as CourseDatabase
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): CourseDatabase = getDatabase(context)

        /**
         * Adds two columns to Video. Existing rows read expiryOn as null and purchased as 0, taken
         * from the column defaults.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Video ADD COLUMN expiryOn TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE Video ADD COLUMN purchased INTEGER DEFAULT 0")
            }
        }

        /**
         * After this upgrade, existing Chapter rows read isEBookPurchased as 0.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Chapter ADD COLUMN isEBookPurchased INTEGER DEFAULT 0")
            }
        }
    }

}
