/*
 * Lists languages as item_online_lang rows, each labelled with the name of its MyLangBean's
 * language code, and tints the row of any enabled language. No check icon is bound here, so the
 * tint alone marks enabled entries.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qao.sheng.R;

import flc.ast.bean.MyLangBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class OnlineLangAdapter extends StkProviderMultiAdapter<MyLangBean> {

    public OnlineLangAdapter() {
        addItemProvider(new StkSingleSpanProvider(45));
        addItemProvider(new OnlineLangItemProvider());
    }

    private class OnlineLangItemProvider extends BaseItemProvider<MyLangBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_online_lang;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyLangBean data) {
            baseViewHolder.setText(R.id.tvOnLang, data.getLanCode().getName());
            // Clearing the background first matters because rows are recycled. Without it, a view
            // that once showed an enabled language would stay tinted for a disabled one.
            baseViewHolder.getView(R.id.llOnLangItem).setBackground(null);
            if (data.enabled) {
                baseViewHolder.setBackgroundColor(R.id.llOnLangItem, Color.parseColor("#F7EAFA"));
            }
        }
    }
}
