/*
 * Lets the user choose how many new words to learn per day and how many wrong words to review,
 * using progress read from EnDbHelper and EnDataManager. initView computes the learned, unlearned
 * and wrong-word counts and then calls setWheelData, because both wheels are sized from those
 * counts. The daily-count wheel also keeps a days-to-finish label current. Saving stores the daily
 * count in EnDataManager and the review count in SPUtil under "ReviewNum", then closes the screen.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityStudyPlanBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

public class StudyPlanActivity extends BaseAc<ActivityStudyPlanBinding> {


    private int allLearnedCount;
    private int wrongCount;
    private int totalCount;
    /**
     * Total words minus learned words. setWheelData and the wheel listener read it after initView
     * has filled it in.
     */
    public int noLearnCount;

    @Override
    public int onCreate() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void initView() {
        totalCount = EnDbHelper.getTotalCount();
        List<EnWord> learnedWords = EnDataManager.getInstance().getAllLearnedWords();
        allLearnedCount = learnedWords == null ? 0 : learnedWords.size();
        // With no learned-word list, allLearnedCount is 0, so every word counts as unlearned.
        noLearnCount = totalCount - allLearnedCount;
        mDataBinding.tvWordNum.setText(String.format(getString(R.string.WordNum), allLearnedCount, totalCount));
        List<Integer> list = EnDataManager.getInstance().getErrWordIdList();
        wrongCount = list == null ? 0 : list.size();
        mDataBinding.pbPlan.setMax(totalCount);
        mDataBinding.pbPlan.setProgress(allLearnedCount);

        // Must run after the counts above are set, because the wheel options and the day estimate
        // are built from noLearnCount and wrongCount.
        setWheelData();

        mDataBinding.tvPlanBack.setOnClickListener(this);
        mDataBinding.ivWordBook.setOnClickListener(this);
        mDataBinding.llSavePlan.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void setWheelData() {
        WheelView.DividerType dividerType = WheelView.DividerType.WRAP;
        mDataBinding.wheelEveryday.setDividerColor(Color.parseColor("#FFFFFF"));
        mDataBinding.wheelEveryday.setTextColorCenter(Color.parseColor("#1A3458"));
        mDataBinding.wheelEveryday.setTextSize(17f);
        mDataBinding.wheelEveryday.setLineSpacingMultiplier(2.5f);
        mDataBinding.wheelEveryday.setDividerType(dividerType);
        mDataBinding.wheelEveryday.setCyclic(false);
        // Options are multiples of 5 up to the rounded-up noLearnCount / 5, capped at 20 entries.
        // Example: 37 unlearned gives 7 remainder 2, so 8 entries (5 to 40). 500 unlearned gives
        // 100, capped to 20 (5 to 100). With 0 unlearned the list is empty.
        int codeGap = noLearnCount % 5;
        int intGap = noLearnCount / 5;
        intGap = codeGap == 0 ? intGap : (intGap + 1);
        intGap = intGap > 20 ? 20 : intGap;
        List<String> options1Items = new ArrayList<>();
        for (int i = 1; i <= intGap; i++) {
            String day = 5 * i + "个";
            options1Items.add(day);
        }
        mDataBinding.wheelEveryday.setAdapter(new ArrayWheelAdapter<>(options1Items));
        mDataBinding.wheelEveryday.setCurrentItem(0);

        mDataBinding.wheelReview.setDividerColor(Color.parseColor("#FFFFFF"));
        mDataBinding.wheelReview.setTextColorCenter(Color.parseColor("#1A3458"));
        mDataBinding.wheelReview.setTextSize(17f);
        mDataBinding.wheelReview.setLineSpacingMultiplier(2.5f);
        mDataBinding.wheelReview.setDividerType(dividerType);
        mDataBinding.wheelReview.setCyclic(false);

        // From 15 wrong words on, the review wheel counts in steps of 5
        int codeGap1 = wrongCount % 5;
        int intRGap = wrongCount / 5;
        if (wrongCount >= 15) {
            intRGap = codeGap1 == 0 ? intRGap : (intRGap + 1);
        }
        else {
            // Below 15 there is one entry per wrong word. Example: 7 wrong gives entries 0 to 7.
            intRGap = wrongCount;
        }
        // Caps the review wheel at 11 entries. Example: 23 wrong gives 4 remainder 3, so 5 steps
        // (0, 5 … 25). 80 wrong gives 16, capped to 10 (0 to 50).
        intRGap = intRGap > 10 ? 10 : intRGap;
        List<String> options2Items = new ArrayList<>();
        // Starts at 0, so reviewing no words can be chosen.
        for (int i = 0; i <= intRGap; i++) {
            String day = wrongCount < 15 ? i + "个" : 5 * i + "个";
            options2Items.add(day);
        }
        mDataBinding.wheelReview.setAdapter(new ArrayWheelAdapter<>(options2Items));

        // Wheel index i stands for (i + 1) * 5 words a day, matching the labels. Days are
        // noLearnCount divided by that and rounded up. Example: index 0 with 37 unlearned gives 7
        // remainder 2, so 8 days.
        int everyCount = (mDataBinding.wheelEveryday.getCurrentItem() + 1) * 5;
        int codeAll = noLearnCount % everyCount;
        int intAll = noLearnCount / everyCount;
        intAll = codeAll == 0 ? intAll : (intAll + 1);
        mDataBinding.tvPlanDay.setText(intAll + "天");

        // Reruns the same rounded-up division each time the daily wheel settles, so the day label
        // follows the selection.
        mDataBinding.wheelEveryday.setOnItemSelectedListener(index -> {
            int everyWordCount = (index + 1) * 5;
            int surplus = noLearnCount % everyWordCount;
            int day = noLearnCount / everyWordCount;
            day = surplus == 0 ? day : (day + 1);
            mDataBinding.tvPlanDay.setText(day + "天");
        });

    }

    @Override
    public void onClickCallback(View view) {
        // Saving falls through to finish(), as the back button does. The word-book button opens
        // the library and keeps this screen open.
        int idView = view.getId();
        if (idView == R.id.llSavePlan) {
            int everyCount = (mDataBinding.wheelEveryday.getCurrentItem() + 1) * 5;
            EnDataManager.getInstance().setEverydayCount(everyCount);
            // Turns the wheel index back into the shown label value. It is multiplied by 5 only
            // when wrongCount is 15 or more, the same rule setWheelData used to build the labels.
            int count = mDataBinding.wheelReview.getCurrentItem();
            if (wrongCount >= 15) {
                SPUtil.putString(mContext, "ReviewNum", count * 5 + "");
            }
            else {
                SPUtil.putString(mContext, "ReviewNum", count + "");
            }
        }
        else if (idView == R.id.ivWordBook) {
            startActivity(WordLibraryActivity.class);
            return;
        }
        else if (idView != R.id.tvPlanBack) {
            return;
        }
        finish();
    }


}
