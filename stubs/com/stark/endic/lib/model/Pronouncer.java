// Stand-in for the maker's English dictionary library (not served): speaks words through
// android's TextToSpeech in UK or US English.
package com.stark.endic.lib.model;

import android.app.ActivityThread;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class Pronouncer {

    private static Pronouncer instance;
    private TextToSpeech tts;
    private Context ttsContext;
    private boolean ready;
    private String pendingWord;
    private Locale pendingLocale;

    public static synchronized Pronouncer getInstance() {
        if (instance == null) {
            instance = new Pronouncer();
        }
        return instance;
    }

    public void playByEn(String word) {
        play(word, Locale.UK);
    }

    public void playByAm(String word) {
        play(word, Locale.US);
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    /** The engine starts on the first word (of this app instance), which is spoken once it is up. */
    private void play(String word, Locale locale) {
        Context app = ActivityThread.currentApplication();
        if (tts == null || ttsContext != app) {
            ready = false;
            ttsContext = app;
            tts = new TextToSpeech(app, status -> {
                ready = status == TextToSpeech.SUCCESS;
                if (ready && pendingWord != null) {
                    speak(pendingWord, pendingLocale);
                }
            });
        }
        if (ready) {
            speak(word, locale);
        } else {
            pendingWord = word;
            pendingLocale = locale;
        }
    }

    private void speak(String word, Locale locale) {
        pendingWord = null;
        tts.setLanguage(locale);
        tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, word);
    }
}
