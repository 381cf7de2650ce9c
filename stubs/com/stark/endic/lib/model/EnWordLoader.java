// Stand-in for the maker's English dictionary library (not served): pages of the word lists.
package com.stark.endic.lib.model;

import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class EnWordLoader {

    /** At most count words from offset. */
    private static List<EnWord> page(List<EnWord> words, int offset, int count) {
        int from = Math.min(offset, words.size());
        return new ArrayList<>(words.subList(from, Math.min(words.size(), from + count)));
    }

    public static List<EnWord> loadAll(int offset, int count) {
        return page(EnDbHelper.getAll(), offset, count);
    }

    public static List<EnWord> loadErr(int offset, int count) {
        return page(EnDbHelper.getWordByIds(EnDataManager.getInstance().getErrWordIdList()), offset, count);
    }

    public static List<EnWord> loadHaveLearned(int offset, int count) {
        return page(EnDataManager.getInstance().getAllLearnedWords(), offset, count);
    }

    public static List<EnWord> loadNoLearned(int offset, int count) {
        List<EnWord> words = EnDbHelper.getAll();
        words.removeAll(new HashSet<>(EnDataManager.getInstance().getAllLearnedWords()));
        return page(words, offset, count);
    }
}
