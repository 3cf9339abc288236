/* Stand-in for Android-PickerView's wheel data type (com.contrarywind.interfaces), which no registry here serves: the text an option shows. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
