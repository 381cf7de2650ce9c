/*
 * Lists translation history records as item_his_language rows with their left and right texts, an
 * optional image and a divider line. An empty imagePath hides the image view; otherwise Glide
 * loads the path into it. The divider is shown under every row except the last.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qao.sheng.R;

import flc.ast.bean.PhotoTranBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HisLangAdapter extends StkProviderMultiAdapter<PhotoTranBean> {

    public HisLangAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new HisLangItemProvider());
    }


    private class HisLangItemProvider extends BaseItemProvider<PhotoTranBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_his_language;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, PhotoTranBean data) {
            baseViewHolder.setText(R.id.tvTextLeft, data.leftText);
            baseViewHolder.setText(R.id.tvTextRight, data.rightText);
            // The image is made visible again before the check, because a recycled row may have
            // had it hidden for an earlier record. imagePath must be non-null, since isEmpty is
            // called on it directly.
            baseViewHolder.setVisible(R.id.ivHisImg, true);
            if (data.imagePath.isEmpty()) {
                baseViewHolder.setGone(R.id.ivHisImg, true);
            } else {
                Glide.with(getContext()).load(data.imagePath).into((ImageView) baseViewHolder.getView(R.id.ivHisImg));
            }
            baseViewHolder.setVisible(R.id.vLine, true);
            // With five items, positions 0 to 3 keep the line, and position 4, which equals
            // getItemCount() - 1, hides it.
            if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
                baseViewHolder.setVisible(R.id.vLine, false);
            }
        }
    }
}
