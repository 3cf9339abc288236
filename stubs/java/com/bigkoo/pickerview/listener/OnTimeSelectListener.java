/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: time and three-level option pickers as dialogs of NumberPickers built in code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
