/*
 * Declares the Room database that holds the web history and search history tables, and exposes one
 * DAO for each.
 */
package com.common.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.SearchHistoryDao
import app.dao.WebHistoryDao
import com.common.data.bean.SearchHistoryBean
import com.common.data.bean.WebHistoryBean

/**
 * If either entity's schema changes, this version number has to go up.
 */
@Database(entities = [WebHistoryBean::class, SearchHistoryBean::class], version = 2)
abstract class MyDatabase : RoomDatabase() {

    abstract fun webHistoryDao(): WebHistoryDao

    abstract fun searchHistoryDao(): SearchHistoryDao
}
