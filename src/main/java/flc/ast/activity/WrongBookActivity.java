/*
 * Lists the words whose ids are in EnDataManager's error id list, with playback and an edit mode
 * for deleting one word or a selected group. Every deletion saves a reduced id list through
 * WrongWordIdStore, after which getData reloads the words through RxUtil and replaces the adapter
 * list. OldPos tracks the last row tapped, so a row tap moves a single highlighted selection.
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
import flc.ast.databinding.ActivityWrongBookBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import wordstore.WrongWordIdStore;

import stark.common.basic.utils.RxUtil;

public class WrongBookActivity extends BaseAc<ActivityWrongBookBinding> {
    private EditWordAdapter wrongAdapter;
    /**
     * Position of the row last selected by a row tap; it is reset to 0 after any delete because
     * reloading shifts positions.
     */
    private int OldPos = 0;

    /**
     * 删除所选的单词
     */
    private void delMoreSel(){
        // Ids of checked rows are collected first and removed together; e.g. errors [5, 8, 9] with
        // the rows for 8 and 9 checked leave [5] to save.
        List<Integer> errWordIdList  =  EnDataManager.getInstance().getErrWordIdList();
        List<Integer> otherIdList = new ArrayList<>();
        for (int i = 0; i <wrongAdapter.getValidData().size(); i++) {
            if( wrongAdapter.getItem(i).isSelected()){
                otherIdList.add(wrongAdapter.getItem(i).id);
            }
        }
        errWordIdList.removeAll(otherIdList);
        // Saving the reduced id list is what removes the words; getData then reads the ids again
        // from EnDataManager.
        WrongWordIdStore.save(errWordIdList);
        // Leaving edit mode brings the edit icon back, hides the delete icon and reloads so rows
        // bind with editMode false.
        mDataBinding.ivWrongEdit.setVisibility(View.VISIBLE);
        mDataBinding.ivWrongDel.setVisibility(View.GONE);
        wrongAdapter.editMode = false;
        OldPos = 0;
        getData();

    }
    @Override
    public void initView() {
        mDataBinding.wrongList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        wrongAdapter = new EditWordAdapter();
        mDataBinding.wrongList.setAdapter(wrongAdapter);
        wrongAdapter.editMode = false;
        wrongAdapter.addChildClickViewIds(R.id.llEditWord, R.id.ivEditWordPlay, R.id.ivEditWordDel, R.id.ivEditWordSel);
        wrongAdapter.setOnItemClickListener(this);
        wrongAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivWrongBack.setOnClickListener(this);
        mDataBinding.ivWrongEdit.setOnClickListener(this);
        mDataBinding.ivWrongDel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wrong_book;
    }

    @Override
    public void onClickCallback(View view) {
        switch(view.getId()) {
            case R.id.ivWrongEdit:
                // Entering edit mode swaps the edit icon for the delete icon and reloads so rows
                // bind again with editMode set.
                mDataBinding.ivWrongEdit.setVisibility(View.GONE);
                mDataBinding.ivWrongDel.setVisibility(View.VISIBLE);
                wrongAdapter.editMode = true;
                getData();
                break;
            case R.id.ivWrongDel:
                delMoreSel();
                break;
            case R.id.ivWrongBack:
                finish();
                break;
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch(view.getId()) {
            // The checkbox toggles the row's selection, then falls through to the single-row
            // refresh at the end.
            case R.id.ivEditWordSel: {
                boolean status = wrongAdapter.getItem(position).isSelected();
                wrongAdapter.getItem(position).setSelected(!status);
            }
                break;
            case R.id.ivEditWordPlay:
                Pronouncer.getInstance().playByEn(wrongAdapter.getItem(position).word_name);
                // Playback changes no row, so it returns before the refresh.
                return;
            case R.id.ivEditWordDel:
                // A single delete saves the error list without this row's id and reloads the whole
                // list instead of refreshing one row.
                List<Integer> errWordIdList  =  EnDataManager.getInstance().getErrWordIdList();
                List<Integer> otherIdList = new ArrayList<>();
                otherIdList.add(wrongAdapter.getItem(position).id);
                errWordIdList.removeAll(otherIdList);
                WrongWordIdStore.save(errWordIdList);
                OldPos = 0;
                getData();
                return;
            case R.id.llEditWord:{
                // Tapping a different row clears the previous one and selects this one, while
                // tapping the same row toggles it; OldPos starts at 0, so a first tap on row 0
                // toggles that row.
                if(OldPos != position){
                    wrongAdapter.getItem(OldPos).setSelected(false);
                    wrongAdapter.notifyItemChanged(OldPos);
                    OldPos  =  position;
                    wrongAdapter.getItem(position).setSelected(true);
                }else{
                    boolean status = wrongAdapter.getItem(position).isSelected();
                    wrongAdapter.getItem(position).setSelected(!status);
                }
            }
            break;
            default:
                return;
        }
        wrongAdapter.notifyItemChanged(position);
    }

    /**
    * 获取写错的词
    *
    * */
    private void getData(){
        // The empty layout stays visible until loaded words arrive; a null or empty result keeps
        // it, and the hidden list retains its old items, e.g. after the last word is deleted.
        mDataBinding.noWrongLayout.setVisibility(View.VISIBLE);
        mDataBinding.wrongList.setVisibility(View.GONE);
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void accept(List<EnWord> list) {
                if (list == null || list.size() <= 0) {
                    return;
                }
                wrongAdapter.setList(list);
                mDataBinding.wrongList.setVisibility(View.VISIBLE);
                mDataBinding.noWrongLayout.setVisibility(View.GONE);
            }

            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                // The lookup by the current error ids happens in doBackground, and the single list
                // it emits is passed to accept, which updates the views.
                List<EnWord> wordList = EnDbHelper.getWordByIds(EnDataManager.getInstance().getErrWordIdList());
                emitter.onNext(wordList);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
