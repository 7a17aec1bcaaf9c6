/*
 * Draws one month as a seven-column grid on a canvas and turns taps into date selections. setMonth
 * stores the month offset, selected date, holiday list, clickable day bounds and gray flag.
 * initMonth then works out the year, month, day, first weekday and row count, and invalidate leads
 * to onDraw. onDraw builds a CalendarItem for each cell and styles it from the holidays and
 * bounds, and drawItem paints the cell and records it in items. onTouchEvent hit-tests that list,
 * so taps match the latest drawn grid. A valid tap updates selectDate, notifies the listener and
 * redraws.
 */
package com.caltevan.lib.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarView extends View {

    /**
     * Fixed week width; column j is DAY_OF_WEEK minus one, so j 0 is Sunday and j 6 is Saturday.
     */
    private final int column = 7;
    private int year;
    private int month;
    private int monthDayTotal;
    /**
     * Day of month taken in initMonth; it is compared against cells only when offset is 0, where
     * it is today.
     */
    private int day;

    //当月第一天是星期几（1～7）
    private int firstWeek;
    //显示周行数
    private int row;
    //需要绘制的矩形项目宽高
    private float itemWidth, itemHeight;
    //偏移月份
    private int offset;
    //布局的宽高
    private float width, height;
    //选择的日期：格式2018-01-02
    private String selectDate;
    //今天可以点击的日期，只能是大于/等于今天
    private int startDay;
    //可以点击的日期，只能是小于该日
    private int endDay;
    //是否置灰
    private boolean isGray;
    //日期点击监听
    private OnItemClickListener listener;
    //节假日
    private List<HolidayBean> holidayList = new ArrayList<>();
    //日期项
    private final ArrayList<CalendarItem> items = new ArrayList<>();

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * function:计算当月第一天是星期几
     */
    @SuppressLint("WrongConstant")
    public final int getFirstWeekMonth(Calendar calendar) {
        // Moves the passed calendar to day 1 as a side effect; it stays in the same month, so
        // initMonth can still call getActualMaximum on it afterwards.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public String getYearMonth() {
        return year + "年" + month + "月";
    }

    /**
     * function:初始化月日期
     *
     * @param offset:往下月滚动偏移月份
     */
    @SuppressLint("WrongConstant")
    public final void initMonth(int offset) {
        // Starts from now; only a positive offset moves forward, so a zero or negative offset
        // shows the current month.
        Calendar calendar = Calendar.getInstance();
        //控制往下个月滚动
        if (offset > 0) {
            calendar.add(Calendar.MONTH, offset);
        }

        //计算对应月数
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.year = calendar.get(Calendar.YEAR);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        monthDayTotal = CalendarHelper.monthOfLastDay(year, month);
        //计算当前月第一天是周几
        firstWeek = getFirstWeekMonth(calendar);
        // 当月总行数
        int lastDay = firstWeek - 1 + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rows needed for the leading blanks plus every day: a 31-day month starting on Wednesday
        // (firstWeek 4) gives lastDay 34, which is 4 full rows plus 1 for the remainder 6, so row
        // is 5; a 28-day month starting on Sunday gives exactly 4.
        row = lastDay / column + ((lastDay % column == 0) ? 0 : 1);
        // Uses height from the last onMeasure, which also recomputes this value, so it is right
        // whichever of the two runs later; before the first measure, height is still 0.
        itemHeight = height / (float) row;
    }


    /**
     * function:日期绘制
     */
    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw, and drawItem adds each visited cell, blanks included, so
        // onTouchEvent hit-tests exactly the cells of the latest pass.
        items.clear();
        // row stays 0 until initMonth has run, so nothing is drawn before setMonth.
        if (row == 0) {
            return;
        }
        //循环绘制日历
        for (int i = 0; i < row; i++) {
            // Cell (i, j) maps to day i*7 + j - firstWeek + 2; with firstWeek 4, cell (0, 3) is
            // day 1 and cell (0, 0) is -2, a leading blank.
            for (int j = 0; j < column; j++) {
                //当前循环日期
                int dayOfMonth = i * column + j - firstWeek + 2;
                //日期绘制
                CalendarItem item = new CalendarItem();
                // Also runs for blank cells, whose day numbers fall below 1 or past the month end,
                // so they match only holidays listed under such days.
                HolidayBean holidayBean = solarToFestival(dayOfMonth);
                // Only a rest holiday counts as a festival, and a nameless one is labelled 休; a
                // non-rest holiday can still supply a tip.
                item.setFestival(holidayBean != null && holidayBean.isRest());
                if (holidayBean != null) {
                    if (holidayBean.isRest()) {
                        if (TextUtil.isEmptyString(holidayBean.getName())) {
                            item.setFestivalName("休");
                        } else {
                            item.setFestivalName(holidayBean.getName());
                        }
                    }
                    if (TextUtil.isEmptyString(holidayBean.getTip())) {
                        item.setTipName("");
                    } else {
                        item.setTipName(holidayBean.getTip());
                        // A positive tip color is used as a color resource id; zero or a negative
                        // value falls back to blue_3.
                        if (holidayBean.getTipColor() > 0) {
                            item.setTipColor(ContextCompat.getColor(getContext(), holidayBean.getTipColor()));
                        } else {
                            item.setTipColor(ContextCompat.getColor(getContext(), R.color.blue_3));
                        }
                    }
                }

                // Text color precedence: rest holidays take the holiday color or blue_3; in the
                // Sunday and Saturday columns a non-rest holiday gives dim and no holiday gives
                // blue_3; weekdays are dim. The gray rules further down can still override this.
                if (item.isFestival()) {
                    if (holidayBean != null && holidayBean.getColor() > 0) {
                        item.setSolarTextColor(ContextCompat.getColor(getContext(), holidayBean.getColor()));
                    } else {
                        item.setSolarTextColor(ContextCompat.getColor(getContext(), R.color.blue_3));
                    }
                } else if (j == 0 || j == 6) {
                    if (holidayBean != null && !item.isFestival()) {
                        item.setSolarTextColor(ContextCompat.getColor(getContext(), R.color.dim));
                    } else {
                        if (holidayBean != null && holidayBean.getColor() > 0) {
                            item.setSolarTextColor(ContextCompat.getColor(getContext(), holidayBean.getColor()));
                        } else {
                            item.setSolarTextColor(ContextCompat.getColor(getContext(),
                                    R.color.blue_3));
                        }
                    }
                } else {
                    item.setSolarTextColor(ContextCompat.getColor(getContext(), R.color.dim));
                }

                item.setFestivalTextSize(Dip.dip2px(11));
                item.setSelectColor(ContextCompat.getColor(getContext(), R.color.blue_3));

                item.setPosition(new int[]{i, j});
                item.setSelect(false);
                // 过滤无效日期（小于当月第一天或者大于月总天数）
                if (!((j < firstWeek - 1) && i == 0) && !(dayOfMonth > monthDayTotal)) {
                    item.setSelectText(year + "-" + TextUtil.firstZero(month + "", 2) + "-"
                            + TextUtil.firstZero(dayOfMonth + "", 2));
                    item.setSolarCalendarText(String.valueOf(dayOfMonth));
                    float textWidth;
                    // Today and tomorrow use 13dp and double the measured width, because drawItem
                    // replaces their number with a two-character label; other days use 15dp.
                    if (offset == 0 && day == dayOfMonth) {
                        item.setSolarTextSize(Dip.dip2px(13));
                        textWidth = measureText(item.getSolarCalendarText(), item.getSolarTextSize()) * 2;
                    } else {
                        if (offset == 0) {
                            if ((DateUtil.getTomorrowDate()).equals(year + "-"
                                    + (month < 10 ? ("0" + month) : month) + "-" + dayOfMonth)) {
                                item.setSolarTextSize(Dip.dip2px(13));
                                textWidth = measureText(item.getSolarCalendarText(), item.getSolarTextSize()) * 2;
                            } else {
                                item.setSolarTextSize(Dip.dip2px(15));
                                textWidth = measureText(item.getSolarCalendarText(), item.getSolarTextSize());
                            }
                        } else {
                            item.setSolarTextSize(Dip.dip2px(15));
                            textWidth = measureText(item.getSolarCalendarText(), item.getSolarTextSize());
                        }
                    }
                    // Centers the text in its column: with itemWidth 100 and textWidth 30, column
                    // 2 gives 200 + 35 = 235.
                    item.setSolarX(j * itemWidth + (itemWidth - textWidth) / 2);
                    // Row i's vertical center is (2i + 1) * itemHeight / 2, for example 150 for
                    // row 1 at height 100. It is raised by half the average character width as a
                    // rough text-height offset.
                    item.setSolarY((i * 2 + 1) * itemHeight / 2 -
                            (measureText(item.getSolarCalendarText(), item.getSolarTextSize()) / item.getSolarCalendarText().length() / 2));
                }

                // Selection is an exact string match of selectDate against the zero-padded
                // yyyy-MM-dd select text.
                if (!TextUtil.isEmptyString(selectDate) && selectDate.equals(item.getSelectText())) {
                    item.setSelect(true);
                }
                //置灰不可选日期
                if (offset == 0 && dayOfMonth < day) {
                    // Past days of the current month are only grayed here; whether they can be
                    // tapped is decided again in onTouchEvent, using startDay.
                    item.setSolarTextColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                } else if (endDay > 0 && dayOfMonth >= endDay || isGray) {
                    // && binds before ||, so isGray grays every cell, while endDay grays the days
                    // from endDay onward only when it is positive.
                    item.setSolarTextColor(ContextCompat.getColor(getContext(), R.color.light_grey));
                }

                //设置日期的坐标，用于手势点击判断
                float[] minCorner = new float[2];
                // The tap box spans one cell width and one cell height around (solarX, solarY).
                minCorner[0] = item.getSolarX() - itemWidth / 2;
                minCorner[1] = item.getSolarY() - itemHeight / 2;
                item.setMinCoordinates(minCorner);

                float[] maxCorner = new float[2];
                maxCorner[0] = item.getSolarX() + itemWidth / 2;
                maxCorner[1] = item.getSolarY() + itemHeight / 2;
                item.setMaxCoordinates(maxCorner);

                drawItem(canvas, item);
            }
        }
    }

    /**
     * function:绘制控件
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawItem(Canvas canvas, CalendarItem item) {
        // Starts from the color onDraw chose; the today branch and then the selection branch below
        // may replace it, and selection wins because it runs later.
        int color = item.getSolarTextColor();

        items.add(item);
        String calendarText = item.getSolarCalendarText();
        String dayText = item.getSolarCalendarText();
        float solarTextSize = item.getSolarTextSize();
        float solarX = item.getSolarX();

        // The today and tomorrow labels apply only to the current month; the parse is reached only
        // for non-empty text, which onDraw sets from a day number.
        if (offset == 0 && !TextUtil.isEmptyString(dayText)) {
            int cellDay = Integer.parseInt(dayText);
            if (day == cellDay) {
                // Today is blue when startDay is at most today (0 included) and light grey
                // otherwise, which replaces any gray set in onDraw.
                color = startDay <= day ? ContextCompat.getColor(getContext(),
                        R.color.blue_3) : ContextCompat.getColor(getContext(),
                        R.color.light_grey);
                dayText = "今天";
            } else if (DateUtil.getTomorrowDate().equals(year + "-"
                    + (month < 10 ? ("0" + month) : month) + "-" + cellDay)) {
                dayText = "明天";
            }
        }

        if (calendarText.length() > 0 && item.isSelect()) {
            Paint paint = new Paint();
            paint.setColor(item.getSelectColor());
            // Centers a 40dp square with 5dp corners on the label's horizontal middle: left is
            // solarX plus half the label width minus 20dp, and top is 20dp above solarY. The text
            // on it turns white.
            float left = item.getSolarX() + measureText(dayText, solarTextSize) / 2 - Dip.dip2px(20);
            float top = item.getSolarY() - Dip.dip2px(20);
            canvas.drawRoundRect(left, top, left + Dip.dip2px(40),
                    top + Dip.dip2px(40), Dip.dip2px(5), Dip.dip2px(5), paint);
            color = ContextCompat.getColor(getContext(), R.color.white);
        }

        // 绘制节日
        if (calendarText.length() > 0 && !TextUtil.isEmptyString(item.getFestivalName())) {
            // The festival name sits 9dp above solarY and is centered by assuming each character
            // is 11dp wide, the festival text size.
            drawText(canvas, item.getSolarX() + measureText(dayText, solarTextSize) / 2 -
                            item.getFestivalName().length() * Dip.dip2px(11) / 2,
                    item.getSolarY() - Dip.dip2px(9), item.getFestivalName(), color, item.getFestivalTextSize());
        }

        //绘制促销
        float tipY = item.getSolarY() + Dip.dip2px(17);
        // The tip sits 17dp below solarY, is centered on an 8dp-per-character estimate, and turns
        // white on a selected cell.
        if (calendarText.length() > 0 && !TextUtil.isEmptyString(item.getTipName())) {
            int tipColor = item.isSelect() ? ContextCompat.getColor(getContext(), R.color.white) :
                    item.getTipColor();

            drawText(canvas, item.getSolarX() + measureText(dayText, solarTextSize) / 2 -
                            item.getTipName().length() * Dip.dip2px(8) / 2,
                    tipY, item.getTipName(), tipColor, item.getFestivalTextSize());
        }

        //绘制几号
        drawText(canvas, solarX, item.getSolarY() + Dip.dip2px(5), dayText,
                color, solarTextSize);

    }

    /**
     * Allocates a new anti-aliased Paint for each call and returns the drawn width.
     */
    private float drawText(Canvas canvas, float x, float y, String str, int color, float textSize) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        canvas.drawText(str, x, y, paint);
        return paint.measureText(str);
    }

    /**
     * function:测量文字宽度
     */
    private float measureText(String textStr, float textSize) {
        // A fresh Paint with only the size set has the same default typeface as drawText, so the
        // widths agree.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(textStr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cell size follows the measured view; itemHeight divides by row, so it is meaningful only
        // once initMonth has set row.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        itemWidth = width / column;
        itemHeight = height / (float) row;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Selection happens only when the finger is released; other actions fall through.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:

                float x = ev.getX();
                float y = ev.getY();

                //记录循环日期
                int length = items.size();
                //判断有效
                for (int i = 0; i < length; i++) {
                    CalendarItem item = items.get(i);
                    float x1 = item.getMinCoordinates()[0];
                    float x2 = item.getMaxCoordinates()[0];
                    float y1 = item.getMinCoordinates()[1];
                    float y2 = item.getMaxCoordinates()[1];

                    if (x >= x1 && x <= x2 && y >= y1 && y <= y2) {
                        // The earliest clickable day is startDay when it is positive, otherwise
                        // today; it restricts only the current month.
                        int minDay = startDay > 0 ? startDay : day;
                        boolean before = false;
                        boolean after = false;
                        // A cell with empty text is a blank outside the month and is treated as
                        // after the range, so it is never selected.
                        if (!TextUtil.isEmptyString(item.getSolarCalendarText())) {
                            before = offset == 0 && Integer.parseInt(item.getSolarCalendarText()) < minDay;
                            after = endDay > 0 && Integer.parseInt(item.getSolarCalendarText()) >= endDay;
                        } else {
                            after = true;
                        }
                        // isGray blocks every tap. A valid tap stores the cell's select text in
                        // selectDate, so the redraw from invalidate highlights it, because onDraw
                        // rebuilds the items and marks selection from selectDate.
                        if (!before && !after && !isGray) {
                            this.selectDate = item.getSelectText();
                            item.setSelect(true);
                            item.setSelectMonth(month);
                            if (this.listener != null) {
                                listener.onItemClickListener(item);
                            }
                            invalidate();
                        }
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }

    /**
     * function:只显示某个月的数据
     *
     * @param isGray:是否置灰点击
     */
    public final void setMonth(int offset, String selectDate, List<HolidayBean> list,
                               int startDay, int endDay, boolean isGray) {
        // All fields are set before invalidate, because the next onDraw reads them; list may be
        // null, which solarToFestival treats as no holidays.
        this.offset = offset;
        this.selectDate = selectDate;
        this.holidayList = list;
        this.startDay = startDay;
        this.endDay = endDay;
        this.isGray = isGray;
        initMonth(offset);
        invalidate();
    }

    /**
     * function:根据日期返回节假日对象
     */
    private HolidayBean solarToFestival(int day) {
        if (this.holidayList == null) {
            return null;
        }
        for (int i = 0; i < holidayList.size(); i++) {
            // Linear scan by day number; the first entry for a day wins and later duplicates are
            // ignored.
            if (holidayList.get(i).getDay() == day) {
                return holidayList.get(i);
            }
        }
        return null;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(CalendarItem item);
    }

}
