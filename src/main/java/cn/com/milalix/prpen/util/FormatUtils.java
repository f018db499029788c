package cn.com.milalix.prpen.util;

/**
 * 格式化工具类
 *
 */
public class FormatUtils {

    /**
     * 转为int后除以100
     *
     * @param score 数值
     * @return 除以100后的结果
     */
    public static int divideByHundred(long score) {
        // Integer division truncates toward zero: 250 gives 2, -250 gives -2.
        return (int) score / 100;
    }

}
