package flc.ast.activity;

import android.view.View;

import com.qao.sheng.R;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the words of the given ids in the background, hands a copy to WordSumActivity.getYesNo
 * (which splits it into right and wrong words) and shows all of them in the summary list.
 */
public class WordIdLoadTask implements RxUtil.Callback<List<EnWord>> {

    private final WordSumActivity activity;
    private final List<Integer> ids;

    public WordIdLoadTask(WordSumActivity activity, List<Integer> ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void doBackground(ObservableEmitter<List<EnWord>> emitter) {
        emitter.onNext(EnDbHelper.getWordByIds(ids));
    }

    @Override
    public void accept(List<EnWord> words) {
        activity.getYesNo(new ArrayList<>(words));
        activity.wordAdapter.setList(words);
        activity.findViewById(R.id.sumList).setVisibility(View.VISIBLE);
    }
}
