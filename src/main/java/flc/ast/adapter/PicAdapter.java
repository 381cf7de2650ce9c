/*
 * Shows selected media entries as item_photo cells, each loading the entry's path into ivSelPic
 * through Glide. Nothing else is bound, so each cell shows only its image.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qao.sheng.R;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PicAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new PicItemProvider());
    }

    private class PicItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_photo;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, SelectMediaEntity data) {
            // Glide's into replaces any load still pending on a recycled ImageView, so an earlier
            // picture does not land in a reused cell.
            Glide.with(getContext()).load(data.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivSelPic));
        }
    }
}
