/*
 * Opens a single Room database in mynotes.db on the first request and returns the cached instance
 * after that, giving access to the notes DAO. getDatabase is @Synchronized, so only one instance
 * is built.
 */
package com.tordevik.child.models.db.room.mynotes

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.notes.db.NotesDao

abstract class NotesDatabase: RoomDatabase() {

    abstract fun notesDao(): NotesDao

    companion object {
        private var INSTANCE: NotesDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): NotesDatabase {
            if (INSTANCE == null) {
                // Main-thread queries are allowed. A version change without a migration drops the
                // existing notes.
                INSTANCE = Room.databaseBuilder(context.applicationContext, NotesDatabase::class.java, "mynotes.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE as NotesDatabase
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): NotesDatabase = getDatabase(context)
    }

}
