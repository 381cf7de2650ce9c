/*
 * Presents words in one of three row styles from item_word_sum, chosen by the public layoutType
 * field. Every row's three blocks receive the same word and meanings, then all three are hidden
 * and only the block for the current layoutType is shown. Style 1 shows the word and its meanings.
 * Style 2 masks the English word and its play icon until the word is selected. Style 3 masks the
 * meanings until the word is selected.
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

public class WordSumAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Picks the row style, 1 by default. Values other than 1, 2 or 3 match no case, so every block
     * stays hidden.
     */
    public int layoutType;

    public WordSumAdapter() {
        layoutType = 1;
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new WordSumItemProvider());
    }

    private class WordSumItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_word_sum;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, EnWord data) {
            baseViewHolder.setText(R.id.tvWordEn1, data.word_name);
            baseViewHolder.setText(R.id.tvWordCh1, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
            baseViewHolder.setText(R.id.tvWordEn2, data.word_name);
            baseViewHolder.setText(R.id.tvWordCh2, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
            baseViewHolder.setText(R.id.tvWordEn3, data.word_name);
            baseViewHolder.setText(R.id.tvWordCh3, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
            // All three blocks are hidden before the switch so that a recycled row keeps no block
            // from a style it showed earlier.
            baseViewHolder.setGone(R.id.llWordM1, true);
            baseViewHolder.setGone(R.id.llWordM2, true);
            baseViewHolder.setGone(R.id.llWordM3, true);
            switch (layoutType) {
                case 1:
                    baseViewHolder.setVisible(R.id.llWordM1, true);
                    break;
                case 2:
                    baseViewHolder.setVisible(R.id.llWordM2, true);
                    // In style 2 an unselected word shows the shape_bj7_f0 background with the
                    // English text and play icon hidden. Once isSelected returns true, the
                    // background is removed and both are shown.
                    baseViewHolder.setBackgroundResource(R.id.llWordEn2, R.drawable.shape_bj7_f0);
                    baseViewHolder.setVisible(R.id.tvWordEn2, false);
                    baseViewHolder.setVisible(R.id.ivWordPlay2, false);
                    if (data.isSelected()) {
                        baseViewHolder.getView(R.id.llWordEn2).setBackground(null);
                        baseViewHolder.setVisible(R.id.tvWordEn2, true);
                        baseViewHolder.setVisible(R.id.ivWordPlay2, true);
                    }
                    break;
                case 3:
                    baseViewHolder.setVisible(R.id.llWordM3, true);
                    // Style 3 does the same for the meanings: the slot keeps the shape_bj7_f0
                    // background until the word is selected, then the background is removed and
                    // tvWordCh3 appears.
                    baseViewHolder.setBackgroundResource(R.id.llWordCh3, R.drawable.shape_bj7_f0);
                    baseViewHolder.setVisible(R.id.tvWordCh3, false);
                    if (data.isSelected()) {
                        baseViewHolder.getView(R.id.llWordCh3).setBackground(null);
                        baseViewHolder.setVisible(R.id.tvWordCh3, true);
                    }
                    break;
            }
        }
    }
}
