/*
 * Lists translation history entries as item_trans_his rows with both texts and an optional image,
 * and supports a mode for selecting entries. The public editMode flag shows the selection icon and
 * disables the row container. Each entry's selected field decides whether that icon uses heiy or
 * wuheiy. Both values are read on bind, so a change appears after rows are rebound.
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

public class TransHisAdapter extends StkProviderMultiAdapter<PhotoTranBean> {

    public boolean editMode;

    public TransHisAdapter() {
        editMode = false;
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new TransHisItemProvider());
    }

    private class TransHisItemProvider extends BaseItemProvider<PhotoTranBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_trans_his;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, PhotoTranBean data) {
            baseViewHolder.setText(R.id.tvTransLeft, data.leftText);
            baseViewHolder.setText(R.id.tvTransRight, data.rightText);
            // Defaults are set before any condition because recycled rows would otherwise carry
            // the image, selection icon and enabled state of the entry they showed before.
            baseViewHolder.setVisible(R.id.ivTransImg, true);
            baseViewHolder.setGone(R.id.ivTransSel, true);
            baseViewHolder.setEnabled(R.id.llViewTrans, true);
            baseViewHolder.setImageResource(R.id.ivTransSel, R.drawable.wuheiy);
            if (data.imagePath.isEmpty()) {
                baseViewHolder.setGone(R.id.ivTransImg, true);
            } else {
                Glide.with(getContext()).load(data.imagePath).into((ImageView) baseViewHolder.getView(R.id.ivTransImg));
            }
            if (editMode) {
                baseViewHolder.setEnabled(R.id.llViewTrans, false);
                baseViewHolder.setVisible(R.id.ivTransSel, true);
            }
            // The selected icon is applied even outside edit mode, but ivTransSel stays gone
            // there, so it is seen only while editMode is on.
            if (data.selected) {
                baseViewHolder.setImageResource(R.id.ivTransSel, R.drawable.heiy);
            }
        }
    }
}
