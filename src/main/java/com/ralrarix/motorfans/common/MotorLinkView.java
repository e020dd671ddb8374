/*
 * Shows one link held in a ContentBean as a card. The constructor inflates the card layout into
 * this view and binds the public view fields. setLinkData stores the bean, loads the picture and
 * fills the text, then styles the label one of two ways: a car link gets a coloured price and an
 * optional score box, and any other link gets a grey type badge. doIntent later uses the stored
 * bean to open the link.
 */
package com.ralrarix.motorfans.common;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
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
 * A link card in a moment or detail (an article, a car, a topic...): picture, type label (for a
 * car its price), text, the car's attention score, and the "original" mark; a tap opens the link
 * and then tells the extra listener.
 */
public class MotorLinkView extends RelativeLayout {
    /**
     * Set only by setLinkData; until then it is null, so doIntent just calls the extra listener.
     */
    private ContentBean contentBean;
    private View.OnClickListener clickListenerSpecial;

    public ImageView vLinkIV;
    public TextView vLinkTypeTV;
    public TextView vLinkContentTV;
    public View vLinkRL;
    public FrameLayout vScore;
    public TextView vTvScore;
    public TextView vOriginalTV;

    public MotorLinkView(Context context) {
        this(context, null);
    }

    public MotorLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.app_view_motor_link, this);
        // Runs after the inflate, so the public view fields can find the inflated children.
        ButterKnife.bind(this);
    }

    /** Opens the link, then calls the extra listener. */
    public void doIntent() {
        if (contentBean != null) IntentUtil.toIntent(getContext(), contentBean);
        if (clickListenerSpecial != null) clickListenerSpecial.onClick(this);
    }

    /** Sets the card's margins inside this view, in dp (left, top, right, bottom). */
    public void reViewMargin(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = vLinkRL.getLayoutParams();
        // Other kinds of layout params cannot take margins, so the card is left as it is. Example:
        // left 12 dp at density 3 gives 36 px.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            float density = getResources().getDisplayMetrics().density;
            ((ViewGroup.MarginLayoutParams) params).setMargins(Math.round(left * density), Math.round(top * density),
                    Math.round(right * density), Math.round(bottom * density));
            vLinkRL.setLayoutParams(params);
        }
    }

    public void setOnClickListenerSpecial(View.OnClickListener listener) {
        this.clickListenerSpecial = listener;
    }

    /** Shows the link: car links show price and score, others a type label (none for short topics). */
    public void setLinkData(ContentBean contentBean) {
        this.contentBean = contentBean;
        // Hidden on every call, and nothing in this class shows it again.
        vOriginalTV.setVisibility(GONE);
        bindImage();
        vLinkContentTV.setText(contentBean.content);
        if ("car_detail".equals(contentBean.relationType)) {
            vLinkTypeTV.setBackgroundResource(R.drawable.transparent);
            // contentDesc is parsed as a float: a positive value is formatted by
            // Transformation.getPriceStr, while empty, zero or negative gives the fixed fallback
            // text; non-numeric text throws NumberFormatException.
            String price = !TextUtils.isEmpty(contentBean.contentDesc) && Float.valueOf(contentBean.contentDesc) > 0f
                    ? Transformation.getPriceStr(contentBean.contentDesc) : "暂无";
            String text = getResources().getString(R.string.motor_base_info_link_price, price);
            SpannableString priceSpan = new SpannableString(text);
            // The span covers the whole label, so all of its text takes the price colour.
            priceSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ce5332c)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vLinkTypeTV.setText(priceSpan);
            vLinkTypeTV.setVisibility(VISIBLE);
            // The score box shows only when the bean has a non-empty score.
            if (TextUtils.isEmpty(contentBean.score)) {
                vScore.setVisibility(GONE);
            } else {
                vScore.setVisibility(VISIBLE);
                vTvScore.setText(contentBean.score);
            }
        } else {
            // Only car links show the score box.
            vScore.setVisibility(GONE);
            vLinkTypeTV.setBackgroundResource(R.drawable.bg_3e3e3e_radius_3);
            // The car branch colours its label with a span and leaves the text colour unchanged,
            // so the colour set here remains on the view.
            vLinkTypeTV.setTextColor(getResources().getColor(R.color.colorTurnOver));
            if ("short_topic".equals(contentBean.relationType)) {
                vLinkTypeTV.setVisibility(GONE);
            } else {
                vLinkTypeTV.setText(contentBean.getLinkTypeName(contentBean.relationType));
                vLinkTypeTV.setVisibility(VISIBLE);
            }
        }
    }

    private void bindImage() {
        String imageUrl = contentBean.img;
        // The first entry of images wins over img, but only when its url is non-empty.
        if (!Check.isListNullOrEmpty(contentBean.images)) {
            ImageEntity first = contentBean.images.get(0);
            if (!TextUtils.isEmpty(first.imgUrl)) imageUrl = first.imgUrl;
        }
        // With no url from either source, the picture is hidden and nothing is loaded.
        if (TextUtils.isEmpty(imageUrl)) {
            vLinkIV.setVisibility(GONE);
            return;
        }
        vLinkIV.setVisibility(VISIBLE);
        // Loads the webp form of the url, centre-cropped with rounded corners; the placeholder and
        // error drawables both come from DayNightDao.
        ImageLoader.Factory.with(vLinkIV).custom(vLinkIV)
                .load(GlideUrlFactory.webp(imageUrl))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getLinkPlaceHolderDrawableId())
                .error(DayNightDao.getLinkPlaceHolderDrawableId())
                .into(vLinkIV);
    }
}
