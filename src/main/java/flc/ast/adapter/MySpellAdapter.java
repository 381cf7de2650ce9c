/*
 * Renders a word as one item_my_spell cell per letter. Each item string is the expected letter,
 * held in tvRight, while tvLetter shows the matching character of spellText. spellText,
 * maxVisibleIndex and highlightMismatch are read on every bind, so changes appear once rows are
 * rebound. Letters are revealed up to maxVisibleIndex, and with highlighting on, a revealed letter
 * that differs from the expected one gets the highlight color.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qao.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MySpellAdapter extends StkProviderMultiAdapter<String> {

    //是否高亮显示不匹配的字母
    public boolean highlightMismatch;
    /**
     * Highest adapter position whose character from spellText is shown; higher positions stay
     * hidden.
     */
    public int maxVisibleIndex;
    public String spellText;

    public MySpellAdapter() {
        highlightMismatch = false;
        maxVisibleIndex = 0;
        spellText = "";
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new MySpellItemProvider());
    }

    private class MySpellItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_spell;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String data) {
            baseViewHolder.setText(R.id.tvLetter, data);
            baseViewHolder.setText(R.id.tvRight, data);
            baseViewHolder.setVisible(R.id.tvLetter, false);
            // split("") yields one string per character, so split[i] is the character at position
            // i. For spellText "cat" and maxVisibleIndex 1, cells 0 and 1 show "c" and "a", and
            // cell 2 stays hidden. spellText must therefore have at least maxVisibleIndex + 1
            // characters.
            String[] split = spellText.split("");
            if (!spellText.isEmpty()) {
                if (baseViewHolder.getAdapterPosition() <= maxVisibleIndex) {
                    baseViewHolder.setText(R.id.tvLetter, "" + split[baseViewHolder.getAdapterPosition()]);
                    baseViewHolder.setTextColor(R.id.tvLetter, Color.parseColor("#022D2B"));
                    baseViewHolder.setVisible(R.id.tvLetter, true);
                }
            }

            if (spellText.isEmpty()) {
                baseViewHolder.setVisible(R.id.tvLetter, false);
            }

            if (highlightMismatch) {
                TextView tvLetter = baseViewHolder.getView(R.id.tvLetter);
                TextView tvRight = baseViewHolder.getView(R.id.tvRight);
                // A hidden cell's tvLetter still holds the expected letter written at the start of
                // convert. Only revealed letters can fail this comparison and be recolored.
                if (!tvLetter.getText().toString().equals(tvRight.getText().toString())) {
                    baseViewHolder.setTextColor(R.id.tvLetter, Color.parseColor("#FF5A5A"));
                }
            }
        }
    }
}
