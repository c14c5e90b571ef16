/*
 * Builds one Room database file, test_response_db, on the first getDatabase call and returns that
 * same instance on every later call, whether through getDatabase or getInstance, for access to the
 * test statistics DAO.
 */
package com.tordevik.child.models.db.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.db.TestStatisticsDao

abstract class TestResponseDb : RoomDatabase() {
    abstract fun testResponseDao(): TestStatisticsDao

    companion object {
        private var INSTANCE: TestResponseDb? = null

        @Synchronized
        fun getDatabase(context: Context): TestResponseDb {
            if (INSTANCE == null) {
                // The application context keeps the cached database from holding an Activity.
                // Queries may run on the main thread, and a version change with no migration wipes
                // the stored data.
                INSTANCE = Room.databaseBuilder(context.applicationContext, TestResponseDb::class.java, "test_response_db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE as TestResponseDb
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): TestResponseDb = getDatabase(context)
    }

}
