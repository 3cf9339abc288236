/* Stand-in for CityPicker (com.zaaach.citypicker), which no registry here serves: a dialog fragment listing the cities, built in code. */
package com.zaaach.citypicker.model;

/** The city the caller located, shown above the list. */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "", code);
    }
}
