/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: time and three-level option pickers as dialogs of NumberPickers built in code. */
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** One NumberPicker per field that setType shows (year, month, day, hour, minute, second), kept inside the range. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.dialog);
        this.builder = builder;
        start = builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        current = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        cancelView.setText(builder.cancelText);
        cancelView.setTextColor(builder.cancelColor);
        submitView.setText(builder.submitText);
        submitView.setTextColor(builder.submitColor);
        titleView.setText(builder.titleText);
        titleView.setTextColor(builder.titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        ((View) titleView.getParent()).setBackgroundColor(builder.titleBgColor);
        content.setBackgroundColor(builder.bgColor);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) continue;
            // A null label here shows no unit text, unlike Android-PickerView, whose wheels fall
            // back to default unit labels of their own when none is set.
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            final boolean month = FIELDS[i] == Calendar.MONTH;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(value -> (month ? value + 1 : value) + (builder.centerLabel ? "" : label));
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                read();
                refresh();
            });
            content.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                content.addView(labelView);
            }
            wheels[i] = wheel;
        }
        clamp();
        refresh();
    }

    /** Sets the date from the wheels, top field first, keeping the day inside the chosen month. */
    private void read() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            boolean keepDay = FIELDS[i] == Calendar.YEAR || FIELDS[i] == Calendar.MONTH;
            int day = current.get(Calendar.DAY_OF_MONTH);
            if (keepDay) current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[i], wheels[i].getValue());
            if (keepDay) current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Gives each wheel its bounds: those of the range where the fields above it sit on the range's ends. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            if (wheels[i] != null) {
                wheels[i].setMinValue(atStart ? start.get(field) : current.getActualMinimum(field));
                wheels[i].setMaxValue(atEnd ? end.get(field) : current.getActualMaximum(field));
                wheels[i].setValue(current.get(field));
                wheels[i].setWrapSelectorWheel(builder.cyclic);
            }
            atStart &= current.get(field) == start.get(field);
            atEnd &= current.get(field) == end.get(field);
        }
    }

    @Override
    protected void onSubmit(View v) {
        // The stub hands the listener the submit button as v, unlike Android-PickerView, which
        // passes the view given to show(View), or null when none was given.
        read();
        builder.listener.onTimeSelect(current.getTime(), v);
    }
}
