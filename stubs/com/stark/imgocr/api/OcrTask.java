// Stand-in for the maker's OCR API task (not served): reads the bitmap's text in the background and answers
// the callback on the main thread.
package com.stark.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.stark.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

public class OcrTask implements RxUtil.Callback<OcrRetBean> {

    private final OcrApi mOcrApi;
    private final Bitmap mBitmap;
    private final Context mContext;
    private final OcrCallback mCallback;

    public OcrTask(OcrApi ocrApi, Bitmap bitmap, Context context, OcrCallback callback) {
        mOcrApi = ocrApi;
        mBitmap = bitmap;
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<OcrRetBean> emitter) {
        OcrRetBean ret = new OcrRetBean();
        try {
            ret.words = mOcrApi.recognize(mContext, mBitmap);
        } catch (Exception e) {
            ret.error = e.toString();
        }
        emitter.onNext(ret);
    }

    @Override
    public void accept(OcrRetBean ret) {
        mCallback.onResult(ret.error == null ? "0" : "1", ret.error, ret.words);
    }
}
