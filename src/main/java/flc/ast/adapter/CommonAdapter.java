/*
 * Binds a list of English dictionary words into item_common rows, one row per EnWord. The
 * constructor registers StkSingleSpanProvider and then the inner word provider, whose convert
 * writes each word and its meanings into the row.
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

public class CommonAdapter extends StkProviderMultiAdapter<EnWord> {

    public CommonAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new CommonItemProvider());
    }

    private class CommonItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_common;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, EnWord data) {
            baseViewHolder.setText(R.id.tvTextEn, data.word_name);
            // EnDicUtil.getMeanStr joins the entries of getMeanList with the newline separator, so
            // each meaning sits on its own line in tvTextCh.
            baseViewHolder.setText(R.id.tvTextCh, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
        }
    }
}
