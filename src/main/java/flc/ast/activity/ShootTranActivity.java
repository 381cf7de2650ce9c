/*
 * Runs OCR on the bitmap handed over in the static myBitmap and joins the recognised lines into
 * one source string. It then translates that string twice, from an auto-detected source language
 * into a left and a right target language. A bottom dialog with a language list changes the target
 * of whichever side was tapped, and confirming translates both sides again. The results can be
 * swapped, spoken with Chinese text-to-speech, copied, and appended as JSON records to a
 * collection list or a history list in shared preferences. initData uses the adapter that initView
 * builds, so initView has to run first.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qao.sheng.R;
import com.stark.imgocr.api.bean.OcrRetBean;
import com.stark.imgocr.api.OcrApi;
import com.stark.imgocr.api.OcrCallback;
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrTask;

import callback.ResultCallback;
import flc.ast.BaseAc;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.bean.MyLangBean;
import flc.ast.bean.PhotoTranBean;
import flc.ast.databinding.ActivityShootTranBinding;
import lang.LanCodeUtil;
import ocr.ImgOcrEntry;
import com.google.gson.reflect.TypeToken;
import translate.TranslateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import util.ClipboardUtil;
import util.DateUtil;
import util.JsonUtil;

import stark.common.basic.tts.TtSpeaker;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class ShootTranActivity extends BaseAc<ActivityShootTranBinding> {
    /**
     * Joined OCR text and the only input for both translations; while it is empty, translateLeft
     * and translateRight return at once.
     */
    private String desStr = "";
    private LanCode leftLanCode;  // 左边翻译语言参数
    private LanCode rightLanCode; // 右边翻译语言参数
    private Dialog myLanguageDialog;
    private TextView tvLeftLang, tvRightLang;
    private LanguageAdapter languageAdapter;
    /**
     * isLeft is 0 while the dialog edits the left language and 1 for the right; posLang is the
     * adapter index currently highlighted.
     */
    private int isLeft, posLang;
    private TtSpeaker myTTS;
    /**
     * Cleared by the text-to-speech init when Chinese is unavailable; it then blocks playback.
     */
    private boolean isCnSpeak = true;
    /**
     * isTran turns true after a left translation succeeds and decides whether leaving saves a
     * history record; isColl stops a second collect on the same screen.
     */
    private boolean isTran = false, isColl = false;
    /**
     * Static handoff fields that ShootFinishActivity fills before it starts this screen.
     */
    public static Bitmap myBitmap;
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_tran;
    }

    @Override
    public void onStop() {
        super.onStop();
        myTTS.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myTTS.release();
    }

    @Override
    public void initData() {
        isColl = false;
        mDataBinding.ivTranCollect.setImageResource(R.drawable.sc_2);
        // Each language is wrapped as unselected; the list needs at least two entries because
        // indices 0 and 1 are read below.
        List<LanCode> mList = LanCodeUtil.getLanCodes();
        List<MyLangBean> myLanList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            myLanList.add(new MyLangBean(mList.get(i), false));
        }
        posLang = 0;
        isLeft = 0;
        languageAdapter.setList(myLanList);
        // The highlight starts on index 0, while the left side defaults to index 1 and the right
        // side to index 0.
        languageAdapter.getItem(posLang).enabled = true;
        languageAdapter.notifyItemChanged(posLang);
        leftLanCode = mList.get(1);
        mDataBinding.tvLeftTx.setText(leftLanCode.getName());
        rightLanCode = mList.get(0);
        mDataBinding.tvRightTx.setText(rightLanCode.getName());

        // Without a handed-over bitmap nothing is recognised and both result views stay empty.
        if (myBitmap == null) return;

        identifyWord(myBitmap);
    }

    @Override
    public void initView() {
        mDataBinding.tvLeftTx.setOnClickListener(this);
        mDataBinding.tvRightTx.setOnClickListener(this);
        mDataBinding.ivChangeRL.setOnClickListener(this);
        mDataBinding.ivTranBack.setOnClickListener(this);
        mDataBinding.ivTranCollect.setOnClickListener(this);
        mDataBinding.ivPlayText.setOnClickListener(this);
        mDataBinding.rlCopy.setOnClickListener(this);
        AssertUtil.assertForEmpty("YOUR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_APP_SECRET", "The param appSecret can not be empty.");
        OcrConfig ocrConfig = new OcrConfig(1, "YOUR_API_KEY", "YOUR_SECRET_KEY");
        // Stored in the static slot that identifyWord asserts is non-null.
        ImgOcrEntry.ocrApi = new OcrApi(ocrConfig);
        initMyTTS();
        // Builds the dialog and languageAdapter, which initData then fills.
        LanguageDialog();
    }

    private void identifyWord(Bitmap bm) {
        showDialog(getString(R.string.identify_ing));
        AssertUtil.assertForNull(ImgOcrEntry.ocrApi, "You have to call ImgOcrEntry.init method first.");
        OcrApi ocrApi = ImgOcrEntry.ocrApi;
        OcrCallback ocrCallback = new OcrCallback() {
            @Override
            public void onResult(String code, String msg, @Nullable Object object) {
                // The result object is cast to a word list; for example, words "Hello" and "World"
                // join to "Hello\nWorld".
                List<OcrRetBean.Word> words = (List<OcrRetBean.Word>) object;
                dismissDialog();
                // The dialog is dismissed first, so a destroyed activity does not keep a showing
                // dialog before returning.
                if (isDestroyed()) return;
                if (words != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < words.size(); ++i) {
                        sb.append(words.get(i).getWords());
                        if (i != words.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    String val = sb.toString();
                    if (!TextUtils.isEmpty(val)) {
                        desStr = sb.toString();
                        // Both sides translate the same OCR text, each into its own target
                        // language.
                        translateLeft(leftLanCode, 0);
                        translateRight(rightLanCode, 1);
                        return;
                    }
                }
                // Reached both for a null word list and for words that join to an empty string.
                ToastUtils.showShort(R.string.PicNoHaveText);
            }
        };
        Objects.requireNonNull(ocrApi);
        RxUtil.create(this, new OcrTask(ocrApi, bm, this, ocrCallback));
    }

    private void LanguageDialog() {
        // Built once per screen. It is not cancelable, so only the confirm button closes it, and
        // it is pinned to the bottom at full screen width.
        myLanguageDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_my_language, null);
        myLanguageDialog.setContentView(view);
        myLanguageDialog.setCancelable(false);
        Window window = myLanguageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 1d);//设置宽度
        window.setAttributes(params);
        tvLeftLang = view.findViewById(R.id.tvLeftLang);
        tvRightLang = view.findViewById(R.id.tvRightLang);
        ImageView ivConfirmLang = view.findViewById(R.id.ivConfirmLang);
        ImageView ivChangeLang = view.findViewById(R.id.ivChangeLang);
        StkRecycleView srLangList = view.findViewById(R.id.srLangList);
        srLangList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        languageAdapter = new LanguageAdapter();
        srLangList.setAdapter(languageAdapter);
        // Item clicks and both buttons go to this activity's onItemClickCallback and
        // onClickCallback.
        languageAdapter.setOnItemClickListener(this);
        ivConfirmLang.setOnClickListener(this);
        ivChangeLang.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single highlight from the old index to the clicked one. It then assigns that
        // language to the side chosen by isLeft, changing only the dialog label until confirm.
        languageAdapter.getItem(posLang).enabled = false;
        languageAdapter.notifyItemChanged(posLang);
        posLang = position;
        languageAdapter.getItem(posLang).enabled = true;
        languageAdapter.notifyItemChanged(posLang);

        if (isLeft == 0) {
            tvLeftLang.setText(languageAdapter.getItem(posLang).getLanCode().getName());
            leftLanCode = languageAdapter.getItem(posLang).getLanCode();
        } else {
            tvRightLang.setText(languageAdapter.getItem(posLang).getLanCode().getName());
            rightLanCode = languageAdapter.getItem(posLang).getLanCode();
        }
    }

    @Override
    public void onBackPressed() {
        // After the system back handling, a translated result is saved to history (SaveTran also
        // opens ShootActivity); otherwise ShootActivity is opened directly.
        super.onBackPressed();
        if (isTran) {
            SaveTran();
        } else {
            startActivity(ShootActivity.class);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvLeftTx:
                isLeft = 0;
                // The colours mark which side the dialog will change.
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
            case R.id.ivConfirmLang:
                // The dialog labels are copied to the main labels, then both sides are translated
                // again with the chosen codes.
                mDataBinding.tvLeftTx.setText(tvLeftLang.getText().toString());
                mDataBinding.tvRightTx.setText(tvRightLang.getText().toString());
                translateLeft(leftLanCode, 0);
                translateRight(rightLanCode, 1);
                myLanguageDialog.dismiss();
                break;
            case R.id.ivChangeLang:
                // Swaps the codes and the dialog labels only; the main labels follow when confirm
                // is pressed.
                tvLeftLang.setText(rightLanCode.getName());
                tvRightLang.setText(leftLanCode.getName());
                LanCode temp = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = temp;
                break;
            case R.id.ivTranBack:
                // Same save-or-return choice as onBackPressed, followed by finish.
                if (isTran) {
                    SaveTran();
                } else {
                    startActivity(ShootActivity.class);
                }
                finish();
                break;
            case R.id.ivTranCollect:
                // Collecting works once per screen; the icon switches and later taps do nothing.
                if (!isColl) {
                    isColl = true;
                    mDataBinding.ivTranCollect.setImageResource(R.drawable.scc);
                    SaveCollectTran();
                }
                break;
            // Swaps codes, main and dialog labels and the shown results without translating again.
            case R.id.ivChangeRL:
                mDataBinding.tvLeftTx.setText(rightLanCode.getName());
                mDataBinding.tvRightTx.setText(leftLanCode.getName());
                tvLeftLang.setText(rightLanCode.getName());
                tvRightLang.setText(leftLanCode.getName());
                LanCode temp1 = leftLanCode;
                leftLanCode = rightLanCode;
                rightLanCode = temp1;
                String src = mDataBinding.tvLeftResult.getText().toString().trim();
                String tgt = mDataBinding.tvRightResult.getText().toString().trim();
                mDataBinding.tvLeftResult.setText(tgt);
                mDataBinding.tvRightResult.setText(src);
                break;
            case R.id.ivPlayText:
                if (!isCnSpeak) {
                    ToastUtils.showShort(R.string.not_support_chinese_playback);
                    return;
                }
                // Playback is refused when the right target is the ARA, TH or RU code.
                if (rightLanCode.equals(LanCode.ARA) || rightLanCode.equals(LanCode.TH) || rightLanCode.equals(LanCode.RU)) {
                    ToastUtils.showShort(R.string.LanPaly);
                    return;
                }
                // Only the right-side result is ever spoken.
                String playStr = mDataBinding.tvRightResult.getText().toString();
                if (TextUtils.isEmpty(playStr)) return;
                myTTS.speak(playStr);
                break;
            case R.id.rlCopy:
                String copyStr = mDataBinding.tvRightResult.getText().toString();
                if (TextUtils.isEmpty(copyStr)) {
                    ToastUtils.showShort(R.string.no_tran_result);
                } else {
                    ClipboardUtil.copyText(copyStr);
                    ToastUtils.showShort(R.string.copy_suc);
                }
                break;
        }
    }

    /**
     * Reads the "CollectTran" JSON list, appends one record for the current pair and codes, and
     * writes the list back. For example, a stored list of 2 becomes 3. When nothing is stored, or
     * the stored list parses to null or empty, a new one-item list replaces it.
     */
    private void SaveCollectTran() {
        String srcText = mDataBinding.tvLeftResult.getText().toString();
        String desText = mDataBinding.tvRightResult.getText().toString();
        List<PhotoTranBean> photoTranBeanList = new ArrayList<>();
        photoTranBeanList.add(new PhotoTranBean(DateUtil.getNowString(), imgPath, srcText, desText, leftLanCode, rightLanCode, false, isColl, 2));
        String collJson = SPUtil.getString(mContext, "CollectTran", "");
        if (TextUtils.isEmpty(collJson)) {
            collJson = JsonUtil.toJson(photoTranBeanList);
        } else {
            List<PhotoTranBean> finishBeans = JsonUtil.fromJson(collJson, new TypeToken<List<PhotoTranBean>>() {
            }.getType());
            if (finishBeans != null && !finishBeans.isEmpty()) {
                finishBeans.addAll(photoTranBeanList);
                collJson = JsonUtil.toJson(finishBeans);
            } else {
                collJson = JsonUtil.toJson(photoTranBeanList);
            }
        }
        SPUtil.putString(mContext, "CollectTran", collJson);
    }

    /**
     * Does the same append as SaveCollectTran but on the "PhotoTran" history key, then opens
     * ShootActivity.
     */
    private void SaveTran() {
        String srcText = mDataBinding.tvLeftResult.getText().toString();
        String desText = mDataBinding.tvRightResult.getText().toString();
        List<PhotoTranBean> photoTranBeanList = new ArrayList<>();
        photoTranBeanList.add(new PhotoTranBean(DateUtil.getNowString(), imgPath, srcText, desText, leftLanCode, rightLanCode, false, isColl, 2));
        String finishJson = SPUtil.getString(mContext, "PhotoTran", "");
        if (TextUtils.isEmpty(finishJson)) {
            finishJson = JsonUtil.toJson(photoTranBeanList);
        } else {
            List<PhotoTranBean> finishBeans = JsonUtil.fromJson(finishJson, new TypeToken<List<PhotoTranBean>>() {
            }.getType());
            if (finishBeans != null && !finishBeans.isEmpty()) {
                finishBeans.addAll(photoTranBeanList);
                finishJson = JsonUtil.toJson(finishBeans);
            } else {
                finishJson = JsonUtil.toJson(photoTranBeanList);
            }
        }
        SPUtil.putString(mContext, "PhotoTran", finishJson);
        startActivity(ShootActivity.class);
    }

    /**
     * On successful init, pitch and rate are set to 1.0 and the language to Chinese. A
     * not-supported or missing-data result clears isCnSpeak, while a failed init leaves it true.
     */
    private void initMyTTS() {
        myTTS = new TtSpeaker(new TtSpeaker.IInitListener() {
            @Override
            public void onInit(boolean success, TextToSpeech textToSpeech) {
                if (success) {
                    isCnSpeak = true;
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        isCnSpeak = false;
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog and sends desStr to TranslateManager with an auto-detected source.
     * On success it writes the left result and sets isTran; on failure it shows the returned
     * message.
     */
    private void translateLeft(LanCode dstCode, int dstType) {
        if (TextUtils.isEmpty(desStr) || dstCode == null) return;
        showDialog(getString(R.string.tran_ing));
        TranslateManager.getInstance().translate(this, desStr, LanCode.AUTO, dstCode, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                TranslateRet translateRet = (TranslateRet) result;
                dismissDialog();
                if (translateRet != null) {
                    isTran = true;
                    String resultStr = translateRet.getResult();
                    mDataBinding.tvLeftResult.setText(resultStr);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Works like translateLeft but writes the right result view and leaves isTran unchanged.
     */
    private void translateRight(LanCode dstCode, int dstType) {
        if (TextUtils.isEmpty(desStr) || dstCode == null) return;
        showDialog(getString(R.string.tran_ing));
        TranslateManager.getInstance().translate(this, desStr, LanCode.AUTO, dstCode, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                TranslateRet translateRet = (TranslateRet) result;
                dismissDialog();
                if (translateRet != null) {
                    String resultStr = translateRet.getResult();
                    mDataBinding.tvRightResult.setText(resultStr);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
