// Stand-in for the maker's English dictionary library (not served): the learner's data (daily
// records, daily count, starred and wrong words), kept in the app's preferences.
package com.stark.endic.lib.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.stark.endic.lib.model.bean.DayLearnRec;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import repo.DayLearnRecRepo;
import wordstore.WrongWordIdStore;

public class EnDataManager {

    private static final String KEY_STAR = "star_word_ids";
    private static final String KEY_EVERYDAY = "everyday_count";
    private static EnDataManager instance;

    public static synchronized EnDataManager getInstance() {
        if (instance == null) {
            instance = new EnDataManager();
        }
        return instance;
    }

    public LiveData<DayLearnRec> getTodayLearnRec() {
        return new MutableLiveData<>(todayRec(false));
    }

    /**
     * Today's record. Its words are chosen on the first call of the day, or again when choose is
     * set: the next getEverydayCount() words not learned on any day, in id order.
     */
    private DayLearnRec todayRec(boolean choose) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        DayLearnRec rec = null;
        Set<Integer> learned = new LinkedHashSet<>();
        for (DayLearnRec r : DayLearnRecRepo.getAll()) {
            if (r.date.equals(today)) {
                rec = r;
            }
            learned.addAll(r.getLearnedWordIdList());
        }
        if (rec == null) {
            rec = new DayLearnRec(today, new ArrayList<>());
            choose = true;
        }
        if (choose) {
            List<Integer> need = rec.getNeedLearnWordIdList();
            need.clear();
            for (int id = 1; id <= EnDbHelper.getTotalCount() && need.size() < getEverydayCount(); id++) {
                if (!learned.contains(id)) {
                    need.add(id);
                }
            }
            DayLearnRecRepo.save(rec);
        }
        return rec;
    }

    /** The words learned on any day, in the order learned. */
    public List<EnWord> getAllLearnedWords() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (DayLearnRec rec : DayLearnRecRepo.getAll()) {
            ids.addAll(rec.getLearnedWordIdList());
        }
        return EnDbHelper.getWordByIds(new ArrayList<>(ids));
    }

    public int getEverydayCount() {
        return EnDbHelper.prefs().getInt(KEY_EVERYDAY, 10);
    }

    /** A new count chooses today's words again. */
    public void setEverydayCount(int count) {
        if (count != getEverydayCount()) {
            EnDbHelper.prefs().edit().putInt(KEY_EVERYDAY, count).apply();
            todayRec(true);
        }
    }

    public List<Integer> getStarWordIdList() {
        return EnDbHelper.getIds(KEY_STAR);
    }

    public boolean isWordStared(EnWord word) {
        return getStarWordIdList().contains(word.id);
    }

    public void starWord(EnWord word) {
        List<Integer> ids = getStarWordIdList();
        if (!ids.contains(word.id)) {
            ids.add(word.id);
            EnDbHelper.saveIds(KEY_STAR, ids);
        }
    }

    public void unStarWord(EnWord word) {
        List<Integer> ids = getStarWordIdList();
        ids.remove(Integer.valueOf(word.id));
        EnDbHelper.saveIds(KEY_STAR, ids);
    }

    /** The wrong words' ids, a list of the caller's own. */
    public List<Integer> getErrWordIdList() {
        return WrongWordIdStore.get();
    }

    public void addErrWordId(EnWord word) {
        List<Integer> ids = getErrWordIdList();
        if (!ids.contains(word.id)) {
            ids.add(word.id);
            WrongWordIdStore.save(ids);
        }
    }
}
