/*
 * Holds one lazily built Room database, friend_chat_db, which serves the message DAO. Callers
 * reach it through getDatabase or getInstance.
 */
package com.tordevik.child.models.db.room.chat

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.dao.MessageDao

abstract class FriendChatDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: FriendChatDatabase? = null
        private val LOCK = Any()

        /**
         * Default builder options apply, so a query on the main thread throws.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, FriendChatDatabase::class.java, "friend_chat_db")
                .build()

        fun getDatabase(context: Context): FriendChatDatabase {
            // The fast path reads the volatile field without locking. Inside the lock the field is
            // checked again, so only the first racing caller builds the database.
            return INSTANCE ?: synchronized(LOCK) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): FriendChatDatabase = getDatabase(context)
    }

    abstract fun friendChatDao(): MessageDao
}
