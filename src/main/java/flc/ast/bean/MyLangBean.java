package flc.ast.bean;

import stark.common.other.LanCode;

/**
 * One row of a language picker; enabled marks the highlighted row.
 */
public class MyLangBean {

    private LanCode lanCode;
    public boolean enabled;

    public MyLangBean(LanCode lanCode, boolean enabled) {
        this.lanCode = lanCode;
        this.enabled = enabled;
    }

    public LanCode getLanCode() {
        return lanCode;
    }
}
