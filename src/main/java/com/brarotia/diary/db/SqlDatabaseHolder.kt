/*
 * Exposes a lazily built SqlDatabase: the first getDatabase call runs SqlDatabase.getDatabase
 * under Kotlin's default synchronized lazy, and later calls reuse that result.
 */
package com.brarotia.diary.db

object SqlDatabaseHolder {
    private val databaseLazy: Lazy<SqlDatabase> = lazy(DatabaseFactory)

    @JvmStatic
    fun getDatabase(): SqlDatabase = databaseLazy.value

    private object DatabaseFactory : () -> SqlDatabase {
        override fun invoke(): SqlDatabase = SqlDatabase.getDatabase()
    }
}
