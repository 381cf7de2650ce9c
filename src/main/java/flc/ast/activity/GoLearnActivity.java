/*
 * Runs a daily word session in three modes: a know/don't-know card, a listen-and-pick-the-meaning
 * quiz and a spell-from-the-meaning drill. initData caps today's new and review word counts and
 * starts the clock. A getMode*Data method then reads today's learning record through LiveData,
 * refills wordById and shows the word at studyPos. Each answer either advances studyPos and
 * reloads, or, when studyPos equals CountCom, calls compNewStudy, which runs the same mode once
 * over the loaded error words. After that, GoToWordSum adds the session's seconds to the daily
 * totals kept through SPUtil and opens WordSumActivity with the right and wrong sets.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.qao.sheng.R;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.EnWordLoader;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.DayLearnRec;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;
import com.stark.endic.lib.model.util.EnDicUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.MySpellAdapter;
import flc.ast.databinding.ActivityGoLearnBinding;

import repo.DayLearnRecRepo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.DateUtil;

import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 学习
 */
public class GoLearnActivity extends BaseAc<ActivityGoLearnBinding> {

    /**
     * Words of the current phase, either the new words looked up from today's ids or the review
     * words; it is cleared and refilled each time a word is shown, and every handler reads the
     * current word as wordById.get(studyPos).
     */
    private List<EnWord> wordById = new ArrayList<>();   //学习单词


    /**
     * Today's record, set by the LiveData callbacks; each right answer adds the word id to it and
     * saves it through DayLearnRecRepo.
     */
    private DayLearnRec mDayLearnRec;
    /**
     * Runs from 0 to CountCom within a phase and goes back to 0 when review starts or a mode is
     * picked.
     */
    private int studyPos = 0; /*当前学习哪个单词*/
    private int studyKind = 0; /*学习哪种模式 0-模式一 1模式三 2模式二 默认模式一*/
    /**
     * Set in initData as the smaller of the daily count and today's id count; getMode2Data later
     * resets it to the full id count.
     */
    private int ToStudyCount;  /*今日新学习的单词数量*/
    private int ToReviewedCount; /*今日复习的单词数量*/
    private boolean isEn = false;  /*当前读的是否是英式 0默认美式 1为英式*/
    private boolean isColl = false;  /*当前单词是否已收藏   false为未收藏  true为收藏*/
    private MySpellAdapter spellAdapter;  //拼写Adapter
    private Dialog myModeDialog; //  模式选择框
    private TextView wordMode1, wordMode2, wordMode3;
    /**
     * Text an answer must match: the joined meanings in the choice mode, the word itself in the
     * spelling mode; the llTips hint shows it.
     */
    private String rightAnswer = "";
    private boolean isPlay = false;
    private Handler mHandler;
    /**
     * Session time in milliseconds, advanced by mTaskUpdateTime and zeroed when a mode is picked.
     */
    private int studyTime;
    /**
     * False during the new words and true once compNewStudy starts review; the loaders then read
     * listReEnWord instead of the database, and the next end of phase goes to the summary.
     */
    private boolean isStartReview = false;
    /**
     * Error words loaded once in initData, up to ToReviewedCount of them.
     */
    private List<EnWord> listReEnWord;
    /**
     * Index of the last word of the current phase; an answer given at this index ends the phase.
     * Example: 10 new words give 9, then 5 review words give 4.
     */
    private int CountCom = 0;
    private boolean isAnswering = false; /*an option was tapped and its 500 ms are still running*/

    @Override
    public void onPause() {
        super.onPause();
        closeKeyBoard();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_go_learn;
    }

    @Override
    public void onDestroy() {
        // Stops the per-second clock task and any pronunciation still playing.
        super.onDestroy();
        stopTime();
        Pronouncer.getInstance().stop();

        // Hiding the soft keyboard needs a window token; when nothing has focus, a zero-sized
        // EditText tagged keyboardTagView is found or added to the decor view and focused to
        // supply one.
        Window win = getWindow();
        if (win != null) {
            View view = win.getCurrentFocus();
            if (view == null) {
                View decorView = win.getDecorView();
                view = decorView.findViewWithTag("keyboardTagView");
                if (view == null) {
                    view = new EditText(win.getContext());
                    view.setTag("keyboardTagView");
                    ((ViewGroup) decorView).addView(view, 0, 0);
                }
                view.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    private Set<EnWord> wrongList = new HashSet<>();
    private Set<EnWord> rightList = new HashSet<>();

    private void GoToWordSum() {
        // The clock stops first, so the time read from tvLearnTime below is this session's final
        // value.
        stopTime();
        // The right and wrong sets reach the summary screen through static fields, not through the
        // intent.
        WordSumActivity.wList = wrongList;
        WordSumActivity.rList = rightList;
        // TodayStudy holds the date of the last day counted, ADD_UP_DAY holds that day's studied
        // seconds, and ADD_UP_STUDY_DAY holds the number of days studied.
        String today_study = SPUtil.getString(mContext, "TodayStudy", "");
        // On the first session of a new day, this counts one more study day, starts today's
        // seconds from this session's time and stamps today's date.
        if (!DateUtil.isToday(today_study) || today_study.isEmpty()) {
            SPUtil.putString(mContext, "ADD_UP_DAY", "0");
            int addDay = Integer.parseInt(SPUtil.getString(mContext, "ADD_UP_STUDY_DAY", "0")) + 1;
            SPUtil.putString(mContext, "ADD_UP_STUDY_DAY", addDay + "");
            // getSecond turns the clock text into seconds; for example, 02:30 gives 150.
            int dayStudy = getSecond(mDataBinding.tvLearnTime.getText().toString());
            SPUtil.putString(mContext, "ADD_UP_DAY", dayStudy + "");
            SPUtil.putString(mContext, "TodayStudy", DateUtil.today());
        }
        // Tests the date read before the block above, so this adds only on later sessions of the
        // same day: a stored 120 plus a 02:30 session gives 270.
        if (DateUtil.isToday(today_study)) {
            String DAY_NUM = SPUtil.getString(mContext, "ADD_UP_DAY", "0");
            int GOING_STUDY = getSecond(mDataBinding.tvLearnTime.getText().toString());
            int SUM_DAY_STU = Integer.parseInt(DAY_NUM) + GOING_STUDY;
            SPUtil.putString(mContext, "ADD_UP_DAY", SUM_DAY_STU + "");
        }
        startActivity(WordSumActivity.class);
    }


    private void ModeDialog() {
        // Built once from initView; it is shown only from ivLearnSet and dismissed by
        // clearModeView when a mode is picked.
        myModeDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_mode, null);
        myModeDialog.setContentView(inflate);
        myModeDialog.setCancelable(true);
        Window dialogWindow = myModeDialog.getWindow();
        // The dialog sits at the top of the screen at the full display width.
        dialogWindow.setGravity(Gravity.TOP);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (metrics.widthPixels * 1.0);
        dialogWindow.setAttributes(lp);

        wordMode1 = inflate.findViewById(R.id.tvWordMode1);
        wordMode2 = inflate.findViewById(R.id.tvWordMode2);
        wordMode3 = inflate.findViewById(R.id.tvWordMode3);

        // The three mode labels share the screen's click dispatch and are handled under
        // tvWordMode1 to tvWordMode3 in onClickCallback.
        wordMode1.setOnClickListener(this);
        wordMode2.setOnClickListener(this);
        wordMode3.setOnClickListener(this);
    }


    private void clearModeView() {
        // Resets for a newly picked mode: position and clock go to zero, every mode panel is
        // hidden and both answer sets are emptied. isStartReview and CountCom are kept, so a
        // switch during review stays on the review words.
        myModeDialog.dismiss();
        studyPos = 0;
        studyTime = 0;
        // All three labels go back to the plain colour; the caller then colours the picked one.
        wordMode1.setTextColor(Color.parseColor("#454545"));
        wordMode2.setTextColor(Color.parseColor("#454545"));
        wordMode3.setTextColor(Color.parseColor("#454545"));
        mDataBinding.llMode1.setVisibility(View.GONE);
        mDataBinding.llMode2.setVisibility(View.GONE);
        mDataBinding.llMode3.setVisibility(View.GONE);
        mDataBinding.llKnow.setVisibility(View.GONE);
        mDataBinding.ivPlayHear.setVisibility(View.GONE);
        mDataBinding.llTips.setVisibility(View.GONE);

        rightList.clear();
        wrongList.clear();
    }

    private void clearView() {
        // Hides the meaning again before the next card in the know/don't-know mode.
        mDataBinding.tvLookMean.setVisibility(View.VISIBLE);
        mDataBinding.llShowMean.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // The activity itself listens on each of these views, and onClickCallback dispatches the
        // clicks by view id.
        mDataBinding.ivLearnBack.setOnClickListener(this);
        mDataBinding.ivLearnSet.setOnClickListener(this);
        mDataBinding.tvWodeBP.setOnClickListener(this);
        mDataBinding.tvWodeAP.setOnClickListener(this);
        mDataBinding.llYesKnow.setOnClickListener(this);
        mDataBinding.llNoKnow.setOnClickListener(this);
        mDataBinding.tvLookMean.setOnClickListener(this);

        mDataBinding.ivWordColl.setOnClickListener(this);
        mDataBinding.ivWordColl2.setOnClickListener(this);
        mDataBinding.ivWordColl3.setOnClickListener(this);

        mDataBinding.RlQueA.setOnClickListener(this);
        mDataBinding.RlQueB.setOnClickListener(this);
        mDataBinding.RlQueC.setOnClickListener(this);
        mDataBinding.RlQueD.setOnClickListener(this);

        mDataBinding.ivPlayHear.setOnClickListener(this);
        mDataBinding.llTips.setOnClickListener(this);
        mDataBinding.tvWord3Play.setOnClickListener(this);

        // A horizontal row with one cell per letter of the answer, filled by getMode3Data.
        mDataBinding.rvSpell.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        spellAdapter = new MySpellAdapter();
        mDataBinding.rvSpell.setAdapter(spellAdapter);


        // The mode dialog is built here but not shown.
        ModeDialog();

    }


    private void compNewStudy() {

        // Ends the session when review has already run or there is nothing to review; otherwise it
        // switches to one review pass over listReEnWord.
        if (isStartReview || ToReviewedCount == 0) {
            GoToWordSum();
            return;
        }
        mDataBinding.tvLearnNum.setText("0");
        // studyPos here is the last index of the new words, which equals CountCom.
        mDataBinding.tvCompleteNum.setText(studyPos + "");
        isStartReview = true;

        // Review restarts at index 0 and ends at the last review word; for example, 5 review words
        // give a CountCom of 4.
        studyPos = 0;
        CountCom = ToReviewedCount - 1;
        // studyKind picks the loader: 0 the card mode, 1 the spelling mode, 2 the choice mode.
        switch (studyKind) {
            case 0:
                getMode1Data();
                break;
            case 1:
                getMode3Data();
                break;
            case 2:
                getMode2Data();
                break;
        }
    }

    private void getMode1Data() {

        // wordById stays empty until the callback below refills it, which LiveData delivers once
        // this activity is at least started.
        wordById.clear();

        LiveData<DayLearnRec> todayLearnRec = EnDataManager.getInstance().getTodayLearnRec();
        todayLearnRec.observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                // A null value is skipped, and the observer stays attached until a record arrives.
                if (dayLearnRec != null) {
                    // Each call observes anew, so this observer is done once it has the record.
                    todayLearnRec.removeObserver(this);
                    mDayLearnRec = dayLearnRec;

                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    // Even in review, the method stops here when today has no new-word ids.
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }
                    // Review reads the preloaded error words, while the new-word phase reads
                    // today's ids from the database, so the whole list is reloaded for every card.
                    if (isStartReview) {
                        if (listReEnWord == null || listReEnWord.size() == 0) {
                            return;
                        }
                        wordById.addAll(listReEnWord);
                    } else {
                        wordById.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));
                    }

                    if (wordById == null || wordById.size() == 0) return;

                    //当前要学的单词
                    mDataBinding.tvWord.setText(wordById.get(studyPos).word_name);
                    //当前要学单词的音标
                    mDataBinding.tvWodeBP.setText(wordById.get(studyPos).ph_en);
                    mDataBinding.tvWodeAP.setText(wordById.get(studyPos).ph_am);
                    //当前要学单词的意思
                    mDataBinding.tvWordMean.setText(EnDicUtil.getMeanStr(wordById.get(studyPos).getMeanList(), " "));
                    isColl = EnDataManager.getInstance().isWordStared(wordById.get(studyPos));
                    mDataBinding.ivWordColl.setImageResource(isColl ? R.drawable.scc : R.drawable.sc_2);

                    // In the new phase, 10 words at studyPos 3 show 7 left and 3 done. In review,
                    // 5 review words at studyPos 2 after 10 new words show 3 left and 12 done.
                    if (isStartReview) {
                        mDataBinding.tvReviewNum.setText((ToReviewedCount - studyPos) + "");
                        mDataBinding.tvCompleteNum.setText((ToStudyCount + studyPos) + "");
                    } else {
                        mDataBinding.tvLearnNum.setText((ToStudyCount - studyPos) + "");
                        mDataBinding.tvCompleteNum.setText(studyPos + "");
                    }
                }
            }
        });
    }

    private void getMode3Data() {

        // Loads a spelling card in the same way as getMode1Data: the record arrives through
        // LiveData, the list is refilled and the word at studyPos is used.
        wordById.clear();

        LiveData<DayLearnRec> todayLearnRec = EnDataManager.getInstance().getTodayLearnRec();
        todayLearnRec.observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec != null) {
                    // Each call observes anew, so this observer is done once it has the record.
                    todayLearnRec.removeObserver(this);

                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    if (isStartReview) {
                        if (listReEnWord == null || listReEnWord.size() == 0) {
                            return;
                        }
                        wordById.addAll(listReEnWord);
                    } else {
                        wordById.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));
                    }

                    if (wordById == null || wordById.size() == 0) return;

                    //拼写
                    List<EnWord> wordList = new ArrayList<>();
                    wordList.add(wordById.get(studyPos));
                    // The word is spoken and only its meanings are shown; the learner types the
                    // word into etSpell, which the watcher set in initData checks.
                    Pronouncer.getInstance().playByEn(wordById.get(studyPos).word_name);
                    rightAnswer = wordById.get(studyPos).word_name;
                    mDataBinding.tvWord3Play.setText(EnDicUtil.getMeanStr(wordById.get(studyPos).getMeanList(), " "));
                    // Splits the answer into one string per character for the letter cells; for
                    // example, cat gives c, a and t.
                    List<String> strList = new ArrayList<>();
                    for (int i = 0; i < rightAnswer.length(); i++) {
                        char c = rightAnswer.charAt(i);
                        strList.add(c + "");
                    }
                    spellAdapter.setList(strList);

                    isColl = EnDataManager.getInstance().isWordStared(wordById.get(studyPos));
                    mDataBinding.ivWordColl3.setImageResource(isColl ? R.drawable.scc : R.drawable.sc_2);

                    // The progress counters follow the same rule as in getMode1Data.
                    if (isStartReview) {
                        mDataBinding.tvReviewNum.setText((ToReviewedCount - studyPos) + "");
                        mDataBinding.tvCompleteNum.setText((ToStudyCount + studyPos) + "");
                    } else {
                        mDataBinding.tvLearnNum.setText((ToStudyCount - studyPos) + "");
                        mDataBinding.tvCompleteNum.setText(studyPos + "");
                    }
                }
            }
        });

    }

    private void getMode2Data() {

        // Loads a listen-and-choose card, with the same LiveData read and list refill as
        // getMode1Data.
        wordById.clear();

        LiveData<DayLearnRec> todayLearnRec = EnDataManager.getInstance().getTodayLearnRec();
        todayLearnRec.observe(this, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec != null) {
                    // Each call observes anew, so this observer is done once it has the record.
                    todayLearnRec.removeObserver(this);
                    List<Integer> needLearnWordIdList = dayLearnRec.getNeedLearnWordIdList();
                    if (needLearnWordIdList == null || needLearnWordIdList.size() == 0) {
                        return;
                    }

                    if (isStartReview) {
                        if (listReEnWord == null || listReEnWord.size() == 0) {
                            return;
                        }
                        wordById.addAll(listReEnWord);
                    } else {
                        wordById.addAll(EnDbHelper.getWordByIds(needLearnWordIdList));
                    }

                    if (wordById == null || wordById.size() == 0) return;

                    List<EnWord> wordList = new ArrayList<>();
                    wordList.add(wordById.get(studyPos));
                    Pronouncer.getInstance().playByEn(wordById.get(studyPos).word_name);
                    // The answer is the word's meanings joined by a space, the same form the
                    // option texts use, so optionIsRight can compare plain strings.
                    rightAnswer = EnDicUtil.getMeanStr(wordById.get(studyPos).getMeanList(), " ");
                    mDataBinding.tvWord2.setText(wordById.get(studyPos).word_name);
                    // A fully transparent colour hides the word until an option is tapped.
                    mDataBinding.tvWord2.setTextColor(Color.parseColor("#00000000"));


                    // Wrong options come from the next three ids: word id 100 asks for 101, 102
                    // and 103.
                    List<Integer> otherId = new ArrayList<>();
                    for (int i = 1; i <= 3; i++) {
                        otherId.add(wordById.get(studyPos).id + i);
                    }

                    List<EnWord> byIds = EnDbHelper.getWordByIds(otherId);
                    if (byIds != null) {
                        wordList.addAll(byIds);
                    }
                    int size = wordList.size();
                    // When the database returns fewer, ids from 1 upward fill the gap; with two
                    // found the list holds 3, so id 1 is added.
                    if (size < 4) {
                        otherId.clear();
                        for (int i = 1; i <= (4 - wordList.size()); i++) {
                            otherId.add(i);
                        }
                        List<EnWord> byIds1 = EnDbHelper.getWordByIds(otherId);
                        wordList.addAll(byIds1);
                    }

                    // Shuffled so the right meaning lands on a random option; the four setText
                    // calls below read indexes 0 to 3.
                    List<EnWord> shuffledList = RandomUtil.randomSortList(wordList);

                    // Resets ToStudyCount to the full number of today's ids, without the daily cap
                    // applied in initData.
                    ToStudyCount = needLearnWordIdList.size();

                    isColl = EnDataManager.getInstance().isWordStared(wordById.get(studyPos));
                    mDataBinding.ivWordColl2.setImageResource(isColl ? R.drawable.scc : R.drawable.sc_2);
                    // Clears the marks and backgrounds left by the previous answer.
                    setHearView();

                    mDataBinding.tvQueA.setText(EnDicUtil.getMeanStr(shuffledList.get(0).getMeanList(), " "));
                    mDataBinding.tvQueB.setText(EnDicUtil.getMeanStr(shuffledList.get(1).getMeanList(), " "));
                    mDataBinding.tvQueC.setText(EnDicUtil.getMeanStr(shuffledList.get(2).getMeanList(), " "));
                    mDataBinding.tvQueD.setText(EnDicUtil.getMeanStr(shuffledList.get(3).getMeanList(), " "));

                    if (isStartReview) {
                        mDataBinding.tvReviewNum.setText((ToReviewedCount - studyPos) + "");
                        mDataBinding.tvCompleteNum.setText((ToStudyCount + studyPos) + "");
                    } else {
                        mDataBinding.tvLearnNum.setText((ToStudyCount - studyPos) + "");
                        mDataBinding.tvCompleteNum.setText(studyPos + "");
                    }
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        String trim;
        ImageView tvAnswer;
        RelativeLayout llOption;
        // Dispatches every click by view id; the handlers act on wordById.get(studyPos).
        switch (view.getId()) {
            case R.id.ivLearnBack:
                finish();
                break;
            case R.id.ivLearnSet:
                myModeDialog.show();
                break;
            case R.id.tvLookMean:
                mDataBinding.tvLookMean.setVisibility(View.GONE);
                mDataBinding.llShowMean.setVisibility(View.VISIBLE);
                break;
            case R.id.llNoKnow:
                clearView();
                // A word not known goes into the wrong set and into EnDataManager's error words;
                // then the next card loads, or compNewStudy runs after the last one.
                if (studyPos == CountCom) {
                    wrongList.add(wordById.get(studyPos));
                    EnDataManager.getInstance().addErrWordId(wordById.get(studyPos));
                    compNewStudy();
                } else {
                    wrongList.add(wordById.get(studyPos));
                    EnDataManager.getInstance().addErrWordId(wordById.get(studyPos));
                    studyPos++;
                    getMode1Data();
                }
                break;
            case R.id.llYesKnow:

                clearView();

                // A known word is recorded as learned and the record is saved before moving on.
                if (studyPos == CountCom) {
                    rightList.add(wordById.get(studyPos));
                    mDayLearnRec.addLearnedWordId(wordById.get(studyPos).id);
                    DayLearnRecRepo.save(mDayLearnRec);
                    compNewStudy();
                } else {
                    rightList.add(wordById.get(studyPos));
                    mDayLearnRec.addLearnedWordId(wordById.get(studyPos).id);
                    DayLearnRecRepo.save(mDayLearnRec);
                    studyPos++;
                    getMode1Data();
                }
                break;
            case R.id.ivWordColl:
                // Each mode has its own star icon, and setWordColl toggles the current word
                // through the icon that was tapped.
                setWordColl(mDataBinding.ivWordColl);
                break;
            case R.id.ivWordColl2:
                setWordColl(mDataBinding.ivWordColl2);
                break;
            case R.id.ivWordColl3:
                setWordColl(mDataBinding.ivWordColl3);
                break;
            //听单词的播放键  英式发音
            case R.id.ivPlayHear:
            case R.id.tvWord3Play:
            case R.id.tvWodeBP:

                // These three views speak the word with the British pronunciation; tvWodeAP below
                // uses the American one.
                isEn = true;
                Pronouncer.getInstance().playByEn(wordById.get(studyPos).word_name);
                break;
            //美式发音
            case R.id.tvWodeAP:
                isEn = false;
                Pronouncer.getInstance().playByAm(wordById.get(studyPos).word_name);
                break;
            case R.id.RlQueA:
                // Each option passes its panel, its mark icon and its meaning text to
                // optionIsRight.
                llOption = mDataBinding.RlQueA;
                tvAnswer = mDataBinding.ivQueA;
                trim = mDataBinding.tvQueA.getText().toString();
                optionIsRight(llOption, tvAnswer, trim);
                break;
            case R.id.RlQueB:
                llOption = mDataBinding.RlQueB;
                tvAnswer = mDataBinding.ivQueB;
                trim = mDataBinding.tvQueB.getText().toString();
                optionIsRight(llOption, tvAnswer, trim);
                break;
            case R.id.RlQueC:
                llOption = mDataBinding.RlQueC;
                tvAnswer = mDataBinding.ivQueC;
                trim = mDataBinding.tvQueC.getText().toString();
                optionIsRight(llOption, tvAnswer, trim);
                break;
            case R.id.RlQueD:
                llOption = mDataBinding.RlQueD;
                tvAnswer = mDataBinding.ivQueD;
                trim = mDataBinding.tvQueD.getText().toString();
                optionIsRight(llOption, tvAnswer, trim);
                break;
            case R.id.tvWordMode1:
                // Picking a mode resets everything through clearModeView, loads the first word and
                // shows that mode's panel; only compNewStudy reads studyKind later, so setting it
                // after the load call is enough.
                clearModeView();
                getMode1Data();
                wordMode1.setTextColor(Color.parseColor("#A38AE7"));
                mDataBinding.llMode1.setVisibility(View.VISIBLE);
                mDataBinding.llKnow.setVisibility(View.VISIBLE);
                studyKind = 0;
                break;
            case R.id.tvWordMode3:
                clearModeView();
                wordMode3.setTextColor(Color.parseColor("#A38AE7"));
                getMode3Data();
                mDataBinding.llMode3.setVisibility(View.VISIBLE);
                mDataBinding.llTips.setVisibility(View.VISIBLE);
                studyKind = 1;
                break;
            case R.id.tvWordMode2:
                clearModeView();
                wordMode2.setTextColor(Color.parseColor("#A38AE7"));
                getMode2Data();
                mDataBinding.llMode2.setVisibility(View.VISIBLE);
                mDataBinding.ivPlayHear.setVisibility(View.VISIBLE);
                studyKind = 2;
                break;
            // Shows the answer as a hint; the spelling watcher restores the default hint after
            // each checked attempt.
            case R.id.llTips:
                mDataBinding.ivTips.setImageResource(R.drawable.tsh);
                mDataBinding.tvTips.setText(rightAnswer);
                mDataBinding.tvTips.setTextSize(19);
                mDataBinding.tvTips.setTextColor(Color.parseColor("#A38AE7"));
                break;
        }
    }

    /**
     * Marks the picked option right or wrong. After 500 ms a right pick records the word as
     * learned and moves on. A wrong pick resets the option, hides the word again and replays it,
     * so the same word is asked again. Taps during those 500 ms are ignored.
     */
    private void optionIsRight(RelativeLayout llOption, ImageView tvAnswer, String trim) {
        // Ignores taps until the pending 500 ms step has run, so one word is not answered twice.
        if (isAnswering) return;
        isAnswering = true;
        // Reveals the hidden word whichever option was chosen.
        mDataBinding.tvWord2.setTextColor(Color.parseColor("#1A3458"));
        // A pick counts as right only when the option text equals rightAnswer exactly.
        if (trim.equals(rightAnswer)) {
            llOption.setBackgroundResource(R.drawable.xzk);
            tvAnswer.setImageResource(R.drawable.zqq);
            tvAnswer.setVisibility(View.VISIBLE);
            rightList.add(wordById.get(studyPos));
        } else {
            llOption.setBackgroundResource(R.drawable.neiku);
            tvAnswer.setImageResource(R.drawable.cuo);
            tvAnswer.setVisibility(View.VISIBLE);
            wrongList.add(wordById.get(studyPos));
        }
        // The Handler takes the looper of the thread it is created on, here the UI thread that
        // delivered the click, so the delayed step runs there.
        Handler handler = new Handler();
        //延迟执行命令
        handler.postDelayed(new Runnable() {
            public void run() {
                isAnswering = false;
                // A right pick is saved as learned and is followed by the next word or the end of
                // the phase; a wrong pick only restores the option, hides the word and replays it.
                if (trim.equals(rightAnswer)) {
                    mDayLearnRec.addLearnedWordId(wordById.get(studyPos).id);
                    DayLearnRecRepo.save(mDayLearnRec);
                    if (studyPos == CountCom) {
                        compNewStudy();
                    } else {
                        studyPos++;
                        getMode2Data();
                    }
                } else {
                    llOption.setBackgroundResource(R.drawable.shape_bj10_w);
                    tvAnswer.setVisibility(View.INVISIBLE);
                    mDataBinding.tvWord2.setTextColor(Color.parseColor("#00000000"));
                    isEn = true;
                    Pronouncer.getInstance().playByEn(wordById.get(studyPos).word_name);

                }
            }
        }, 500);
    }

    /**
     * Parses minutes:seconds into seconds; for example, 12:05 gives 725. The text needs a colon
     * with numbers on both sides, or parsing throws.
     */
    private int getSecond(String trim) {
        String[] split = trim.split(":");
        int minuteSeconds = Integer.parseInt(split[0]) * 60;
        int seconds = Integer.parseInt(split[1]);
        return (minuteSeconds + seconds);
    }

    private void setHearView() {
        // Returns all four options to the plain background and hides their marks.
        mDataBinding.RlQueA.setBackgroundResource(R.drawable.shape_bj10_w);
        mDataBinding.RlQueB.setBackgroundResource(R.drawable.shape_bj10_w);
        mDataBinding.RlQueC.setBackgroundResource(R.drawable.shape_bj10_w);
        mDataBinding.RlQueD.setBackgroundResource(R.drawable.shape_bj10_w);
        //选项置空
        mDataBinding.ivQueA.setVisibility(View.INVISIBLE);
        mDataBinding.ivQueB.setVisibility(View.INVISIBLE);
        mDataBinding.ivQueC.setVisibility(View.INVISIBLE);
        mDataBinding.ivQueD.setVisibility(View.INVISIBLE);

    }

    private void setWordColl(ImageView ivWordColl) {
        // isColl mirrors the star state of the current word, which is read when each card is
        // shown; a tap flips both the stored star and the icon.
        if (isColl) {
            isColl = false;
            EnDataManager.getInstance().unStarWord(wordById.get(studyPos));
            ivWordColl.setImageResource(R.drawable.sc_2);

        } else {
            isColl = true;
            EnDataManager.getInstance().starWord(wordById.get(studyPos));
            ivWordColl.setImageResource(R.drawable.scc);
        }

    }

    @Override
    public void initData() {
        // The Handler must exist before startTime and stopTime use it.
        mHandler = new Handler();
        // Posts the clock task at once; each tick adds a second and reposts itself.
        startTime();
        isStartReview = false;

        // Capped at the number of today's word ids, fewer than the daily count near the end of the words.
        ToStudyCount = Math.min(EnDataManager.getInstance().getEverydayCount(), EnDataManager.getInstance().getTodayLearnRec().getValue().getNeedLearnWordIdList().size());
        // ReviewNum is stored as text, so a value that is not a number throws here. It is capped
        // at the number of error words, all that loadErr can give.
        ToReviewedCount = Math.min(Integer.parseInt(SPUtil.getString(mContext, "ReviewNum", "0")), EnDataManager.getInstance().getErrWordIdList().size());
        mDataBinding.tvLearnNum.setText(ToStudyCount + "");
        mDataBinding.tvReviewNum.setText(ToReviewedCount + "");

        mDataBinding.tvCompleteNum.setText("0");

        // Review words are loaded once here, before any phase starts.
        listReEnWord = EnWordLoader.loadErr(0, ToReviewedCount);

        // The new-word phase ends at index ToStudyCount - 1; for example, 12 words end at 11.
        CountCom = ToStudyCount - 1;
        studyKind = 0;

        // Every session starts in the card mode.
        getMode1Data();

        // One watcher serves every spelling word, because rightAnswer and studyPos are read at the
        // time of each change.
        mDataBinding.etSpell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke tells the adapter how many cells to fill and with what text; an
                // empty field refreshes only the first cell.
                String input = mDataBinding.etSpell.getText().toString();
                if (!input.isEmpty()) {

                    spellAdapter.maxVisibleIndex = input.length() - 1;
                    spellAdapter.spellText = input;
                    spellAdapter.notifyDataSetChanged();
                } else {
                    spellAdapter.spellText = "";
                    spellAdapter.notifyItemChanged(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String rightText = mDataBinding.etSpell.getText().toString();

                // Checks only when the input is as long as the answer: with apple, typing appl
                // waits, while apply triggers a check.
                if (rightText.length() == rightAnswer.length()) {
                    // Lets the adapter mark the mismatched letters during the 500 ms before the
                    // result is applied.
                    spellAdapter.highlightMismatch = true;
                    spellAdapter.notifyDataSetChanged();
                    Handler handler = new Handler();
                    //延迟执行命令
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // On a right answer, the word is saved as learned, the input and
                            // adapter state are cleared, and the next word or the end of the phase
                            // follows. The setText call reruns this watcher with empty text, which
                            // checks nothing because the length no longer matches.
                            if (rightText.equals(rightAnswer)) {
                                mDayLearnRec.addLearnedWordId(wordById.get(studyPos).id);
                                DayLearnRecRepo.save(mDayLearnRec);
                                if (studyPos == CountCom) {
                                    rightList.add(wordById.get(studyPos));
                                    mDataBinding.etSpell.setText("");
                                    spellAdapter.maxVisibleIndex = 0;
                                    spellAdapter.spellText = "";
                                    spellAdapter.highlightMismatch = false;
                                    compNewStudy();
                                } else {
                                    rightList.add(wordById.get(studyPos));
                                    mDataBinding.etSpell.setText("");
                                    spellAdapter.maxVisibleIndex = 0;
                                    spellAdapter.spellText = "";
                                    spellAdapter.highlightMismatch = false;
                                    studyPos++;
                                    getMode3Data();
                                }
                            } else {
                                // On a wrong answer, the word goes into the wrong set and the
                                // input is cleared for another try at the same word.
                                wrongList.add(wordById.get(studyPos));
                                mDataBinding.etSpell.setText("");
                                spellAdapter.maxVisibleIndex = 0;
                                spellAdapter.spellText = "";
                                spellAdapter.highlightMismatch = false;
                                spellAdapter.notifyDataSetChanged();
                            }
                            // The hint returns to its default look after every checked attempt,
                            // right or wrong.
                            mDataBinding.ivTips.setImageResource(R.drawable.wts);
                            mDataBinding.tvTips.setText("提示");
                            mDataBinding.tvTips.setTextSize(16);
                            mDataBinding.tvTips.setTextColor(Color.parseColor("#8291A3"));
                        }
                    }, 500);
                }
            }
        });
    }

    private void closeKeyBoard() {
        // Hides the keyboard for the focused view and then finishes the activity; onPause relies
        // on this to end the screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        finish();


    }


    /**
     * Ticks once a second by adding 1000 ms, showing the time and reposting itself; the first tick
     * runs right after startTime, so the display starts at one second.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            studyTime += 1000;
            mDataBinding.tvLearnTime.setText(TimeUtil.getMmss(studyTime));
            mHandler.postDelayed(this, 1000);
        }
    };

    private void stopTime() {
        // Removing the callback breaks the chain of reposts.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

}
