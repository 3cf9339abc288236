package com.obrorex.qingshe.hao.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obrorex.qingshe.CoreApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Words shown as search history: the words searched lately (addHistory), newest first, kept in
 * SharedPreferences.
 */
public class Utils {

    private static SharedPreferences sp() {
        return CoreApp.getCoreApp().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> getHistoryList() {
        String words = sp().getString("words", "");
        return words.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(words.split("\n")));
    }

    /** Puts word first, once; keeps the last ten. */
    public static void addHistory(String word) {
        if (TextUtils.isEmpty(word.trim())) {
            return;
        }
        List<String> words = getHistoryList();
        words.remove(word.trim());
        words.add(0, word.trim());
        sp().edit().putString("words", TextUtils.join("\n", words.subList(0, Math.min(10, words.size())))).apply();
    }
}
