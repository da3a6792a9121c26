/*
 * Static helpers that parse, round, format and randomize numbers for display. The count formatters
 * divide by 1000 or 10000, truncate with BigDecimal.ROUND_DOWN, then pass the text through
 * trimTrailingZeros to strip zeros after the decimal point; formatCountWanChinese also rounds
 * through roundDouble. The parse*Safe methods never throw on bad text: they log the stack trace
 * under TAG and return 0. No state is kept between calls; the random helpers create a new Random,
 * or use Math.random, on each call.
 */
package com.meltaria.basekit.utinity.c;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

public class NumberUtil
{
    /**
     * Sixty-two symbols: ten digits, then the lower-case and upper-case Latin letters.
     * randomAlphanumeric picks from it by index.
     */
    public static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String TAG = "NumUtil";

    /***
     * BigDecimal 解决Double精度丢失的问题
     *
     * @param double1
     * @param double2
     * @return
     */
    public static double subtract(double double1,double double2){
        // Going through Double.toString keeps the shortest decimal form of each operand, so 0.3
        // minus 0.1 yields 0.2 rather than the binary result 0.19999999999999998. NaN or infinite
        // input makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(double1));
        BigDecimal b2 = new BigDecimal(Double.toString(double2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 格式化金额数字，保留2位小数
     *
     * @param text
     * @return 返回格式化结果
     */
    public static String formatTwoDecimals(String text)
    {
        String result;
        // Null, empty and the literal text "null" all produce "0.00". Any other text must parse as
        // a BigDecimal, or the constructor throws NumberFormatException to the caller.
        if (text == null || text.equals("") || text.equals("null"))
        {
            result = "0.00";
        } else
        {
            // The pattern always shows two decimals and rounds with DecimalFormat's default
            // HALF_EVEN mode: "5" gives "5.00", "3.14159" gives "3.14" and "1.005" gives "1.00".
            // The decimal separator follows the default locale.
            DecimalFormat format = new DecimalFormat("0.00");

            BigDecimal val = new BigDecimal(text);
            result = format.format(val);
        }
        return result;
    }

    /**
     * 去除小数点末尾多余的0
     *
     * @param val
     * @return
     */
    public static String trimTrailingZeros(String val)
    {
        String result;
        // Null, empty or "null" give "0".
        if (val == null || val.equals("") || val.equals("null"))
        {
            result = "0";
        } else
        {
            result = val;
            // Trimming only runs when a dot sits after the first character, so integers such as
            // "100" keep their zeros.
            if (val.indexOf(".") > 0)
            {
                // 正则表达
                result = val.replaceAll("0+?$", "");
                // The previous pass removed every trailing zero; this one drops a dot left at the
                // end, so "1.500" becomes "1.5" and "10.0" becomes "10".
                result = result.replaceAll("[.]$", "");
            }
        }
        return result;
    }

    /**
     * 格式数（4位除以1000保留1位），必须是整数
     * @param countVal
     * @return
     */
    public static String formatCountK(int countVal)
    {
        double countDouble2 = countVal;
        // Values below 1000, negatives included, are returned unchanged as decimal text. For
        // 12345, 12.345 is truncated to 12.3 and gives "12.3K"; 1000 gives 1.0, which is trimmed
        // to "1K".
        if (countDouble2 >= 1000)// 大于1000保留1位，截断小数
        {
            BigDecimal dvalue = BigDecimal.valueOf(countDouble2 / 1000.0);
            dvalue = dvalue.setScale(1, BigDecimal.ROUND_DOWN);
            String dstr = "" + dvalue.doubleValue();
            dstr = trimTrailingZeros(dstr);
            return  dstr + "K";
        }
        return ""+countVal;
    }

    /**
     * 格式化数列（5位除以10000保留2位），必须是整数
     * @param countVal
     * @return
     */
    public static String formatCountWanChinese(int countVal)
    {
        String retCount = "";
        if (countVal >= 10000)// 大于10000保留2位，截断（四舍五入）小数
        {
            // The quotient is first truncated to two decimals, then the second decimal is rounded
            // half up into the first via roundDouble. For 12345: 1.2345, then 1.23, then 12.3
            // rounds to 12, giving "1.2万". For 19999: 1.99, then 19.9 rounds to 20, then 2.0,
            // giving "2万".
            BigDecimal dvalue = BigDecimal.valueOf(countVal / 10000.0);
            dvalue = dvalue.setScale(2, BigDecimal.ROUND_DOWN);
            String dstr = "" + dvalue.doubleValue();
            dstr = NumberUtil.roundDouble(Double.parseDouble(dstr) * 10.0)
                    / 10.0 + "";
            retCount = trimTrailingZeros(dstr) + "万";
        } else {
            retCount = "" + countVal;
        }
        return retCount;
    }

    /**
     * 计数格式化多位且保留1位小数，如果最后一位小数为零，则取整
     *
     * @param countVal
     *            总数值
     * @return retCount 通过规则返回处理后的字符串
     */
    public static String formatCountTenThousandW(int countVal)
    {
        String retCount = "";
        if (countVal >= 10000) // 大于10000保留1位，截断小数
        {
            // Same truncation as formatCountK but dividing by 10000: 25000 gives "2.5W", 30000
            // gives "3W", and 9999 stays "9999".
            BigDecimal dvalue = BigDecimal.valueOf(countVal / 10000.0);
            dvalue = dvalue.setScale(1, BigDecimal.ROUND_DOWN);
            String dstr = "" + dvalue.doubleValue();
            dstr = trimTrailingZeros(dstr); // 去尾
            retCount = dstr + "W";
        }
        else
        {
            retCount = "" + countVal;
        }
        return retCount;
    }

    /**
     * 格式化为W
     *
     * @param countVal
     *            总数值
     * @return retCount 通过规则返回处理后的字符串
     */
    public static String formatCountW(long countVal)
    {
        String retCount = "";
        if (countVal >= 10000) // 大于10000保留1位，截断小数
        {
            // Takes a long, so counts beyond the int range are accepted.
            BigDecimal dvalue = BigDecimal.valueOf(countVal / 10000.0);
            dvalue = dvalue.setScale(1, BigDecimal.ROUND_DOWN);
            String dstr = "" + dvalue.doubleValue();
            dstr = trimTrailingZeros(dstr); // 去尾
            // The "+" marks any result that is not a whole number after truncation, whether or not
            // digits were cut. 15600 and 15000 both give "1.5w+", while 20000 gives "2w".
            if(dstr.contains(".")){//不是整W
                retCount = dstr + "w+";
            }else {
                retCount = dstr + "w";
            }
        }
        else
        {
            retCount = "" + countVal;
        }
        return retCount;
    }

    public static long parseLongSafe(String val)
    {
        long result = 0;
        try
        {
            // Null, empty, decimal or out-of-range text throws NumberFormatException. It is logged
            // and the result stays 0, so a return of 0 cannot tell bad input from "0".
            result = Long.parseLong(val);
        } catch (Throwable e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return result;
    }

    // 1.保留两位小数，截断多余小数
    public static String roundTwoDecimals(double d) {
        // BigDecimal.valueOf(d) takes the short decimal form before truncating. 1.239 gives "1.23"
        // and 2.5 gives "2.5".
        BigDecimal dvalue = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_DOWN);
        // doubleValue drops scale zeros, so 1.50 becomes 1.5, and trimTrailingZeros removes the
        // ".0" that Double.toString adds to whole numbers, so 3.0 returns "3".
        String retStr = "" + dvalue.doubleValue();
        return trimTrailingZeros(retStr);
    }

    //2.向下取整、
    public static double floorValue(double val){
        // Returns the largest whole value not above val, so -1.5 gives -2.0.
        return Math.floor(val);
    }

    //3.向上取整、
    public static double ceilValue(double val){
        // Returns the smallest whole value not below val: 1.2 gives 2.0 and -1.5 gives -1.0.
        return Math.ceil(val);
    }

    public static int parseIntSafe(String val)
    {
        int result = 0;
        try
        {
            // Same contract as parseLongSafe, but for int: any failure is logged and returns 0.
            result = Integer.parseInt(val);
        } catch (Throwable e)
        {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return result;
    }

    public static String randomAlphanumeric(int count) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        // Each character is an independent uniform pick from the 62-symbol ALPHABET. A count of
        // zero or less yields an empty string.
        for (int i = 0; i < count; i++) {
            int num = rand.nextInt(ALPHABET.length());
            sb.append(ALPHABET.charAt(num));
        }
        return sb.toString();
    }

    public static double parseDoubleSafe(String doubleString) {
        // Null or empty text returns 0 without logging; other unparseable text is logged and also
        // returns 0. Double.parseDouble also accepts forms such as "1e3" and "NaN".
        if (TextUtils.isEmpty(doubleString)) {
            return 0;
        }
        double result = 0;
        try {
            result = Double.parseDouble(doubleString);
        } catch (Throwable e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return result;
    }

    public static float parseFloatSafe(String floatString) {
        // Mirrors parseDoubleSafe for float.
        if (TextUtils.isEmpty(floatString)) {
            return 0;
        }
        float result = 0;
        try {
            result = Float.parseFloat(floatString);
        } catch (Throwable e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return result;
    }

    /**
     * 随机生成15位随机数
     *
     * @return java.lang.String
     */
    public static String randomDigitString() {
        int[] array = new int[15];
        int temp;
        String result = "";
        for (int i = 0; i < array.length; i++) {
            double r = Math.random();
            // Math.random is below 1, so r * 10 truncates to a digit from 0 to 9. Leading zeros
            // are kept, so the result always has exactly 15 characters.
            temp = (int) (r * 10);
            array[i] = temp;
            result += array[i];
        }
        return result;
    }

    /**
     * 四舍五入 保留整型
     *
     * @param number
     * @return
     */
    public static double roundDouble(double number) {
        // Math.round returns a long, which is widened back to double. Halves round toward positive
        // infinity, so 2.5 gives 3.0 and -2.5 gives -2.0.
        return Math.round(number);
    }

    public static int randomInRange(int min, int max) {
        // min is inclusive and max exclusive, so (3, 6) returns 3, 4 or 5. max must exceed min,
        // because nextInt throws IllegalArgumentException for a bound of zero or less.
        return new Random().nextInt(max - min) + min;
    }

    /**
     * 四舍五入 保留整型
     *
     * @param number
     * @return
     */
    public static int roundFloat(float number) {
        // The float overload of Math.round returns an int directly; 2.5f gives 3.
        return Math.round(number);
    }


    /**
     * 格式化毫秒数（除以100）
     *
     * @param mil
     * @return
     */
    public static String toHundredths(int mil)
    {
        // Integer division truncates toward zero: 1234 gives "12" and 99 gives "0".
        String sec = String.valueOf(mil / 100);
        Log.d(TAG, "formatMillisecond---->" + sec);
        return sec;
    }

    /**
     * 补零
     *
     * @param time
     * @return
     */
    public static String padTwoDigits(int time)
    {
        // Only values below 10 get a leading zero: 5 gives "05", while 12 stays "12".
        return time < 10 ? "0" + time : String.valueOf(time);
    }


    /**
     * 保留Float类型的小数点位数
     *
     * @param number
     * @param decimals
     * @return
     */
    public static float roundFloatToDecimals(float number, int decimals) {
        // Locale.US forces a dot separator, so Float.parseFloat can read the formatted text back.
        // Rounding is half up, so 1.256f with 2 decimals yields 1.26f.
        return Float.parseFloat(String.format(Locale.US, "%." + decimals + "f", number));
    }

    /**
     * 设置小数点位数
     *
     * @param number
     * @param decimals
     * @return
     */
    public static String formatFloatDecimals(float number, int decimals) {
        String format = "%." + decimals + "f";
        // Uses the default locale, so unlike roundFloatToDecimals the separator may be a comma.
        // Under a dot locale, 1.5f with 2 decimals gives "1.50".
        return String.format(format, number);
    }


    /**
     * Float 取整后按千分位格式化
     *
     * @param numFloat
     * @return
     */
    public static String formatFloatWithCommas(float numFloat) {
        Log.d(TAG, "NumberFormatFloatDecimal--numFloat->" + numFloat);
        Float floatI = Float.valueOf(numFloat);
        // longValue truncates toward zero before grouping, so 1234.9f gives "1,234". The grouping
        // symbol follows the default locale.
        long numLong = floatI.longValue();
        Log.d(TAG, "NumberFormatFloatDecimal---numLong->" + numLong);
        DecimalFormat df = new DecimalFormat("#,##0");
        String numStr = df.format(numLong);
        Log.d(TAG, "NumberFormatFloatDecimal---numStr->" + numStr);
        return numStr;
    }

    /**
     * Long 按千分位格式化
     *
     * @param numLong
     * @return
     */
    public static String formatLongWithCommas(long numLong) {
        Log.d(TAG, "NumUtil--NumberFormatLongDecimal---numLong->" + numLong);
        // Groups by thousands: 1234567 gives "1,234,567".
        DecimalFormat df = new DecimalFormat("#,##0");
        String numStr = df.format(numLong);
        Log.d(TAG, "NumUtil--NumberFormatLongDecimal---numStr->" + numStr);
        return numStr;
    }

    /**
     * long 类型自定义转化为指定格式 例如分割为：1,4566,6878
     *
     * @param num
     * @param gs
     * @return
     */
    public static String formatLongWithGrouping(long num, int gs) {
        String sHh;
        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
        // Starts from the default locale's number format, so the separator symbol depends on the
        // locale. gs sets how many digits each group holds, counting from the right.
        df.setGroupingSize(gs);
        sHh = df.format(num);
        Log.d(TAG, num + "经过转化之后--->" + sHh);
        return sHh;
    }

    /**
     * 手机号中间四位替换为 ****
     *
     * @param phone
     * @return
     */
    public static String maskPhoneNumber(String phone) {
        String star = "";
        // Only strings of exactly 11 characters are masked, keeping the first three and last four
        // characters: "12345678901" gives "123****8901". Any other input returns an empty string.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            star = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return star;
    }

}
