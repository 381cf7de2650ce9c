// Stand-in for the maker's English dictionary library (not served): one day's learning record.
package com.stark.endic.lib.model.bean;

import java.util.ArrayList;
import java.util.List;

public class DayLearnRec {

    /** The day, as yyyy-MM-dd. */
    public String date;
    private List<Integer> needLearnWordIdList;
    private List<Integer> learnedWordIdList = new ArrayList<>();

    public DayLearnRec(String date, List<Integer> needLearnWordIdList) {
        this.date = date;
        this.needLearnWordIdList = needLearnWordIdList;
    }

    /** The words chosen for the day. */
    public List<Integer> getNeedLearnWordIdList() {
        return needLearnWordIdList;
    }

    /** The words learned that day, each once. */
    public List<Integer> getLearnedWordIdList() {
        return learnedWordIdList;
    }

    public void addLearnedWordId(int id) {
        if (!learnedWordIdList.contains(id)) {
            learnedWordIdList.add(id);
        }
    }
}
