package com.ralrarix.motorfans.util;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.base.ShortTopicEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * How the app writes numbers, prices, dates and topics: counts of 10,000 and more as "1.2万",
 * prices in yuan ("8800", "1.28万", "¥"-marked), and "#topic#" highlighted in texts.
 */
public final class Transformation {

    private static final Pattern TOPIC = Pattern.compile("#[^#\\s][^#]*#");

    private Transformation() {
    }

    /** A count as shown under posts: up to 9999 as is, then "1.2万" (one decimal, dropped when .0). */
    public static String getViewCount(int count) {
        return getWanCount(count);
    }

    public static String getWanCount(int count) {
        if (count < 10000) {
            return String.valueOf(Math.max(0, count));
        }
        return trimZeros(BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)) + "万";
    }

    public static String getWanCount(String count) {
        return getWanCount(toInt(count));
    }

    /** Energy (the app's points) as shown: like counts. */
    public static String getEnergyStr(String count) {
        return getWanCount(toInt(count));
    }

    public static String getEnergyStr(int count) {
        return getWanCount(count);
    }

    /** Counts of 1000 and more as "1.2k". */
    public static String useKunitIfOverThousand(int count) {
        if (count < 1000) {
            return String.valueOf(Math.max(0, count));
        }
        return trimZeros(BigDecimal.valueOf(count).divide(BigDecimal.valueOf(1000), 1, RoundingMode.DOWN)) + "k";
    }

    /** A distance in metres as kilometres with one decimal ("12.3"). */
    public static String getThousandCount(double metres) {
        return trimZeros(BigDecimal.valueOf(metres).divide(BigDecimal.valueOf(1000), 1, RoundingMode.HALF_UP));
    }

    /**
     * The smallest size the server keeps of a picture: its sizes are named "<name>_300.<ext>",
     * "<name>_600.<ext>", so a sized address becomes its "_300." one; an address without a size is
     * the picture itself and stays as it is ("" for none).
     */
    public static String trans2SmallestPic(String url) {
        if (TextUtils.isEmpty(url)) return "";
        return url.replaceFirst("_\\d+\\.(\\w+)(?=$|\\?)", "_300.$1");
    }

    /** "12345" as "12,345". */
    public static String insertComma(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** A price in yuan without unit: up to 9999 as the whole number, then "1.28万". */
    public static String getPriceStr(int yuan) {
        if (yuan < 10000) {
            return String.valueOf(yuan);
        }
        return trimZeros(BigDecimal.valueOf(yuan).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)) + "万";
    }

    public static String getPriceStr(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return "";
        }
        try {
            return getPriceStr(new BigDecimal(yuan.trim()).setScale(0, RoundingMode.HALF_UP).intValue());
        } catch (NumberFormatException e) {
            return yuan;
        }
    }

    /** "¥ " and the price of a model; a model without price shows "暂无报价" (on sale, status 1) or "停售". */
    public static String getPriceStrWithSymbol(String yuan, int saleStatus) {
        String price = getPriceStrWithSymbol(yuan);
        BigDecimal value = toDecimal(yuan);
        if (!TextUtils.isEmpty(price) && (value == null || value.signum() != 0)) {
            return price;
        }
        return saleStatus == 1 ? "暂无报价" : "停售";
    }

    /** "¥ " and the price in yuan (getPriceStr). */
    public static String getPriceStrWithSymbol(int yuan) {
        return "¥ " + getPriceStr(yuan);
    }

    /** "¥ " and the price (getPriceStr). */
    public static String getPriceStrWithSymbol(String yuan) {
        String price = getPriceStr(yuan);
        return TextUtils.isEmpty(price) ? "" : "¥ " + price;
    }

    /**
     * "¥" and the price (with its decimals when keepDecimals), the "¥" drawn at symbolScale of the
     * text size; an empty or zero price gives emptyText.
     */
    public static CharSequence getPriceStrWithSymbolNoSpace(String yuan, String emptyText, float symbolScale, boolean keepDecimals) {
        BigDecimal value = toDecimal(yuan);
        if (value == null || value.signum() == 0) {
            return emptyText;
        }
        String number = keepDecimals ? trimZeros(value.setScale(2, RoundingMode.HALF_UP)) : getPriceStr(value.setScale(0, RoundingMode.HALF_UP).intValue());
        SpannableString text = new SpannableString("¥" + number);
        text.setSpan(new RelativeSizeSpan(symbolScale), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The price with up to two decimals and "元"; an empty or zero price gives "". */
    public static String decimalPointPrice(String yuan) {
        return decimalPointPrice(yuan, "");
    }

    /** The price with up to two decimals and "元"; an empty or zero price gives emptyText. */
    public static String decimalPointPrice(String yuan, String emptyText) {
        String number = decimalPointPriceWithOutUnit(yuan);
        return TextUtils.isEmpty(number) ? emptyText : number + "元";
    }

    /** The price with up to two decimals ("8800", "12.5"); an empty or zero price gives "". */
    public static String decimalPointPriceWithOutUnit(String yuan) {
        BigDecimal value = toDecimal(yuan);
        if (value == null || value.signum() == 0) {
            return "";
        }
        return trimZeros(value.setScale(2, RoundingMode.HALF_UP));
    }

    /** A price range "1.28万-1.58万" (one price when both are the same; "暂无报价" for none). */
    public static String parasMin2MaxStr(int minYuan, int maxYuan, boolean withSymbol) {
        String prefix = withSymbol ? "¥" : "";
        if (minYuan <= 0 && maxYuan <= 0) {
            return "暂无报价";
        }
        if (minYuan <= 0 || minYuan == maxYuan) {
            return prefix + getPriceStr(Math.max(minYuan, maxYuan));
        }
        if (maxYuan <= 0) {
            return prefix + getPriceStr(minYuan);
        }
        return prefix + getPriceStr(minYuan) + "-" + getPriceStr(maxYuan);
    }

    public static Date stringConverToDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    public static String dateConverToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The text with the "#topic#" of each listed topic in the topic colour. */
    public static CharSequence getFinalTopic(Context context, String content, List<ShortTopicEntity> topics) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        if (topics == null || topics.isEmpty()) {
            return text;
        }
        int color = ContextCompat.getColor(context, R.color.topic_text);
        for (ShortTopicEntity topic : topics) {
            if (topic == null || TextUtils.isEmpty(topic.title)) {
                continue;
            }
            String mark = "#" + topic.title + "#";
            int from = content.indexOf(mark);
            while (from >= 0) {
                text.setSpan(new ForegroundColorSpan(color), from, from + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = content.indexOf(mark, from + mark.length());
            }
        }
        return text;
    }

    /** Colours each "#topic#" that is being typed, and only those. */
    public static void setEditableFinalTopic(Editable editable) {
        for (ForegroundColorSpan span : editable.getSpans(0, editable.length(), ForegroundColorSpan.class)) {
            editable.removeSpan(span);
        }
        Matcher matcher = TOPIC.matcher(editable);
        while (matcher.find()) {
            editable.setSpan(new ForegroundColorSpan(TOPIC_COLOR), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The topic colour (R.color.topic_text) for texts without a context at hand. */
    private static final int TOPIC_COLOR = 0xFF3D7DFF;

    private static String trimZeros(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0).toPlainString() : stripped.toPlainString();
    }

    private static BigDecimal toDecimal(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        try {
            return new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(String number) {
        BigDecimal value = toDecimal(number);
        return value == null ? 0 : value.intValue();
    }
}
