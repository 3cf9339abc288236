/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a dialog fragment listing the cities, built in code. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onCancel();

    /** the picker asks its caller for the current city, which it hands back through CityPicker.locateComplete */
    void onLocate();
}
