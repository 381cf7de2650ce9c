// Stand-in for the maker's English dictionary library (not served): the word data, shipped as
// assets/en_words.tsv (word, UK and US phonetics, meanings split by ';'; a word's id is its line
// number), and the learner's data in the app's preferences.
package com.stark.endic.lib.model.db;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stark.endic.lib.model.bean.EnWord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnDbHelper {

    private static List<String[]> rows;

    /** Nothing in the app hands the library a context, so it takes the running application's. */
    public static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("endic", Context.MODE_PRIVATE);
    }

    /** A stored id list (starred or wrong words). */
    public static List<Integer> getIds(String key) {
        return new Gson().fromJson(prefs().getString(key, "[]"), new TypeToken<List<Integer>>() {}.getType());
    }

    public static void saveIds(String key, List<Integer> ids) {
        prefs().edit().putString(key, new Gson().toJson(ids)).apply();
    }

    /** The asset's rows, read once. */
    private static synchronized List<String[]> rows() {
        if (rows == null) {
            List<String[]> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    ActivityThread.currentApplication().getAssets().open("en_words.tsv"), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    list.add(line.split("\t"));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            rows = list;
        }
        return rows;
    }

    public static int getTotalCount() {
        return rows().size();
    }

    /** All words in id order. */
    public static List<EnWord> getAll() {
        List<Integer> ids = new ArrayList<>();
        for (int id = 1; id <= getTotalCount(); id++) {
            ids.add(id);
        }
        return getWordByIds(ids);
    }

    /** New word objects for the ids, in their order; ids not in the dictionary are skipped. */
    public static List<EnWord> getWordByIds(List<Integer> ids) {
        List<EnWord> words = new ArrayList<>();
        for (int id : ids) {
            if (id >= 1 && id <= getTotalCount()) {
                String[] row = rows().get(id - 1);
                words.add(new EnWord(id, row[0], row[1], row[2], Arrays.asList(row[3].split(";"))));
            }
        }
        return words;
    }
}
