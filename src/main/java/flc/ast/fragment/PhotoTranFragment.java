/*
 * Shows a vertical list of English words loaded through EnWordLoader.loadAll(0, 8) and pronounces
 * a word when its row is tapped. It also opens the word search screen from a button. initView must
 * run before initData: it creates commonAdapter, and the load's accept callback writes into that
 * adapter.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnWordLoader;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.EnWord;

import flc.ast.activity.SearchWordActivity;
import flc.ast.adapter.CommonAdapter;
import flc.ast.databinding.FragmentPhotoTranBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class PhotoTranFragment extends BaseNoModelFragment<FragmentPhotoTranBinding> {

    private CommonAdapter commonAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_photo_tran;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        // 埋点
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);

        // The fragment itself is the click listener; onClickCallback picks the action by view id.
        mDataBinding.llSearchWords.setOnClickListener(this);

        mDataBinding.srCommonList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        commonAdapter = new CommonAdapter();
        mDataBinding.srCommonList.setAdapter(commonAdapter);
        // Item taps reach onItemClickCallback, which reads the word back from this same adapter.
        commonAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();

    }

    private void getData() {
        // doBackground emits the loaded word list through the emitter, and accept receives that
        // list and fills the adapter.
        RxUtil.create(new RxUtil.Callback<List<EnWord>>() {
            @Override
            public void accept(List<EnWord> enWords) {
                // A null or empty result leaves the adapter untouched, so any list already shown
                // stays on screen.
                if (enWords != null && enWords.size() > 0) {
                    commonAdapter.setList(enWords);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
                emitter.onNext(EnWordLoader.loadAll(0, 8));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llSearchWords:
                startActivity(SearchWordActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's current list; word_name is the text handed to the
        // pronouncer.
        String enWord = commonAdapter.getItem(position).word_name;
        Pronouncer.getInstance().playByEn(enWord);
    }
}
