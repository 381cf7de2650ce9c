// Stand-in for the maker's English dictionary library (not served): the daily learning records,
// kept in the app's preferences.
package repo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stark.endic.lib.model.bean.DayLearnRec;
import com.stark.endic.lib.model.db.EnDbHelper;

import java.util.List;

public class DayLearnRecRepo {

    private static final String KEY = "day_learn_recs";

    public static List<DayLearnRec> getAll() {
        return new Gson().fromJson(EnDbHelper.prefs().getString(KEY, "[]"), new TypeToken<List<DayLearnRec>>() {}.getType());
    }

    /** Saves rec in place of the record of its day. */
    public static synchronized void save(DayLearnRec rec) {
        List<DayLearnRec> recs = getAll();
        int i = 0;
        while (i < recs.size() && !recs.get(i).date.equals(rec.date)) {
            i++;
        }
        if (i < recs.size()) {
            recs.set(i, rec);
        } else {
            recs.add(rec);
        }
        EnDbHelper.prefs().edit().putString(KEY, new Gson().toJson(recs)).apply();
    }
}
