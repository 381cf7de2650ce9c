// Stand-in for the maker's online translation service (a server, not served): translates between
// English and Chinese from the app's own word data (com.stark.endic), word by word.
package translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.stark.endic.lib.model.EnWordLoader;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.ResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class TranslateManager {

    private static TranslateManager instance;
    // English word (lower case) -> its first meaning; a meaning -> the first word having it.
    private Map<String, String> enToZh;
    private final Map<String, String> zhToEn = new HashMap<>();
    private int maxMeanLength;

    public static synchronized TranslateManager getInstance() {
        if (instance == null) {
            instance = new TranslateManager();
        }
        return instance;
    }

    /**
     * Translates in the background and answers on the main thread (TranslateRet on success), unless
     * owner is destroyed by then. AUTO as source is told from the text's characters.
     */
    public void translate(LifecycleOwner owner, String text, LanCode from, LanCode to, ResultCallback callback) {
        Single.fromCallable(() -> doTranslate(text, from == LanCode.AUTO ? detect(text) : from, to))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> answer(owner, callback, ret, ""), e -> answer(owner, callback, null, e.getMessage()));
    }

    private static void answer(LifecycleOwner owner, ResultCallback callback, TranslateRet ret, String msg) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            callback.onResult(ret != null, msg, ret);
        }
    }

    private TranslateRet doTranslate(String text, LanCode from, LanCode to) throws Exception {
        if (from == to) {
            return new TranslateRet(text);
        }
        if (!(from == LanCode.EN && to == LanCode.ZH || from == LanCode.ZH && to == LanCode.EN)) {
            throw new Exception("暂不支持" + from.getName() + "到" + to.getName() + "的翻译");
        }
        loadWords();
        boolean found = false;
        StringBuffer sb = new StringBuffer();
        if (from == LanCode.EN) {
            // Each English word becomes its first meaning; an unknown word stays.
            Matcher m = Pattern.compile("[A-Za-z]+").matcher(text);
            while (m.find()) {
                String mean = enToZh.get(m.group().toLowerCase(Locale.US));
                found |= mean != null;
                m.appendReplacement(sb, Matcher.quoteReplacement(mean == null ? m.group() : mean));
            }
            m.appendTail(sb);
        } else {
            // Longest meaning first from each position; what matches none stays.
            for (int i = 0; i < text.length(); ) {
                int end = Math.min(text.length(), i + maxMeanLength);
                while (end > i && !zhToEn.containsKey(text.substring(i, end))) {
                    end--;
                }
                if (end > i) {
                    sb.append(' ').append(zhToEn.get(text.substring(i, end))).append(' ');
                    found = true;
                    i = end;
                } else {
                    sb.append(text.charAt(i++));
                }
            }
        }
        if (!found) {
            throw new Exception("没有找到可翻译的单词");
        }
        return new TranslateRet(sb.toString().trim().replaceAll(" {2,}", " "));
    }

    private static LanCode detect(String text) {
        for (int i = 0; i < text.length(); i++) {
            switch (Character.UnicodeScript.of(text.charAt(i))) {
                case HAN: return LanCode.ZH;
                case LATIN: return LanCode.EN;
                case THAI: return LanCode.TH;
                case ARABIC: return LanCode.ARA;
                case CYRILLIC: return LanCode.RU;
            }
        }
        return LanCode.AUTO;
    }

    private synchronized void loadWords() {
        if (enToZh != null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        List<EnWord> words = EnWordLoader.loadAll(0, EnDbHelper.getTotalCount());
        for (EnWord word : words) {
            String key = word.word_name.toLowerCase(Locale.US);
            for (String mean : word.getMeanList()) {
                // A meaning may start with its part of speech ("n. ") and hold several senses.
                for (String sense : mean.replaceFirst("^[a-z]+\\.\\s*", "").split("[；;，,、]")) {
                    sense = sense.trim();
                    if (!sense.isEmpty()) {
                        map.putIfAbsent(key, sense);
                        zhToEn.putIfAbsent(sense, word.word_name);
                        maxMeanLength = Math.max(maxMeanLength, sense.length());
                    }
                }
            }
        }
        enToZh = map;
    }
}
