// Stand-in for DBFlow 4's Kotlin extensions (com.raizlabs.android.dbflow.kotlinextensions): infix
// forms of the WHERE conditions.
package com.raizlabs.android.dbflow.kotlinextensions

import com.raizlabs.android.dbflow.sql.language.Operator
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import com.raizlabs.android.dbflow.sql.language.SQLOperator
import com.raizlabs.android.dbflow.sql.language.property.Property

infix fun <T> Property<T>.eq(value: T?): Operator<T> = Operator.op(nameAsString, "=", value, true)

infix fun SQLOperator.and(sqlOperator: SQLOperator): OperatorGroup = OperatorGroup.clause(this).and(sqlOperator)
