/*
 * Shows a summary of today's study as a word list. The list can be switched between three progress
 * tabs (studied, mastered, wrong) and three row layouts chosen from a dialog at the top of the
 * screen. Today's learning record is observed through EnDataManager, and its word ids are passed
 * to WordIdLoadTask. getYesNo splits a word list into right and wrong lists using the static wList
 * set. getTypeDate marks the chosen tab and shows the matching list, and a display-mode change
 * sets the adapter's layoutType and reloads the current tab.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.DayLearnRec;
import com.stark.endic.lib.model.bean.EnWord;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.WordSumAdapter;
import flc.ast.databinding.ActivityWordSumBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stark.common.basic.utils.RxUtil;

public class WordSumActivity extends BaseAc<ActivityWordSumBinding> {
    /**
     * Static, so it is shared by every instance; getYesNo copies it into wrongList and removes
     * those words from rightList, so EnWord equality decides which words match.
     */
    public static Set<EnWord> wList = new HashSet<>(); // 错误单词列表
    public static Set<EnWord> rList = new HashSet<>();
    WordSumAdapter wordAdapter;
    /**
     * kindMode picks the adapter row layout (1 to 3), while kindType remembers the progress tab so
     * that a mode change can reload the same tab.
     */
    private int kindMode = 1;  //显示模式
    private int kindType = 1;  // 学习进度
    private Dialog myModeDialog;

    private TextView wordMode1;
    private TextView wordMode2;
    private TextView  wordMode3;

    /**
     * Filled only by getYesNo; while they are null or empty, tabs 2 and 3 show no list.
     */
    private List<EnWord> wrongList;
    private List<EnWord> rightList;

    @Override
    public void initView() {
        mDataBinding.rlSumMode1.setOnClickListener(this);
        mDataBinding.rlSumMode2.setOnClickListener(this);
        mDataBinding.rlSumMode3.setOnClickListener(this);
        mDataBinding.ivMode.setOnClickListener(this);
        mDataBinding.ivSumBack.setOnClickListener(this);
        mDataBinding.sumList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        wordAdapter = new WordSumAdapter();
        wordAdapter.layoutType = this.kindType;
        mDataBinding.sumList.setAdapter(wordAdapter);
        // Only these child views raise onItemClickCallback through the child-click listener; each
        // of the three layouts has its own play icon.
        wordAdapter.addChildClickViewIds(R.id.ivWordPlay1,R.id.ivWordPlay2,R.id.ivWordPlay3,R.id.llWordEn2,R.id.llWordCh3);
        wordAdapter.setOnItemClickListener(this);
        wordAdapter.setOnItemChildClickListener(this);
        // The dialog is built once here and later only shown or dismissed, and its three options
        // are wired to this activity's click handler.
        ModeDialog();
    }

    @Override
    public void initData() {

        // Loading today's record starts the word load for tab 1.
        getLearnedData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_word_sum;
    }

    @Override
    public void onClickCallback(View view) {
        switch(view.getId()) {
            case R.id.ivMode:
                myModeDialog.show();
                break;
            case R.id.ivSumBack:
                startActivity(HomeActivity.class);
                break;
                case R.id.rlSumMode1:
                //学习过
                getTypeDate(1);
                break;
            case R.id.rlSumMode2:
                getTypeDate(2);
                break;
            case R.id.rlSumMode3:
                //错误单词
                getTypeDate(3);
                break;
          // Each mode option stores the mode, closes the dialog, sets the adapter layout and
          // re-runs getTypeDate with the current tab so rows rebind in the new layout; e.g.
          // choosing tvSMode2 while on tab 3 redraws the wrong-word list with layout 2.
          case R.id.tvSMode1:
              kindMode = 1;
              myModeDialog.dismiss();
              wordAdapter.layoutType = kindMode;
              getTypeDate(kindType);
              wordAdapter.notifyDataSetChanged();
              break;
            case R.id.tvSMode2:
                kindMode = 2;
                myModeDialog.dismiss();
                wordAdapter.layoutType = kindMode;
                getTypeDate(kindType);
                wordAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSMode3:
                kindMode = 3;
                myModeDialog.dismiss();
                wordAdapter.layoutType = kindMode;
                getTypeDate(kindType);
                wordAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch(view.getId()) {
            case R.id.ivWordPlay1:
            case R.id.ivWordPlay2:
            case R.id.ivWordPlay3:
                Pronouncer.getInstance().playByEn(wordAdapter.getItem(position).word_name);
                break;
            case R.id.llWordEn2:
            case R.id.llWordCh3: {
                // Selection is only set here, never cleared, so a tapped row stays marked;
                // notifyItemChanged redraws just that row.
                wordAdapter.getItem(position).setSelected(true);
                wordAdapter.notifyItemChanged(position);
            }
            break;
        }

    }

    /**
     * 选择显示模式
     */
    private void ModeDialog(){
        myModeDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sum_mode, null);
        myModeDialog.setContentView(view);
        myModeDialog.setCancelable(true);
        Window window = myModeDialog.getWindow();

        // The dialog sits at the top of the screen and spans the full screen width.
        window.setGravity(Gravity.TOP);  // 显示在顶部
        DisplayMetrics metrics = WordSumActivity.this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = metrics.widthPixels * 1;
        window.setAttributes(lp);

        this.wordMode1 = view.findViewById(R.id.tvSMode1);
        this.wordMode2 = view.findViewById(R.id.tvSMode2);
        this.wordMode3 = view.findViewById(R.id.tvSMode3);
        wordMode1.setOnClickListener(this);
        wordMode2.setOnClickListener(this);
        wordMode3.setOnClickListener(this);
    }

   /**
   * 隐藏各进度标记
    */
    private void clearView(){
        // INVISIBLE keeps each marker's space in the layout, unlike GONE.
        mDataBinding.mode1Text.setVisibility(View.INVISIBLE);
        mDataBinding.mode2Text.setVisibility(View.INVISIBLE);
        mDataBinding.mode3Text.setVisibility(View.INVISIBLE);
    }

    /**
    * 获取今日学习记录
    * */
    private void getLearnedData(){
        // Observing with this activity as lifecycle owner ties updates to its lifecycle; each
        // change with a non-empty list of today's ids starts an RxUtil task, while a null record
        // or empty id list leaves the screen unchanged.
        EnDataManager.getInstance().getTodayLearnRec().observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec == null)return;
                List<Integer> idList = dayLearnRec.getNeedLearnWordIdList();
                if (idList == null || idList.size() == 0) return;

                RxUtil.create(new WordIdLoadTask(WordSumActivity.this, idList));
            }
        });
    }

    /**
    * 按进度显示数据
    * */
    private void getTypeDate(int myType){
        clearView();
        // The list is hidden first and shown again here only for tabs 2 and 3 when their list has
        // entries; this method does not show it for tab 1.
        mDataBinding.sumList.setVisibility(View.GONE);
        this.kindType = myType;
        // Values other than 1 to 3 only clear the markers and hide the list.
        switch(myType){
            case 1:
                mDataBinding.mode1Text.setVisibility(View.VISIBLE);
                getLearnedData();
                break;
            case 2:
                mDataBinding.mode2Text.setVisibility(View.VISIBLE);
                if(this.rightList !=null && rightList.size() > 0){
                    wordAdapter.setList(this.rightList);
                    mDataBinding.sumList.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mDataBinding.mode3Text.setVisibility(View.VISIBLE);
                if(this.wrongList !=null && wrongList.size() > 0){
                    wordAdapter.setList(this.wrongList);
                    mDataBinding.sumList.setVisibility(View.VISIBLE);
                }
                break;

        }
    }



    /**
     * 得到已掌握的词列表
     */
    final void getYesNo(List<EnWord> idList){
        // Both lists are replaced on every call, and rightList then refers to the given list
        // itself, so the removeAll below also changes the caller's list.
        this.rightList = new ArrayList<>();
        this.wrongList = new ArrayList<>();

        this.rightList = idList;
        // A null or empty input, or an empty wList, returns early with wrongList empty; e.g. 10
        // words and an empty wList leave rightList holding all 10.
        if (rightList == null || rightList.size() == 0) return;

        if (wList == null || wList.size() == 0) return;

        for (EnWord o : wList) {
            wrongList.add(o);
        }

        // Example: 10 learned words with 3 of them in wList give wrongList 3 entries and rightList
        // 7; wList words not among the 10 still end up in wrongList.
        rightList.removeAll(wrongList);

    }
}
