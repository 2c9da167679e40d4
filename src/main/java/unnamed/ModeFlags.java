package unnamed;

/**
 * 功能描述: 模式标记
 */

public class ModeFlags {
    /**
     * Plain int constants; nothing checks that a value is one of these.
     */
    public static final int modeZero = 0;//模式0
    public static final int modeOne = 1;//模式1

}
