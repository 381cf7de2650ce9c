/*
 * Shows language choices as item_my_language rows, each labelled with the name from its language
 * code. A row whose MyLangBean is enabled gets a tinted background and a visible check icon. Other
 * rows get neither.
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

public class LanguageAdapter extends StkProviderMultiAdapter<MyLangBean> {

    public LanguageAdapter() {
        addItemProvider(new StkSingleSpanProvider(45));
        addItemProvider(new LanguageItemProvider());
    }

    private class LanguageItemProvider extends BaseItemProvider<MyLangBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_language;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyLangBean data) {
            baseViewHolder.setText(R.id.tvLang, data.getLanCode().getName());
            // The background and check icon are cleared for every row before the enabled test.
            // Without this, a recycled view that showed an enabled language would keep the
            // highlight.
            baseViewHolder.getView(R.id.llLangItem).setBackground(null);
            baseViewHolder.setVisible(R.id.ivLangSel, false);
            if (data.enabled) {
                baseViewHolder.setBackgroundColor(R.id.llLangItem, Color.parseColor("#F7EAFA"));
                baseViewHolder.setVisible(R.id.ivLangSel, true);
            }
        }
    }
}
