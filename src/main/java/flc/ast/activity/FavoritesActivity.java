/*
 * Lists the user's starred words and lets them play a word, unstar one word, or switch to an edit
 * mode where several rows are picked and unstarred together. getData fills the list from the
 * stored starred ids, and every action that changes the starred set (single delete, multi delete)
 * or the mode calls it again to rebuild the rows. OldPos is shared between the row-body tap
 * handler and the deletion paths and must be reset to 0 whenever the list is reloaded.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.EditWordAdapter;
import flc.ast.databinding.ActivityFavoritesBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public class FavoritesActivity extends BaseAc<ActivityFavoritesBinding> {
    private EditWordAdapter wordAdapter;

    /**
     * Reset to 0 after every reload because positions shift once words are removed; it must stay a
     * valid index of the current list, since a row-body tap reads the item at OldPos.
     */
    private int OldPos = 0;   //用于判断选中项与上一项是否同一个，因只用做多选，所以初始化首项，值为0

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 删除多个收藏记录
     */
    private void delMoreSel() {
        // Selection is read from the beans the adapter currently holds, so this loop has to finish
        // before getData replaces the list.
        for (int i = 0; i < wordAdapter.getValidData().size(); i++) {
            if (wordAdapter.getItem(i).isSelected()) {
                EnDataManager.getInstance().unStarWord(wordAdapter.getItem(i));
            }

        }
        mDataBinding.ivFavEdit.setVisibility(View.VISIBLE);
        mDataBinding.ivFavDel.setVisibility(View.GONE);
        // Leaving edit mode and reloading makes the list show only the words still starred.
        wordAdapter.editMode = false;
        OldPos = 0;
        getData();
    }

    @Override
    public void initView() {
        //设置适配器
        mDataBinding.favList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        wordAdapter = new EditWordAdapter();
        mDataBinding.favList.setAdapter(wordAdapter);
        wordAdapter.editMode = false;
        wordAdapter.addChildClickViewIds(R.id.llEditWord, R.id.ivEditWordPlay, R.id.ivEditWordDel, R.id.ivEditWordSel);
        wordAdapter.setOnItemClickListener(this);
        wordAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivFavBack.setOnClickListener(this);
        mDataBinding.ivFavEdit.setOnClickListener(this);
        mDataBinding.ivFavDel.setOnClickListener(this);

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFavBack:
                finish();
                break;
            case R.id.ivFavEdit:
                mDataBinding.ivFavEdit.setVisibility(View.GONE);
                mDataBinding.ivFavDel.setVisibility(View.VISIBLE);
                // The list is reloaded so every row is bound again with edit mode on.
                wordAdapter.editMode = true;
                getData();
                break;
            case R.id.ivFavDel:
                delMoreSel();
                break;
            default:
                break;
        }
    }

    private void getData() {

        // The empty view is shown first and swapped for the list only when the lookup returns at
        // least one word, so an empty or null result keeps the empty view up.
        mDataBinding.noFavLayout.setVisibility(View.VISIBLE);
        mDataBinding.favList.setVisibility(View.GONE);

        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                // Looks up full word records for the starred id list, so the list always matches
                // what is stored at the moment of the call.
                emitter.onNext(EnDbHelper.getWordByIds(EnDataManager.getInstance().getStarWordIdList()));
            }

            @Override
            public void accept(List<EnWord> enWords) {
                if (enWords != null && enWords.size() > 0) {
                    wordAdapter.setList(enWords);
                    mDataBinding.favList.setVisibility(View.VISIBLE);
                    mDataBinding.noFavLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();

    }

    @Override
    public int onCreate() {
        return R.layout.activity_favorites;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.llEditWord:
                // A row-body tap moves a single selection. For example, with OldPos 0 and a tap on
                // row 3, row 0 is cleared, row 3 is selected and OldPos becomes 3; a second tap on
                // row 3 toggles it off.
                if (OldPos != position) {
                    wordAdapter.getItem(OldPos).setSelected(false);
                    wordAdapter.notifyItemChanged(OldPos);
                    OldPos = position;
                    wordAdapter.getItem(OldPos).setSelected(true);
                } else {
                    boolean selected = wordAdapter.getItem(position).isSelected();
                    wordAdapter.getItem(position).setSelected(!selected);
                }
                break;
            // The select icon toggles only its own row, so several rows can be selected through
            // it.
            case R.id.ivEditWordSel:
                boolean selected = wordAdapter.getItem(position).isSelected();
                wordAdapter.getItem(position).setSelected(!selected);
                break;

            case R.id.ivEditWordPlay:
                Pronouncer.getInstance().playByEn(wordAdapter.getItem(position).word_name);
                // Playing changes no row state, so the method returns before the refresh below.
                return;
            case R.id.ivEditWordDel:
                EnDataManager.getInstance().unStarWord(wordAdapter.getItem(position));
                // Removing one word reloads the list, so OldPos goes back to the first row.
                OldPos = 0;
                getData();
                return;
            default:
                return;
        }
        // Redraws the row whose selection was just changed by either of the two select cases.
        wordAdapter.notifyItemChanged(position);
    }
}
