/*
 * Records speech, recognizes it and translates the recognized text between two chosen languages.
 * Tapping ivVoiceStart asks for the record permission, records to a PCM file and runs a wave
 * animation. Tapping it again stops the recorder, whose state listener then calls startRecognize;
 * that stores the joined text in desStr and calls translate, which fills tvTranResult. leftLanCode
 * is the source and rightLanCode the target, chosen in a bottom dialog whose list selection writes
 * to the side that isLeft names. Leaving with a non-empty desStr appends a record to the JSON list
 * kept under the "PhotoTran" preference key before HomeActivity opens.
 */
package flc.ast.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.media.recorder.RawAudioRecorder;
import com.stark.speechrec.lib.ShortSpeechRecognizer;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.bean.MyLangBean;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.ActivityVoiceTranBinding;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import lang.LanCodeUtil;

import util.DateUtil;
import util.ClipboardUtil;
import util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import translate.TranslateManager;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class VoiceTranActivity extends BaseAc<ActivityVoiceTranBinding> {

    /**
     * Which side the language dialog edits: 0 for leftLanCode, the source, and 1 for rightLanCode,
     * the target. Tapping tvLeftTx or tvRightTx sets it.
     */
    private int isLeft;
    private Dialog myLanguageDialog;
    private TextView tvLeftLang, tvRightLang;
    private LanguageAdapter languageAdapter;
    /**
     * Index in languageAdapter of the item shown as selected. onItemClickCallback clears this item
     * before marking the tapped one, so list taps leave one item enabled at a time.
     */
    private int posLang;
    private LanCode leftLanCode;
    private LanCode rightLanCode;
    private Handler mHandler;
    /**
     * Created only once the record permission is granted, so it stays null until the first
     * recording starts.
     */
    private AnimatorSet animatorSet;
    /**
     * Recognized source text. It starts empty and is only replaced by non-empty recognition
     * output, so a non-empty value means there is text to translate and to save on exit.
     */
    private String desStr;

    private ShortSpeechRecognizer mSpeechRecognizer;

    public VoiceTranActivity() {
        // Starting desStr as an empty string lets the isEmpty checks in onBackPressed and
        // onClickCallback run without a null check.
        desStr = "";
        mHandler = new Handler(Looper.getMainLooper());
    }

    private Runnable taskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mSpeechRecognizer.getRecDuration();
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * True while the screen shows a recording as running. ivVoiceStart toggles it, and it is set
     * before the permission result arrives.
     */
    public boolean isStart = false;

    @Override
    public int onCreate() {
        return R.layout.activity_voice_tran;
    }

    @Override
    public void initView() {
        mDataBinding.tvLeftTx.setOnClickListener(this);
        mDataBinding.tvRightTx.setOnClickListener(this);
        mDataBinding.ivChangeRL.setOnClickListener(this);
        mDataBinding.ivTranBack.setOnClickListener(this);
        mDataBinding.rlCopy.setOnClickListener(this);
        mDataBinding.ivVoiceStart.setOnClickListener(this);
        LanguageDialog();
    }

    @Override
    public void initData() {
        List<LanCode> lanCodes = LanCodeUtil.getLanCodes();
        List<MyLangBean> myLangBeans = new ArrayList<>();
        for (int i = 0; i < lanCodes.size(); i++) {
            MyLangBean myLangBean = new MyLangBean(lanCodes.get(i), false);
            myLangBeans.add(myLangBean);
        }
        // Both start at 0: the first list item is highlighted and the dialog edits the left side
        // first.
        posLang = 0;
        isLeft = 0;
        languageAdapter.setList(myLangBeans);
        languageAdapter.getItem(posLang).enabled = true;
        languageAdapter.notifyItemChanged(posLang);
        // Needs at least two language codes: index 1 starts as the source and index 0 as the
        // target.
        leftLanCode = lanCodes.get(1);
        mDataBinding.tvLeftTx.setText(leftLanCode.getName());
        rightLanCode = lanCodes.get(0);
        mDataBinding.tvRightTx.setText(rightLanCode.getName());

        mSpeechRecognizer = ShortSpeechRecognizer.getInstance();
        // Recognition starts when the recorder reports that it has stopped, so stopping the
        // recording is what leads to startRecognize.
        mSpeechRecognizer.setStateListener(new RawAudioRecorder.StateListener() {
            @Override
            public void onStateChanged(boolean recording) {
                if (!recording) startRecognize();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the highlight from the old posLang item to the tapped one, then writes the tapped
        // code and its name to the side isLeft names. The main screen labels change only when
        // ivConfirmLang is tapped.
        languageAdapter.getItem(posLang).enabled = false;
        languageAdapter.notifyItemChanged(posLang);
        posLang = position;
        languageAdapter.getItem(posLang).enabled = true;
        languageAdapter.notifyItemChanged(position);
        if (isLeft == 0) {
            tvLeftLang.setText(languageAdapter.getItem(position).getLanCode().getName());
            leftLanCode = languageAdapter.getItem(position).getLanCode();
        } else {
            tvRightLang.setText(languageAdapter.getItem(position).getLanCode().getName());
            rightLanCode = languageAdapter.getItem(position).getLanCode();
        }
    }

    /**
     * 语言列表对话框
     */
    private void LanguageDialog() {
        myLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_language, null);
        myLanguageDialog.setContentView(inflate);
        // Because the dialog is not cancelable, it closes through ivConfirmLang, which dismisses
        // it.
        myLanguageDialog.setCancelable(false);
        Window window = myLanguageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A factor of 1.0 makes the dialog as wide as the screen, e.g. 1080 px wide on a 1080 px
        // display.
        attributes.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(attributes);

        tvLeftLang = inflate.findViewById(R.id.tvLeftLang);
        tvRightLang = inflate.findViewById(R.id.tvRightLang);
        ImageView ivConfirmLang = inflate.findViewById(R.id.ivConfirmLang);
        ImageView ivChangeLang = inflate.findViewById(R.id.ivChangeLang);
        StkRecycleView srLangList = inflate.findViewById(R.id.srLangList);
        srLangList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        languageAdapter = new LanguageAdapter();
        srLangList.setAdapter(languageAdapter);
        // Item taps and both dialog buttons go to this activity's onItemClickCallback and
        // onClickCallback.
        languageAdapter.setOnItemClickListener(this);

        ivConfirmLang.setOnClickListener(this);
        ivChangeLang.setOnClickListener(this);
    }

    /*
    * 保存翻译记录
    * */
    private void SaveTran() {
        // The record holds the current timestamp, the recognized text, the translation shown on
        // screen and both language codes.
        String translate = mDataBinding.tvTranResult.getText().toString();
        List<PhotoTranBean> newT = new ArrayList<>();
        PhotoTranBean beanc = new PhotoTranBean(DateUtil.getNowString(), "", desStr, translate, leftLanCode, rightLanCode, false, false, 3);
        newT.add(beanc);
        String string = SPUtil.getString(mContext, "PhotoTran", "");
        String nwJL = "";
        // An empty preference value, or a parse that gives null or an empty list, starts a new
        // one-item list. Otherwise the new record goes at the end, e.g. a stored list of 2 becomes
        // 3.
        if (!TextUtils.isEmpty(string)) {
            List<PhotoTranBean> historyList = JsonUtil.fromJson(string, new TypeToken<List<PhotoTranBean>>() {

            }.getType());
            if (historyList != null && !historyList.isEmpty()) {
                historyList.addAll(newT);
                nwJL = JsonUtil.toJson(historyList);
            } else {
                nwJL = JsonUtil.toJson(newT);
            }
        } else {
            nwJL = JsonUtil.toJson(newT);
        }
        SPUtil.putString(mContext, "PhotoTran", nwJL);
        // HomeActivity opens after the write on both exit paths that call this method.
        startActivity(HomeActivity.class);
    }

    /**
     * 开始录音动画
     */
    private void startAn() {
        animatorSet = new AnimatorSet();
        // waveRun1 slides left by the width of layoutWave while waveRun2 slides from that width
        // back to 0. If layoutWave has not been laid out, its width is 0 and neither view moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDataBinding.waveRun1, "translationX", 0F, -mDataBinding.layoutWave.getWidth());
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mDataBinding.waveRun2, "translationX", mDataBinding.layoutWave.getWidth(), 0F);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.playTogether(animator, animator1);
        animatorSet.start();
    }

    private void startRecAudio () {
        StkPermissionHelper.permission(
                Manifest.permission.RECORD_AUDIO,
                "stark.permission.ACCESS_IMAGE_VIDEO"
        ).reqPermissionDesc(getString(R.string.get_record_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                // The recognizer records raw PCM to this path, and startRecognize later reads it
                // back through getRecFilePath.
                String recFilePath = FileUtil.generateFilePathByName("stt","stt.pcm");
                mSpeechRecognizer.startRecAudio(recFilePath);
                // The animation starts only when the permission is granted, so a refused
                // permission leaves animatorSet null.
                startAn();
            }
        }).request();
    }

    public final void startRecognize(){
        // The progress dialog stays up until the callback, which dismisses it before taking any
        // branch.
        showDialog(getString(R.string.identify_ing));
        mSpeechRecognizer.startRecognize(this, mSpeechRecognizer.getRecFilePath(), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                ShortSpeechRecRet result = (ShortSpeechRecRet) obj;
                dismissDialog();
                // A missing result or a missing fragment array shows the service message and
                // leaves desStr and the translation unchanged.
                if (result == null || result.result == null) {
                    ToastUtils.showShort(msg);
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Fragments are joined without separators, e.g. ["good ", "morning"] gives "good
                // morning".
                for (String s : result.result) {
                    sb.append(s);
                }
                // An empty join keeps the previous desStr, so an earlier recognition is still what
                // gets saved or retranslated.
                if(TextUtils.isEmpty(sb.toString())){
                    ToastUtils.showShort(R.string.voice_no_get_word);
                }else {
                    desStr = sb.toString();
                    translate();
                }
            }
        });
    }

    private void stopRecAudio() {
        mSpeechRecognizer.stopRecAudio();
    }

    /*
     * 翻译
     * */
    private void translate() {
        // No request is sent without source text or a target code. leftLanCode is passed as the
        // source language.
        if (TextUtils.isEmpty(desStr) || rightLanCode == null)
            return;
        showDialog(getString(R.string.tran_ing));
        TranslateManager.getInstance().translate(this, desStr, leftLanCode, rightLanCode, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                TranslateRet ret = (TranslateRet) obj;
                dismissDialog();
                // On success tvTranResult shows the result. A failure or a null result shows msg
                // instead and leaves tvTranResult unchanged.
                if (success) {
                    if (ret != null) {
                        String result = ret.getResult();
                        mDataBinding.tvTranResult.setText(result);
                        return;
                    }
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows the same exit rule as ivTranBack: save when there is recognized text, otherwise
        // just open HomeActivity.
        if (!desStr.isEmpty()) {
            SaveTran();
        } else {
            startActivity(HomeActivity.class);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTranBack:
                if (!desStr.isEmpty()) {
                    SaveTran();
                } else {
                    startActivity(HomeActivity.class);
                }
                break;
            case R.id.tvLeftTx:
                isLeft = 0;
                // The side being edited gets the first color and the other side the second, so the
                // dialog shows which label a list tap will change.
                tvLeftLang.setTextColor(Color.parseColor("#A38AE7"));
                tvRightLang.setTextColor(Color.parseColor("#1A3458"));
                myLanguageDialog.show();
                break;
            case R.id.tvRightTx:
                isLeft = 1;
                tvLeftLang.setTextColor(Color.parseColor("#1A3458"));
                tvRightLang.setTextColor(Color.parseColor("#A38AE7"));
                myLanguageDialog.show();
                break;
            case R.id.ivChangeLang:
                // Swaps only inside the dialog. The main screen labels follow when ivConfirmLang
                // copies the dialog labels across.
                tvLeftLang.setText(rightLanCode.getName());
                tvRightLang.setText(leftLanCode.getName());
                LanCode la = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = la;
                break;
            case R.id.ivConfirmLang:
                // Copies the dialog labels to the main screen, then retranslates any existing text
                // with the new language pair.
                mDataBinding.tvLeftTx.setText(tvLeftLang.getText().toString());
                mDataBinding.tvRightTx.setText(tvRightLang.getText().toString());
                if (!desStr.isEmpty()) {
                    translate();
                }
                myLanguageDialog.dismiss();
                break;
            // Swaps the main screen and dialog labels and the codes, then retranslates any
            // existing text.
            case R.id.ivChangeRL:
                mDataBinding.tvLeftTx.setText(rightLanCode.getName());
                mDataBinding.tvRightTx.setText(leftLanCode.getName());
                tvLeftLang.setText(rightLanCode.getName());
                tvRightLang.setText(leftLanCode.getName());
                LanCode l = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = l;
                if (!desStr.isEmpty()) {
                    translate();
                }
                break;
            case R.id.rlCopy:
                String dataStrT = mDataBinding.tvTranResult.getText().toString();
                // With no result, this shows a hint and returns without touching the clipboard.
                if (TextUtils.isEmpty(dataStrT)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                    return;
                }
                ClipboardUtil.copyText(dataStrT);
                ToastUtils.showShort(R.string.copy_suc);
                break;
            case R.id.ivVoiceStart:
                // Stopping here fires the recorder's state listener, which starts recognition of
                // the file just recorded.
                if (isStart){
                    stopRecAudio();
                    isStart = false;
                    mDataBinding.waveIdle.setVisibility(View.VISIBLE);
                    mDataBinding.waveRun1.setVisibility(View.GONE);
                    mDataBinding.waveRun2.setVisibility(View.GONE);
                    mDataBinding.tvVoiceTip.setText(getString(R.string.StartSpeaking));
                    // 未获得录音权限时动画尚未创建
                    if (animatorSet != null) {
                        animatorSet.end();
                    }
                }else {
                    // The views switch and isStart flips before the permission result, so a denied
                    // request leaves the running state on screen until the next tap.
                    mDataBinding.waveIdle.setVisibility(View.GONE);
                    mDataBinding.waveRun1.setVisibility(View.VISIBLE);
                    mDataBinding.waveRun2.setVisibility(View.VISIBLE);
                    isStart = true;
                    mDataBinding.tvVoiceTip.setText(R.string.StartSpeaking2);
                    startRecAudio();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a recording still running when the screen closes, without recognizing it on the
        // closed screen, and ends its animation. It also drops every pending callback on
        // mHandler, including taskUpdateTime.
        mSpeechRecognizer.setStateListener(null);
        mSpeechRecognizer.stopRecAudio();
        if (animatorSet != null) {
            animatorSet.end();
        }
        mHandler.removeCallbacksAndMessages(null);
    }
}
