/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: time and three-level option pickers as dialogs of NumberPickers built in code. */
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** Three linked NumberPickers: the second lists options2.get(first), the third options3.get(first).get(second). */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, false);
        this.builder = builder;
        cancelView.setText("取消");
        cancelView.setTextColor(builder.cancelColor);
        submitView.setText("确定");
        submitView.setTextColor(builder.submitColor);
        titleView.setText(builder.titleText);
        divider.setBackgroundColor(builder.dividerColor);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker has no setter for text colour or size below API 29, so textColorCenter
            // and contentTextSize go unused there, unlike the library's own wheel, which applies
            // them on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(builder.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            // a new choice above starts the wheels below at their first item
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                for (int j = level + 1; j < wheels.length; j++) wheels[j].setValue(0);
                refresh();
            });
            content.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    private void refresh() {
        int first = fill(wheels[0], options1);
        int second = fill(wheels[1], options2 == null || options2.size() <= first ? null : options2.get(first));
        fill(wheels[2], options3 == null || options3.size() <= first || options3.get(first).size() <= second
                ? null : options3.get(first).get(second));
    }

    /** Shows the items' texts on the wheel (hidden when there are none) and returns its index. */
    private static int fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
        wheel.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        return value;
    }

    @Override
    protected void onSubmit(View v) {
        refresh();
        builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
    }
}
