// Stand-in for the maker's English dictionary library (not served): the wrong words' ids, kept in
// the app's preferences.
package wordstore;

import com.stark.endic.lib.model.db.EnDbHelper;

import java.util.List;

public class WrongWordIdStore {

    private static final String KEY = "wrong_word_ids";

    public static List<Integer> get() {
        return EnDbHelper.getIds(KEY);
    }

    public static void save(List<Integer> ids) {
        EnDbHelper.saveIds(KEY, ids);
    }
}
