/*
 * Binds EnWord entries into item_my_word rows, writing the word to tvWordEn and its meanings, one
 * per line, to tvWordCh. The constructor adds StkSingleSpanProvider before the word provider,
 * which reports view type 1 and owns the layout.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qao.sheng.R;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.util.EnDicUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyWordAdapter extends StkProviderMultiAdapter<EnWord> {

    public MyWordAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new MyWordItemProvider());
    }

    private class MyWordItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getItemViewType() {
            // Items the adapter reports with view type 1 are routed to this provider's layout and
            // convert.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_word;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, EnWord data) {
            baseViewHolder.setText(R.id.tvWordEn, data.word_name);
            baseViewHolder.setText(R.id.tvWordCh, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
        }
    }
}
