/*
 * Predicts how many lines a TextView will use at a given pixel width by building a StaticLayout
 * from the view's text, paint, spacing, padding and ellipsize settings, then capping the count at
 * the view's maxLines. Below API 23 the older constructor is used; otherwise StaticLayout.Builder
 * also copies break strategy and hyphenation, plus justification from API 26. getNewCarListLineCnt
 * first puts a coupon icon and the text into the view, then asks for its line count at the width
 * left beside fixed margins.
 */
package com.ralrarix.motorfans.common.utils;

import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava;

public class TextViewLinesUtil {

    /**
     * This constructor takes spacing as multiplier then extra, and sumWidth also serves as the
     * ellipsized width.
     */
    private static StaticLayout createLegacyLayout(TextView textView,int sumWidth){

        return new StaticLayout(textView.getText(), 0,
                textView.getText().length(), textView.getPaint(), sumWidth, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(),
                textView.getEllipsize(), sumWidth);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout createBuilderLayout(TextView textView,int sumWidth){
        // Builder.setLineSpacing takes extra before multiplier. A maxLines of -1 means unset and
        // becomes Integer.MAX_VALUE so the layout is not cut short.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                textView.getText(), 0, textView.getText().length(),
                textView.getPaint(), sumWidth)

                .setAlignment(Layout.Alignment.ALIGN_NORMAL)// 设置排列对齐方式
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)// 设置文字方向启发
                .setLineSpacing(textView.getLineSpacingExtra(),
                        textView.getLineSpacingMultiplier())// 设置行距（？有效性）
                .setIncludePad(textView.getIncludeFontPadding())

                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(
                        textView.getMaxLines() == -1 ? Integer.MAX_VALUE
                                : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }

        // 如果有ellipsize
        if (textView.getEllipsize() != null
                && textView.getKeyListener() == null) {
            // Ellipsizing is copied only for views without a key listener.
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(sumWidth);
        }

        return builder.build();
    }


    /**
     * Sets the spanned text on txt_content as a side effect. The text width is the screen width
     * minus 30dp + 111dp + 2 × 10dp = 161dp, so on a 1080 px screen at 3x density it is 1080 − 483
     * = 597 px. The '#' at index 0 is covered by the tag_coupon image, so the icon's width counts
     * in the wrap. Any exception yields 2.
     */
    public static int getNewCarListLineCnt(TextView txt_content ,String text){
        try {
            int sumWidth = ScreenUtil.getScreenWidth(txt_content.getContext());
            int imageWidth = ViewBindingJava.dp2px(30) + ViewBindingJava.dp2px(111) + ViewBindingJava.dp2px(10) * 2;//20 为左右两边边距
            int stringWidth =sumWidth - imageWidth;
            ImageSpan mCenterAlignImageSpan=new ImageSpan(txt_content.getContext(), R.drawable.tag_coupon, ImageSpan.ALIGN_BASELINE);
            String str="# "+ text;
            SpannableString spannableString=new SpannableString(str);
            spannableString.setSpan(mCenterAlignImageSpan,0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            txt_content.setText(spannableString);
            return getTextViewLines(txt_content,stringWidth);
        }catch (Exception e){
            e.printStackTrace();
            return 2;
        }
    }


    public static int getTextViewLines(TextView textView, int sumWidth){
        // Compound padding covers the padding plus any compound drawables, leaving the width the
        // text can actually use.
        sumWidth -= textView.getCompoundPaddingLeft();
        sumWidth -= textView.getCompoundPaddingRight();



        StaticLayout layout = null;
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            layout  = createLegacyLayout(textView, sumWidth);
        }else{
            layout = createBuilderLayout(textView, sumWidth);
        }

        int lines=0;
        // Yields the smaller of the layout's line count and maxLines, where -1 means no limit.
        if(textView.getMaxLines()==-1 || layout.getLineCount()<textView.getMaxLines()){
            lines=layout.getLineCount();
        }else {
            lines= textView.getMaxLines();
        }

        return lines;
    }
}
