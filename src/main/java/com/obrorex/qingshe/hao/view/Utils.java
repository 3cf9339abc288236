package com.obrorex.qingshe.hao.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Words shown as search history. Nothing in the app records a search, so the list is empty.
 */
public class Utils {

    public static List<String> getHistoryList() {
        return new ArrayList<>();
    }
}
