/*
 * Lists English dictionary words under one of three filters and pronounces a word when its row is
 * tapped. kindT holds the filter: 1 for all, 2 for learned, 3 for not learned. Each tab row calls
 * GoSetData, which stores the filter, hides all three indicators and reloads; the click handler
 * then shows the indicator of the tapped tab. getDataStudy runs getData through RxUtil and puts
 * the emitted list into wordAdapter.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.EnWordLoader;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import flc.ast.BaseAc;
import flc.ast.adapter.MyWordAdapter;
import flc.ast.databinding.ActivityWordLibraryBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class WordLibraryActivity extends BaseAc<ActivityWordLibraryBinding> {

    private MyWordAdapter wordAdapter;
    /**
     * Filter read by getData: 1 for all, 2 for learned, 3 for not learned. Starting at 1 makes the
     * first load show every word.
     */
    private int kindT = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_word_library;
    }

    @Override
    public void initView() {
        mDataBinding.rvWordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        wordAdapter = new MyWordAdapter();
        mDataBinding.rvWordList.setAdapter(wordAdapter);
        wordAdapter.setOnItemClickListener(this);
        mDataBinding.llAllWord.setOnClickListener(this);
        mDataBinding.llLearnWord.setOnClickListener(this);
        mDataBinding.llNoWord.setOnClickListener(this);
        mDataBinding.ivWordBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getDataStudy();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivWordBack:
                finish();
                break;
            case R.id.llAllWord:
                // GoSetData hides vAllWord, vLearnWord and vNoWord first, so only the view shown here
                // stays visible.
                GoSetData(1);
                mDataBinding.vAllWord.setVisibility(View.VISIBLE);
                break;
            case R.id.llLearnWord:
                GoSetData(2);
                mDataBinding.vLearnWord.setVisibility(View.VISIBLE);
                break;
            case R.id.llNoWord:
                GoSetData(3);
                mDataBinding.vNoWord.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        EnWord word = wordAdapter.getItem(position);
        // Plays the tapped word's word_name through Pronouncer.
        Pronouncer.getInstance().playByEn(word.word_name);
    }

    /*
     * 设置数据
     * */
    private void GoSetData(int i) {
        // Stored before getDataStudy runs, because the load reads kindT rather than taking a
        // parameter.
        kindT = i;
        mDataBinding.vAllWord.setVisibility(View.INVISIBLE);
        mDataBinding.vLearnWord.setVisibility(View.INVISIBLE);
        mDataBinding.vNoWord.setVisibility(View.INVISIBLE);
        getDataStudy();
        wordAdapter.notifyDataSetChanged();
    }

    private List<EnWord> getData(int k) {
        /**所有已经学习过的单词列表*/
        List<EnWord> allLearned = EnDataManager.getInstance().getAllLearnedWords();
        // These counts set how many rows each loader returns, each reading from offset 0.
        int totalCount = EnDbHelper.getTotalCount();
        /**学习过的单词数*/
        int learnedCount = allLearned == null ? 0 : allLearned.size();
        /**未学习过的单词数*/
        int noLearnedCount = totalCount - learnedCount;
        /*取值*/
        List<EnWord> seeWords = null;
        // The not-learned count is the total minus the learned count, e.g. 5000 words with 120
        // learned loads 4880 rows for filter 3. Any filter outside 1 to 3 returns null.
        switch (k) {
            case 1:
                seeWords = EnWordLoader.loadAll(0, totalCount);
                break;
            case 2:
                seeWords = EnWordLoader.loadHaveLearned(0, learnedCount);
                break;
            case 3:
                seeWords = EnWordLoader.loadNoLearned(0, noLearnedCount);
                break;
        }
        return seeWords;
    }

    private void getDataStudy() {
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                List<EnWord> beans = new ArrayList<>();
                // Copying into a fresh list turns a null from getData into an empty list, so
                // accept always receives a list.
                List<EnWord> fList = getData(kindT);
                if (fList != null) {
                    beans.addAll(fList);
                }

                emitter.onNext(beans);
            }

            @Override
            public void accept(List<EnWord> NewWordBeans) {
                // An empty result empties the list.
                if (NewWordBeans != null) {
                    wordAdapter.setList(NewWordBeans);
                }
            }
        });
    }
}
