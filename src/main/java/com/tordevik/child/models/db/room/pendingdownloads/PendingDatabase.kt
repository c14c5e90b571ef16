/*
 * Keeps one Room database, pending.db, that exposes the pending download DAO. getDatabase builds
 * it on first use with double-checked locking and returns the same object afterwards.
 */
package com.tordevik.child.models.db.room.pendingdownloads

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.download.pending.PendingDownloadDao

abstract class PendingDatabase : RoomDatabase() {

    abstract fun pendingDownloadDao(): PendingDownloadDao


    companion object {
        @Volatile
        private var INSTANCE: PendingDatabase? = null
        private val LOCK = Any()

        /**
         * Main-thread access is permitted. A version change with no migration recreates the tables
         * and discards the stored rows.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, PendingDatabase::class.java, "pending.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()

        fun getDatabase(context: Context): PendingDatabase {
            // The second null check inside the lock keeps concurrent first callers from building
            // two instances.
            return INSTANCE ?: synchronized(LOCK) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): PendingDatabase = getDatabase(context)
    }
}
