/*
 * Loads the whole English word list once when the screen opens, then on every text change filters
 * it by substring match on word_name and shows the matches, passing the keyword on to the adapter.
 * The list stays hidden while the input is empty or nothing matches. Typing before loading has
 * finished searches whatever listSearch holds so far, which is empty until accept runs.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qao.sheng.R;
import com.stark.endic.lib.model.EnWordLoader;
import com.stark.endic.lib.model.bean.EnWord;

import flc.ast.BaseAc;
import flc.ast.adapter.SearchWordAdapter;
import flc.ast.databinding.ActivitySearchWordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class SearchWordActivity extends BaseAc<ActivitySearchWordBinding> {

    /**
     * listSearch holds every loaded word; listShow is cleared and refilled as the adapter's data
     * on each search.
     */
    private List<EnWord> listSearch = new ArrayList<>();
    private List<EnWord> listShow = new ArrayList<>();

    private SearchWordAdapter searchAdapter;

    private void getSearchWord(String search) {
        // Hidden first, so a search with no match leaves the list hidden.
        mDataBinding.searchList.setVisibility(View.GONE);
        listShow.clear();
        for (EnWord word : listSearch) {
            // Case-sensitive substring test, e.g. "ab" matches "about" and "cab" but not "Abbey";
            // every keystroke scans the full list.
            if (word.word_name.contains(search)) {
                listShow.add(word);
            }
        }
        if (listShow.size() > 0) {
            // The keyword is set before setList so the rows built from the new list see it.
            searchAdapter.keyword = search;
            searchAdapter.setList(listShow);
            mDataBinding.searchList.setVisibility(View.VISIBLE);
        }
    }

    private void getAllWord() {
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                List<EnWord> allEn = EnWordLoader.loadAll(0, 52525);
                emitter.onNext(allEn);
            }

            @Override
            public void accept(List<EnWord> enWordList) {
                // A null or empty load adds nothing, and every search then finds no match.
                if (enWordList != null && enWordList.size() > 0) {
                    listSearch.addAll(enWordList);
                }
            }
        });
    }

    @Override
    public void initData() {
        getAllWord();
    }

    @Override
    public void initView() {
        mDataBinding.searchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        mDataBinding.searchList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        searchAdapter = new SearchWordAdapter();
        mDataBinding.searchList.setAdapter(searchAdapter);
        
        mDataBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = mDataBinding.searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing the keyword keeps the adapter from holding the old term while the
                    // list is hidden.
                    searchAdapter.keyword = "";
                    mDataBinding.searchList.setVisibility(View.GONE);
                } else {
                    getSearchWord(keyword);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search_word;
    }

}
