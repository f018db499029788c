/*
 * Keeps a birthday text in year-month-day form in step with three NumberPickers. The listener
 * shares one instance across the three pickers and tells them apart by identity.
 */
package cn.com.milalix.prpen.ui.activitys.setting;

import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 日期选择控件值改变事件
 */
class BirthdayPickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * The date text is the single source of truth. Each change re-parses it rather than reading
     * the other two pickers.
     */
    final BabyEditActivity activity;
    final TextView dateView;
    final NumberPicker yearPicker;
    final NumberPicker monthPicker;
    final NumberPicker dayPicker;

    BirthdayPickerListener(
        BabyEditActivity activity, TextView dateView, NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker
    ) {
        this.activity = activity;
        this.dateView = dateView;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
    }

    @Override
    public void onValueChange(NumberPicker np, int oldVal, int newVal) {
        final String date = dateView.getText().toString();
        // The text is parsed through the activity. Indices 0, 1 and 2 are taken as year, month and
        // day.
        int[] ret = activity.parseBirthDate(date);
        if (np == yearPicker) {// 如果点的是年份
            ret[0] = newVal;
        } else if (np == monthPicker) { // 如果点的是月份
            ret[1] = newVal;
        } else if (np == dayPicker) {// 日
            ret[2] = newVal;
        }
        // Numbers are joined without zero padding. For example, with text 2015-3-7 and the month
        // picker moved to 4, the result is 2015-4-7.
        dateView.setText(String.format("%s-%s-%s", ret[0] + "", ret[1] + "", ret[2] + ""));
    }
}
