/*
 * Shows search results as item_search_word rows, with the matched part of each word colored and
 * the word's meanings listed below it. The public keyword is read on every bind. When it is empty,
 * the word is shown plain. Otherwise the first match in word_name is wrapped in a font tag and
 * parsed with Html.fromHtml.
 */
package flc.ast.adapter;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qao.sheng.R;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.util.EnDicUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SearchWordAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Text to highlight; it starts empty, which turns highlighting off.
     */
    public String keyword;

    public SearchWordAdapter() {
        keyword = "";
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new SearchWordItemProvider());
    }

    private class SearchWordItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search_word;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, EnWord data) {
            CharSequence wordname;
            if (TextUtils.isEmpty(keyword)) {
                wordname = data.word_name;
            } else {
                // The keyword must occur in word_name, because start is used directly as a
                // substring bound. For word_name "apple" and keyword "pl", start is 2, front is
                // "ap", the colored part is "pl" and end is "e". Matching is case-sensitive, as
                // with indexOf.
                int start = data.word_name.indexOf(keyword);
                int keywordlen = keyword.length();
                String front = data.word_name.substring(0, start);
                String end = data.word_name.substring(start + keywordlen, data.word_name.length());
                wordname = Html.fromHtml(front + "<font color=#A38AE7>" + data.word_name.substring(start, start + keywordlen) + "</font>" + end);
            }
            baseViewHolder.setText(R.id.tvSeaEn, wordname);
            baseViewHolder.setText(R.id.tvSeaCh, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
        }
    }
}
