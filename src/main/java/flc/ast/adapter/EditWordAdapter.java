/*
 * Shows saved English words in item_edit_word rows whose icons depend on the public editMode flag
 * and on each word's selected state. convert reads both only when a row is bound, so a change
 * appears only after rows are rebound. In edit mode every row shows a selection icon. Outside edit
 * mode, a selected row shows a delete icon in place of the play icon.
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

public class EditWordAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Read by convert each time a row is bound; false until a caller sets it.
     */
    public boolean editMode;

    public EditWordAdapter() {
        editMode = false;
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new EditWordItemProvider());
    }

    private class EditWordItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_edit_word;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, EnWord data) {
            baseViewHolder.setText(R.id.tvEditWordEn, data.word_name);
            baseViewHolder.setText(R.id.tvEditWordCh, EnDicUtil.getMeanStr(data.getMeanList(), "\n"));
            // Every view is first put back to its default state because rows are recycled and
            // would otherwise keep the icons of the word they showed before.
            baseViewHolder.setVisible(R.id.ivEditWordPlay, true);
            baseViewHolder.setGone(R.id.ivEditWordSel, true);
            baseViewHolder.setGone(R.id.ivEditWordDel, true);
            baseViewHolder.setImageResource(R.id.ivEditWordSel, R.drawable.wuheiy);
            baseViewHolder.setEnabled(R.id.llEditWord, true);
            if (editMode) {
                baseViewHolder.setEnabled(R.id.llEditWord, false);
                baseViewHolder.setGone(R.id.ivEditWordPlay, true);
                baseViewHolder.setVisible(R.id.ivEditWordSel, true);
                // In edit mode the icon is swapped from wuheiy to heiy only for selected words;
                // unselected rows keep the default set above.
                if (data.isSelected()) {
                    baseViewHolder.setImageResource(R.id.ivEditWordSel, R.drawable.heiy);
                }
            } else {
                // Outside edit mode, a selected word trades its play icon for the delete icon; the
                // selection icon stays gone.
                if (data.isSelected()) {
                    baseViewHolder.setGone(R.id.ivEditWordPlay, true);
                    baseViewHolder.setVisible(R.id.ivEditWordDel, true);
                }
            }
        }
    }
}
