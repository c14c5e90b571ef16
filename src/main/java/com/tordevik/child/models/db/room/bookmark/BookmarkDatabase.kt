/*
 * Lazily creates and caches a single Room database stored in bookmarks.db and exposes the bookmark
 * DAO. Because getDatabase is @Synchronized, concurrent first calls build it only once.
 */
package com.tordevik.child.models.db.room.bookmark

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.bookmark.BookmarkDao

abstract class BookmarkDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao

    companion object {
        private var INSTANCE: BookmarkDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): BookmarkDatabase {
            if (INSTANCE == null) {
                // Queries are allowed on the main thread. On a schema version change without a
                // migration, Room drops and recreates the tables, so saved bookmarks are lost.
                INSTANCE = Room.databaseBuilder(context.applicationContext, BookmarkDatabase::class.java, "bookmarks.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE as BookmarkDatabase
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): BookmarkDatabase = getDatabase(context)
    }

}
