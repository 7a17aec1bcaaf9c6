package com.caltevan.driver.view.widget.calendar

/**
 * A day cell of [CalendarView]: the lib cell plus the lunar day text, its colour and size.
 */
class CalendarItem : com.caltevan.lib.widget.calendar.CalendarItem() {

    var lunarCalendarText: String = ""

    var lunarTextColor: Int = 0

    var lunarTextSize: Float = 0f
}
