/*
 * Shows one saved photo-translation record and lets the user re-translate it, copy or speak the
 * result, and mark it collected, writing changes back to history on exit. The record comes in
 * through the static TranBean. initView wires the click listeners, starts the TTS engine and
 * builds the language dialog, which is the only place tvLeftLang, tvRightLang and languageAdapter
 * are assigned; initData then fills the screen from TranBean and uses those views, so initView
 * must run first. Picks in the dialog change leftLanCode and rightLanCode, and confirming or
 * swapping re-translates the stored original text desStr. Leaving through the back icon or the
 * back key calls ModifyTran, which rewrites the matching entry in the "PhotoTran" preference list;
 * the star appends a copy to "CollectTran".
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;

import callback.ResultCallback;
import flc.ast.BaseAc;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.bean.MyLangBean;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.ActivityHisPhotoBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;
import lang.LanCodeUtil;

import util.ClipboardUtil;
import util.JsonUtil;

import translate.TranslateManager;

import stark.common.basic.tts.TtSpeaker;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

//拍照翻译的历史后的翻译结果界面
public class HisPhotoActivity extends BaseAc<ActivityHisPhotoBinding> {

    /**
     * Record to display; being static, it is shared by all instances and outlives this activity.
     * initData returns early when it is null, leaving the screen unfilled.
     */
    public static PhotoTranBean TranBean;
    //tts
    private TtSpeaker myTTS;
    //当前是中文播放
    private boolean isCnSpeak=true;
    //是否收藏
    private boolean isColl=false;
    /**
     * Current source language; it starts as the record's language and changes through the dialog
     * or the swap buttons, and translate, SaveCollectTran and ModifyTran all read it.
     */
    private LanCode leftLanCode;
    /**
     * Current target language; translate does nothing while it is null.
     */
    private LanCode rightLanCode;
    /**
     * Original text of the record; every re-translation starts from it, and it is written back
     * unchanged as leftText.
     */
    private String desStr="";
    //是不是正在翻译
    private boolean isTran=false;

    /**
     * Adapter row currently highlighted; onItemClickCallback clears this row before marking the
     * new one.
     */
    private int posLang;
    /**
     * Set by tapping the left or right language label on the main screen, and decides which of
     * leftLanCode or rightLanCode a row tap in the dialog replaces.
     */
    private int isLeft;//0是左，1是右
    /**
     * Dialog labels showing the pending pair; null until LanguageDialog runs.
     */
    private TextView tvLeftLang;
    private TextView tvRightLang;
    /**
     * Built once in LanguageDialog and reused by show and dismiss.
     */
    private Dialog myLanguageDialog;
    private LanguageAdapter languageAdapter;

    //修改历史翻译的结果
    private void ModifyTran(){
        // Taken from the screen rather than from TranBean so that a re-translation done here is
        // what gets saved.
        String tranResult = mDataBinding.tvTranResultHis2.getText().toString();
        String his = SPUtil.getString(mContext, "PhotoTran", "");
        // Without stored history there is nothing to update, so the screen just closes.
        if (TextUtils.isEmpty(his)) {
            finish();
            return;
        }
        List<PhotoTranBean> hisOld = JsonUtil.fromJson(his, new TypeToken<List<PhotoTranBean>>(){}.getType());
        if (hisOld!=null && !hisOld.isEmpty()){
            for (PhotoTranBean bean : hisOld) {
                // Entries are matched by id; a record with no match leaves the list as it was, but
                // the list is still rewritten below.
                if (bean.getId().equals(TranBean.getId())){
                    // leftText keeps the original text; rightText takes whatever the result view
                    // shows now, which may be a re-translation.
                    bean.leftText=desStr;
                    bean.rightText=tranResult;
                    bean.leftLanCode= leftLanCode;
                    bean.rightLanCode= rightLanCode;
                    bean.collected=isColl;
                }
            }
        }
        String hisJson = JsonUtil.toJson(hisOld);
        // Overwrites the whole stored list with the updated one before the activity closes.
        SPUtil.putString(mContext, "PhotoTran", hisJson);
        finish();
    }

    //收藏翻译结果
    private void SaveCollectTran(){
        String tranResult = mDataBinding.tvTranResultHis2.getText().toString();
        List<PhotoTranBean> tran =new ArrayList<>();
        // The collected copy keeps the history entry's id and image path but takes the current
        // original text, displayed result and language pair.
        PhotoTranBean TextTranBean = new PhotoTranBean(TranBean.getId(), TranBean.imagePath, desStr, tranResult, leftLanCode, rightLanCode, false, isColl, 2);
        tran.add(TextTranBean);

        String ret = SPUtil.getString(mContext, "CollectTran", "");
        // Appends to the stored collection; when nothing is stored or the stored list is empty,
        // the collection becomes this one record.
        if (!TextUtils.isEmpty(ret)) {
            List<PhotoTranBean> oldList = JsonUtil.fromJson(ret, new TypeToken<List<PhotoTranBean>>(){}.getType());
            if (oldList!=null && !oldList.isEmpty()){
                //在写入旧的
                oldList.addAll(tran);
                ret=JsonUtil.toJson(oldList);
            }else { //旧的无数据
                ret=JsonUtil.toJson(tran);
            }
        }else {//读不到数据，是第一次存
            ret=JsonUtil.toJson(tran);
        }
        // Written on every call; onClickCallback only calls this when the record was not yet
        // collected, so one tap adds one entry.
        SPUtil.putString(mContext, "CollectTran", ret);
    }


    //初始化界面
    @Override
    public void initData() {
        if (TranBean ==null){
            return;
        }
        // The result view starts with the saved result; translate may replace it later.
        mDataBinding.tvTranResultHis2.setText(TranBean.rightText);//翻译结果
        Glide.with(mContext).load(TranBean.imagePath).into(mDataBinding.ivPhotoHis2);//图片
        leftLanCode = TranBean.leftLanCode;
        rightLanCode= TranBean.rightLanCode;
        // Both the main labels and the dialog labels start from the record's pair.
        mDataBinding.tvLeftTxHis2.setText(leftLanCode.getName());
        mDataBinding.tvRightTxHis2.setText(rightLanCode.getName());
        tvLeftLang.setText(leftLanCode.getName());
        tvRightLang.setText(rightLanCode.getName());
        //初始化收藏UI
        isColl=TranBean.collected;
        // Star icon shows the saved collected state.
        mDataBinding.ivTranCollHis2.setImageResource(isColl ? R.drawable.scc : R.drawable.sc_2);
        desStr=TranBean.leftText;//原文

        //语言
        List<LanCode> allLang = LanCodeUtil.getLanCodes();
        List<MyLangBean> lang=new ArrayList<>();
        // Every language starts unhighlighted; then only row 0 is enabled. This assumes
        // getLanCodes returns at least one language.
        for (int i = 0; i < allLang.size(); i++) {
            MyLangBean myLangBean = new MyLangBean(allLang.get(i), false);
            lang.add(myLangBean);
        }
        // Selection always starts on row 0 and on the left side, whatever the record's languages
        // are.
        posLang=0;
        isLeft=0;//默认从左边开始
        languageAdapter.setList(lang);
        languageAdapter.getItem(posLang).enabled=true;
        languageAdapter.notifyItemChanged(posLang);

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                       @NonNull View view, int position) {
        // Clears the old row and marks the tapped one; tapping the highlighted row clears it and
        // marks it again, so it stays highlighted.
        languageAdapter.getItem(posLang).enabled=false;//取消久的
        languageAdapter.notifyItemChanged(posLang);
        posLang=position;//新的
        languageAdapter.getItem(position).enabled=true;
        languageAdapter.notifyItemChanged(position);
        //设置左右
        if (isLeft == 0) {
            tvLeftLang.setText(languageAdapter.getItem(position).getLanCode().getName());
            leftLanCode = languageAdapter.getItem(position).getLanCode();
        } else {
            tvRightLang.setText(languageAdapter.getItem(position).getLanCode().getName());
            rightLanCode = languageAdapter.getItem(position).getLanCode();
        }
    }

    //语言Dialog
    private void LanguageDialog(){
        myLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_my_language, null);
        myLanguageDialog.setContentView(view);
        // With cancel disabled, the back key does not close the dialog; the confirm button
        // dismisses it.
        myLanguageDialog.setCancelable(false);
        Window window = myLanguageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width, e.g. 1080 px wide gives a dialog 1080 px wide, anchored to the
        // bottom.
        lp.width = (int) (outMetrics.widthPixels * 1.0);
        window.setAttributes(lp);

        tvLeftLang=view.findViewById(R.id.tvLeftLang);
        tvRightLang=view.findViewById(R.id.tvRightLang);
        ImageView ivConfirmLang=view.findViewById(R.id.ivConfirmLang);
        ImageView ivChangeLang=view.findViewById(R.id.ivChangeLang);
        //lang
        StkRecycleView srLangList=view.findViewById(R.id.srLangList);
        srLangList.setLayoutManager(new LinearLayoutManager(mContext, 
                RecyclerView.VERTICAL, false));
        languageAdapter=new LanguageAdapter();
        srLangList.setAdapter(languageAdapter);
        // Row taps and both dialog buttons are routed to this activity's onItemClickCallback and
        // onClickCallback.
        languageAdapter.setOnItemClickListener(this);
        //click
        ivConfirmLang.setOnClickListener(this);
        ivChangeLang.setOnClickListener(this);
    }

    /**
     * 初始化myTTS
     */
    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.IInitListener() {
            @Override
            public void onInit(boolean isSuc, TextToSpeech tts) {
                // Chinese at normal pitch and rate on success; if the locale lacks data or is
                // unsupported, isCnSpeak turns false and the play button shows a toast instead. A
                // failed init leaves isCnSpeak at its initial true.
                if (isSuc) {
                    //默认设定语言为中文
                    isCnSpeak=true;
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);
                    int result = tts.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        //不支持中文
                        isCnSpeak=false;
                    }
                }
            }
        });
    }

    //翻译
    private void translate(String tran){
        // Requires non-empty text and a target language; otherwise nothing happens and no progress
        // dialog appears.
        if ((!TextUtils.isEmpty(tran)) && rightLanCode!=null){
            showDialog(getString(R.string.tran_ing));
            TranslateManager.getInstance().translate(this, tran, leftLanCode, rightLanCode, new ResultCallback() {
                @Override
                public void onResult(boolean isSuc, String msg, @Nullable Object extra) {
                    // A null extra means failure, and msg is shown; a result replaces the
                    // displayed text but is stored only when ModifyTran runs.
                    TranslateRet ret = (TranslateRet) extra;
                    dismissDialog();
                    if (ret != null) {
                        String res = ret.getResult();
                        mDataBinding.tvTranResultHis2.setText(res);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            });
        }
    }
    
    //初始化View
    @Override
    public void initView() {
        mDataBinding.tvLeftTxHis2.setOnClickListener(this);
        mDataBinding.tvRightTxHis2.setOnClickListener(this);
        mDataBinding.ivChangeRLHis2.setOnClickListener(this);
        mDataBinding.ivHis2Back.setOnClickListener(this);
        mDataBinding.ivTranCollHis2.setOnClickListener(this);
        mDataBinding.ivPlayTextHis2.setOnClickListener(this);
        mDataBinding.rlCopyHis2.setOnClickListener(this);
        initMyTTS();
        LanguageDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_his_photo;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops speech when the screen is hidden; the engine is released only on destroy.
        myTTS.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myTTS.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has started closing the screen; the preference
        // write in ModifyTran still happens synchronously here.
        ModifyTran();
    }

    /**
     * @param view 点击事件
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivChangeRLHis2://语言颠倒
                // Swaps the main pair and the dialog's labels, and re-translates the original text
                // into the new target.
                mDataBinding.tvLeftTxHis2.setText(rightLanCode.getName());
                mDataBinding.tvRightTxHis2.setText(leftLanCode.getName());
                tvLeftLang.setText(rightLanCode.getName());
                tvRightLang.setText(leftLanCode.getName());
                LanCode tempCode = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = tempCode;
                //重新翻译
                translate(desStr);
                break;

            case R.id.ivHis2Back://保存了再结束
                ModifyTran();
                break;

            case R.id.rlCopyHis2://复制
                String canCopy = mDataBinding.tvTranResultHis2.getText().toString();
                if (TextUtils.isEmpty(canCopy)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtil.copyText(canCopy);
                ToastUtils.showShort(R.string.copy_suc);
                break;

            case R.id.ivTranCollHis2://收藏
                // Only a not-yet-collected record can be collected; a second tap does nothing, and
                // there is no uncollect here.
                if (!isColl){//没有收藏这个翻译就收藏
                    isColl=true;
                    mDataBinding.ivTranCollHis2.setImageResource(R.drawable.scc);
                    SaveCollectTran();//收藏这个图片翻译的结果
                }
                break;

            case R.id.ivPlayTextHis2://播放
                if (!isCnSpeak){
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                }else {
                    // Speaks whatever the result view shows, including a fresh re-translation;
                    // empty text is ignored.
                    String trVoice = mDataBinding.tvTranResultHis2.getText().toString();
                    if (TextUtils.isEmpty(trVoice)){
                        return;
                    }
                    myTTS.speak(trVoice);
                }
                break;

            case R.id.tvLeftTxHis2: //SelectLang
                isLeft=0;//默认从左开始
                // Accent color on the left label and plain color on the right shows which side a
                // row tap will change.
                tvLeftLang.setTextColor(Color.parseColor("#A38AE7"));
                tvRightLang.setTextColor(Color.parseColor("#1A3458"));
                myLanguageDialog.show();
                break;
                
            case R.id.ivConfirmLang://CONFIRM
                // Copies the pending pair to the main labels and re-translates desStr with
                // leftLanCode and rightLanCode, which the row taps have already updated.
                mDataBinding.tvLeftTxHis2.setText(tvLeftLang.getText().toString());
                mDataBinding.tvRightTxHis2.setText(tvRightLang.getText().toString());
                translate(desStr);
                myLanguageDialog.dismiss();
                break;
                
            case R.id.ivChangeLang://左右更换
                // Swaps only inside the dialog without re-translating; the main labels and the
                // translation follow when confirm is pressed.
                tvLeftLang.setText(rightLanCode.getName());
                tvRightLang.setText(leftLanCode.getName());
                LanCode temp = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = temp;
                break;
                
            case R.id.tvRightTxHis2://SelectLang
                // Same as the left label, with the colors reversed so the right side is edited.
                isLeft=1;
                tvLeftLang.setTextColor(Color.parseColor("#1A3458"));
                tvRightLang.setTextColor(Color.parseColor("#A38AE7"));
                myLanguageDialog.show();
                break;
        }
    }

}
