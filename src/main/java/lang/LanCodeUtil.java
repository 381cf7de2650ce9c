package lang;

import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

public class LanCodeUtil {

    /**
     * The languages the pickers offer: index 1 is the default source, index 0 the default target.
     */
    public static List<LanCode> getLanCodes() {
        return Arrays.asList(LanCode.ZH, LanCode.EN, LanCode.TH, LanCode.ARA, LanCode.RU);
    }
}
