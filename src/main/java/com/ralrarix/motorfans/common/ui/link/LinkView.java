/*
 * Shows a link card for a ContentBean: an image, the content text, a type label and, for car
 * links, a styled price and an optional score badge. The constructors inflate a layout into this
 * view and bind fields through ButterKnife. setLinkData stores the bean and calls bindCarLink for
 * relation type "car_detail" and bindNormalLink otherwise, and both call bindImage and
 * bindContent. A click on the link frame opens the bean's target through IntentUtil and then runs
 * an optional extra listener.
 */
package com.ralrarix.motorfans.common.ui.link;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.util.Transformation;

/**
 * 链接内容view
 */
public class LinkView extends RelativeLayout {

    /**
     * Holds the last bean passed to setLinkData. It stays null until then, and in that case
     * doIntent skips navigation.
     */
    private ContentBean contentBean;

    @BindView(R.id.tv_link_type)
    TextView vLinkTypeTV;

    @BindView(R.id.tv_link_content)
    TextView vLinkContentTV;

    @BindView(R.id.iv_link)
    ImageView vLinkIV;

    @BindView(R.id.rl_link_view)
    public FrameLayout vLinkRL;
    @BindView(R.id.rl_link_view_score)
    FrameLayout vScore;
    @BindView(R.id.rl_link_text_score)
    TextView vTvScore;
    /**
     * This extra listener runs after navigation and receives this LinkView, not the clicked frame.
     */
    private View.OnClickListener clickListenerSpecial;

    public LinkView(Context context) {
        this(context, null);
    }

    public LinkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children under this view, so the
        // returned view is this and the binding searches it.
        View view = View.inflate(getContext(), R.layout.app_include_link_view_style1, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.rl_link_view)
    public void doIntent() {
        // Navigation and the extra listener are independent, and either is skipped when null.
        if (null != contentBean)
            IntentUtil.toIntent(getContext(), contentBean);
        if (null != clickListenerSpecial)
            clickListenerSpecial.onClick(this);
    }

    //特殊事件监听需求
    public void setOnClickListenerSpecial(OnClickListener clickListenerSpecial) {
        this.clickListenerSpecial = clickListenerSpecial;
    }

    public void setLinkData(ContentBean contentBean) {
        this.contentBean = contentBean;
        // Calling equals on the literal sends a null relationType down the normal path, but
        // contentBean itself must not be null.
        if ("car_detail".equals(contentBean.relationType)){
            bindCarLink();
        }else {
            bindNormalLink();
        }
    }

    private void bindNormalLink() {
        bindImage();
        bindContent();
        // Hides any score badge left from an earlier car link when the view is reused.
        vScore.setVisibility(GONE);
        vLinkTypeTV.setBackgroundResource(R.drawable.bg_3e3e3e_radius_3);
        vLinkTypeTV.setTextColor(getContext().getResources().getColor(R.color.colorTurnOver));
        if ("short_topic".equals(contentBean.relationType)){
            vLinkTypeTV.setVisibility(GONE);
        }else {
            vLinkTypeTV.setText(contentBean.getLinkTypeName(contentBean.relationType));
            vLinkTypeTV.setVisibility(VISIBLE);
        }
    }

    private void bindCarLink() {
        bindImage();
        bindContent();
        // The transparent background replaces the rounded label background that normal links set.
        vLinkTypeTV.setBackgroundResource(R.drawable.transparent);
        String price;
        // An empty value, or one not above zero, shows "暂无". A non-numeric contentDesc makes
        // Float.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(contentBean.contentDesc) && Float.valueOf(contentBean.contentDesc) > 0f) {
            price = Transformation.getPriceStr(contentBean.contentDesc);
        } else {
            price = "暂无";
        }
        String text = getResources().getString(R.string.motor_base_info_link_price, price);
        SpannableString priceSpan = new SpannableString(text);
        // The spans split the text by fixed offsets. The first four characters are 10sp in the
        // hint colour, the fifth is 15sp, and the rest is 18sp, with everything from index 4 on in
        // colour ce5332c. For a 9-character text, 5..9 is the large part. Text shorter than 5
        // characters makes setSpan throw.
        priceSpan.setSpan(new AbsoluteSizeSpan(Utility.sp2px(getContext(), 10f)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorTextHint)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(Utility.sp2px(getContext(), 15f)), 4, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(Utility.sp2px(getContext(), 18f)), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.ce5332c)), 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vLinkTypeTV.setText(priceSpan);
        vLinkTypeTV.setVisibility(VISIBLE);

        //车型关注度
        if (TextUtils.isEmpty(contentBean.score)) {
            vScore.setVisibility(GONE);
        }else {
            vScore.setVisibility(VISIBLE);
            // This enlarges the part before the last dot. For "8.5" the index is 1, so "8" is
            // drawn at 1.4 times size and ".5" at normal size.
            if (contentBean.score.contains(".")){
                int index = contentBean.score.lastIndexOf(".");
                SpannableString scoreStr = new SpannableString(contentBean.score);
                scoreStr.setSpan(new RelativeSizeSpan(1.4f),0 ,index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vTvScore.setText(scoreStr);
            }else {
                vTvScore.setText(contentBean.score);
            }
        }
    }

    private void bindImage() {
        String imageUrl;

        // The first image's imgUrl wins when the list is non-empty and that URL is non-empty.
        // Otherwise the bean's img field is used.
        if (Check.isListNullOrEmpty(contentBean.images)) {
            imageUrl = contentBean.img;
        } else {
            ImageEntity imageEntity = contentBean.images.get(0);
            if (TextUtils.isEmpty(imageEntity.imgUrl)) {
                imageUrl = contentBean.img;
            } else {
                imageUrl = imageEntity.imgUrl;
            }
        }

        // An empty URL hides the image instead of showing a placeholder.
        if (TextUtils.isEmpty(imageUrl)) {
            vLinkIV.setVisibility(GONE);
        } else {
            vLinkIV.setVisibility(VISIBLE);
            // Placeholder, fallback and error all use the same day/night-dependent drawable, so
            // loading, a null model and a failed load look alike.
            ImageLoader.Factory.with(vLinkIV).
                    custom(vLinkIV)
                    .load(GlideUrlFactory.webp(imageUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getLinkPlaceHolderDrawableId())
                    .fallback(DayNightDao.getLinkPlaceHolderDrawableId())
                    .error(DayNightDao.getLinkPlaceHolderDrawableId()).
                    into(vLinkIV);
        }
    }

    private void bindContent() {
        vLinkContentTV.setText(contentBean.content);
    }
}
