/*
 * Supplies recently used places from the place DAO as an RxJava map function, ignoring its integer
 * input and turning a null query result into an empty list.
 */
package com.caltevan.driver.expand.driving.presenter

import com.caltevan.driver.data.entity.dao.DbPlaceItem
import com.caltevan.driver.data.entity.manager.DbPlaceDao
import io.reactivex.functions.Function

internal object RecentPlaceLoader : Function<Int, List<DbPlaceItem>> {
    override fun apply(t: Int): List<DbPlaceItem> {
        return DbPlaceDao.getInstance().queryPlaceItem() ?: emptyList()
    }
}
