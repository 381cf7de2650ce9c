/*
 * Home study page: it shows today's words to learn and to review, progress through the whole
 * dictionary, and a daily sentence with an image. Its buttons open the learning, library and plan
 * screens or play the sentence aloud. onResume calls observe and getDailyRead on every resume, so
 * counts and sentence refresh after returning from another screen. dayEnStr is the state the two
 * paths share: getDailyRead writes it and the play button reads it.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.DayLearnRec;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import flc.ast.activity.GoLearnActivity;
import flc.ast.activity.StudyPlanActivity;
import flc.ast.activity.WordLibraryActivity;
import flc.ast.bean.MyDayEnBean;
import flc.ast.databinding.FragmentWordBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import util.DateUtil;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

public class WordFragment extends BaseNoModelFragment<FragmentWordBinding> {

    /**
     * Stays empty until getDailyRead runs, and a play tap does nothing while it is empty.
     */
    private String dayEnStr = "";

    @Override
    public int onCreate() {
        return R.layout.fragment_word;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        mDataBinding.tvDetails.setOnClickListener(this);
        mDataBinding.tvEditPlan.setOnClickListener(this);
        mDataBinding.GoLearn.setOnClickListener(this);
        mDataBinding.ivPlayRead.setOnClickListener(this);
    }

    /**
     * Nothing loads here; all loading happens in onResume so that it repeats.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.GoLearn:
                startActivity(GoLearnActivity.class);
                break;
            case R.id.tvDetails:
                startActivity(WordLibraryActivity.class);
                break;
            case R.id.tvEditPlan:
                startActivity(StudyPlanActivity.class);
                break;
            case R.id.ivPlayRead:
                if (!TextUtils.isEmpty(dayEnStr)) {
                    Pronouncer.getInstance().playByEn(dayEnStr);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        observe();
        getDailyRead();
    }

    private void observe() {
        LiveData<DayLearnRec> todayLearnRec = EnDataManager.getInstance().getTodayLearnRec();
        // The observer is bound to the fragment's lifecycle, so LiveData delivers only while the
        // fragment is active.
        todayLearnRec.observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                // A null record is ignored and the observer stays attached until a non-null record
                // arrives.
                if (dayLearnRec != null) {
                    // Every resume observes anew, so this observer is done once it has the record.
                    todayLearnRec.removeObserver(this);
                    List<Integer> learnList = dayLearnRec.getLearnedWordIdList();
                    int totalNum = EnDbHelper.getTotalCount();
                    List<EnWord> learnedWords = EnDataManager.getInstance().getAllLearnedWords();
                    // A null list counts as zero learned words rather than failing.
                    int learnedCount = (learnedWords == null) ? 0 : learnedWords.size();
                    int learnCount = (learnList == null) ? 0 : learnList.size();

                    List<Integer> errorList = EnDataManager.getInstance().getErrWordIdList();
                    int errorNum = (errorList == null) ? 0 : errorList.size();
                    int everydayNum = EnDataManager.getInstance().getEverydayCount();
                    // The review count is stored as a string; Integer.parseInt throws
                    // NumberFormatException if the stored text is not a number.
                    String reviewNumStr = SPUtil.getString(mContext, "ReviewNum", "0");
                    int reviewNum = Integer.parseInt(reviewNumStr);
                    // Caps the shown review count at the number of error words. With a stored "5"
                    // and 3 error words it shows "3"; with a stored "2" it shows "2".
                    reviewNumStr = (reviewNum > errorNum) ? (errorNum + "") : reviewNumStr;
                    mDataBinding.tvNeedLearn.setText("" + everydayNum);
                    // While "TodayStudy" is empty the review field shows the zero string, whatever
                    // reviewNumStr holds.
                    mDataBinding.tvNeedReview.setText(SPUtil.getString(mContext, "TodayStudy", "").isEmpty() ? getString(R.string.zero) : reviewNumStr + "");
                    mDataBinding.tvWordNum.setText(String.format(getString(R.string.WordNum), learnedCount, totalNum));
                    // Integer percentage: for example, 37 learned of 400 gives 3700 / 400 = 9, and
                    // the same value drives the seek bar below.
                    mDataBinding.tvComProgress.setText(String.format(getString(R.string.Finish1), learnedCount * 100 / totalNum));
                    mDataBinding.sbWord1.setProgress(learnedCount * 100 / totalNum);
                }
            }
        });

    }

    private void getDailyRead() {
        int ran;
        // "HOME_DAY_DATE" holds the day the sentence was picked and "HOME_DAY_WORD" holds its
        // index. The same day reuses the index, while a first run or a new day picks again and
        // saves both.
        String dailyReadTime = SPUtil.getString(mContext, "HOME_DAY_DATE", "");
        if (TextUtils.isEmpty(dailyReadTime)) {
            Random random = new Random();
            // nextInt(9) yields 0 to 8, and % 10 + 0 leaves that value unchanged. For example, 7
            // gives 7 % 10 = 7, so ran always indexes one of the nine entries below.
            ran = random.nextInt(9) % (9 - 0 + 1) + 0;
            SPUtil.putString(mContext, "HOME_DAY_DATE", DateUtil.today());
            SPUtil.putInt(mContext, "HOME_DAY_WORD", ran);
        } else if (DateUtil.isToday(dailyReadTime)) {
            // Falls back to index 0 if no index was saved.
            ran = SPUtil.getInt(mContext, "HOME_DAY_WORD", 0);
        } else {
            Random random = new Random();
            ran = random.nextInt(9) % (9 - 0 + 1) + 0;
            SPUtil.putString(mContext, "HOME_DAY_DATE", DateUtil.today());
            SPUtil.putInt(mContext, "HOME_DAY_WORD", ran);
        }
        List<MyDayEnBean> list = new ArrayList<>();
        list.add(new MyDayEnBean(1, R.drawable.bg1, "All children， except one， grow up.", "所有孩子都长大了，除了一个例外。"));
        list.add(new MyDayEnBean(2, R.drawable.bg2, "It was a bright cold day in April， and the clocks were striking thirteen.", "四月间，天气寒冷晴朗，钟敲了十三下。"));
        list.add(new MyDayEnBean(3, R.drawable.bg3, "The sunshine， having no alternative， on the nothing new.", "太阳照常升起，一切都没有改变。"));
        list.add(new MyDayEnBean(4, R.drawable.bg4, "I am a camera with its shutter open， quite passive， recording， not thinking.", "我是一台被动的相机，开着快门只记录不思考。"));
        list.add(new MyDayEnBean(5, R.drawable.bg5, "It was the day my grandmother exploded.", "那一天我外婆发怒了。"));
        list.add(new MyDayEnBean(6, R.drawable.bg6, "All happy families are happy alike， all unhappy families are unhappy in their own way.", "幸福的家庭总是相似的，而不幸的家庭则各有各的不幸。"));
        list.add(new MyDayEnBean(7, R.drawable.bg7, "Good things come to those who smile. Have you smiled today?", "保持微笑，好事自然来。"));

        list.add(new MyDayEnBean(8, R.drawable.bg8, "Let life be beautiful like summer flowers, and death like autumn leaves.", "生如夏花之绚烂，死如秋叶之静美。"));
        list.add(new MyDayEnBean(9, R.drawable.bg9, "Having one heart and being faithful are the gentlest power in the world.", "一心一意是世界上最温柔的力量。"));

        // Entry ids run from 1 to 9, so the entry at index ran has id ran + 1.
        MyDayEnBean myDayEnBean = list.get(ran);
        if (myDayEnBean == null) {
            return;
        }
        mDataBinding.ivReadImg.setImageResource(myDayEnBean.imageResId);
        mDataBinding.tvReadEn.setText(myDayEnBean.enText);
        mDataBinding.tvReadCh.setText(myDayEnBean.cnText);
        // Saved for the play button, which pronounces this English sentence.
        dayEnStr = myDayEnBean.enText;
    }
}
