/*
 * Builds the Room database named "sleep" and caches it in a volatile companion field.
 */
package com.brarotia.diary.db

import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.App
import unnamed.RecordDao

abstract class SqlDatabase : RoomDatabase() {
    abstract fun getDao(): RecordDao

    companion object {
        @Volatile
        private var instance: SqlDatabase? = null

        /**
         * Returns the cached instance when set; otherwise it deletes any existing "db_smrj"
         * database file and then builds the database. Destructive migration means a schema change
         * drops the stored data instead of failing. Main-thread queries are allowed, so DAO calls
         * will not throw on the UI thread.
         */
        fun getDatabase(): SqlDatabase {
            return instance ?: synchronized(this) {
                val context = App.getContext()
                val dbFile = context.getDatabasePath("db_smrj")
                if (dbFile.exists()) {
                    dbFile.delete()
                }
                Room
                    .databaseBuilder(
                        context,
                        SqlDatabase::class.java,
                        "sleep"
                    )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
