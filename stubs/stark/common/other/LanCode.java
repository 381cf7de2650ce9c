// Stand-in for the maker's language codes (stark framework, not served): the languages the
// translation screens name, each with its Chinese display name.
package stark.common.other;

public enum LanCode {
    AUTO("自动检测"), ZH("中文"), EN("英语"), TH("泰语"), ARA("阿拉伯语"), RU("俄语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
