package com.brarotia.diary.db

import unnamed.App
import unnamed.RecordDao
import unnamed.li3
import unnamed.ni3

abstract class SqlDatabase : ni3() {
    abstract fun getDao(): RecordDao

    companion object {
        @Volatile
        private var instance: SqlDatabase? = null

        fun getDatabase(): SqlDatabase {
            return instance ?: synchronized(this) {
                val context = App.getContext()
                val dbFile = context.getDatabasePath("db_smrj")
                // A leftover db_smrj file is deleted before the sleep database is built. This only
                // runs while instance is still null.
                if (dbFile.exists()) {
                    dbFile.delete()
                }
                li3
                    .a(
                        context,
                        SqlDatabase::class.java,
                        "sleep"
                    )
                    .c()
                    .a()
                    .b()
                    .also { instance = it }
            }
        }
    }
}
