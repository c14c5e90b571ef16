/*
 * Provides one shared Room database, cart.db, with DAOs for cart rows, included items and plan
 * history. getDatabase and getInstance create it on first use and return the cached instance
 * afterwards.
 */
package com.tordevik.child.models.db.room.cart

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cart.dao.CartDao
import app.cart.dao.IncludedItemDao
import app.planhistory.dao.PlanHistoryDao

abstract class CartDatabase : RoomDatabase() {
    abstract fun cartDao(): CartDao
    abstract fun cartItemDao(): IncludedItemDao
    abstract fun cartOrderDao() : PlanHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: CartDatabase? = null
        private val LOCK = Any()

        /**
         * Default options apply here, so Room rejects queries on the main thread and fails to open
         * on a version change that has no migration.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, CartDatabase::class.java, "cart.db")
                .build()

        fun getDatabase(context: Context): CartDatabase {
            // The volatile read skips the lock once the database exists. The second null check
            // inside the lock stops racing threads from each building a database.
            return INSTANCE ?: synchronized(LOCK) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Same instance as getDatabase; the name the view models and services use.
         */
        fun getInstance(context: Context): CartDatabase = getDatabase(context)
    }
}
