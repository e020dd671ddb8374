/*
 * Binds a location row in the publish editor and reports taps on it through ItemInteract. setData
 * stores the LocationVO and picks the text, colour spans and left icon by whether the location is
 * temporary. The add button is shown only for a temporary location. Both click handlers are
 * rewired on each bind, and each bind also calls showRightTip, which shows a one-time popup beside
 * the location text and closes it after three seconds.
 */
package com.ralrarix.motorfans.edit.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.edit.vo.LocationVO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PublishLocationVH extends AbsViewHolder<LocationVO> {

    public TextView locationText;
    public TextView addButton;
    private ItemInteract interact;
    private final Drawable locationIcon;
    private final Drawable blueLocationIcon;
    private LocationVO locationData;


    public PublishLocationVH(View itemView,ItemInteract itemInteract) {
        super(itemView);
        locationText = (TextView) itemView.findViewById(R.id.tv_location);
        addButton = (TextView) itemView.findViewById(R.id.tv_add);
        this.interact = itemInteract;
        // 黑色的location
        locationIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_dingwei_30);
        // setCompoundDrawables draws each drawable with its own bounds, so they are set to its
        // minimum size here. Without this the icon would have zero size.
        locationIcon.setBounds(0, 0, locationIcon.getMinimumWidth(), locationIcon.getMinimumHeight());
        // 蓝色的location
        blueLocationIcon = ContextCompat.getDrawable(getContext(), R.drawable.fabu_dingwei_blue);
        blueLocationIcon.setBounds(0, 0, blueLocationIcon.getMinimumWidth(), blueLocationIcon.getMinimumHeight());
    }

    private void showRightTip() {
        // The flag is written before the popup is shown, so the tip appears at most once across
        // all rows and binds.
        Boolean readDone = SharePrefrenceUtil.getInstance().read("r_l_t", false);
        if (!readDone) {
            SharePrefrenceUtil.getInstance().keep("r_l_t", true);

            View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_right_tip, null, false);
            // The popup is focusable, has a transparent background and is outside-touchable, so a
            // tap outside it closes it.
            final PopupWindow popupWindow = new PopupWindow(popView, Utility.dip2px(129), Utility.dip2px(46), true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);
            locationText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The x offset equals the anchor width, which places the popup to the right of
                    // the text. The y offset lifts it by half the sum of both heights, centring it
                    // on the text's middle. Example: a 40 px text and a 92 px popup give
                    // -(40+92)/2 = -66, so the popup's centre sits 20 px above the text's bottom,
                    // at the text's centre.
                    popupWindow.showAsDropDown(locationText, locationText.getWidth(),
                            -(locationText.getHeight() + popupWindow.getHeight()) / 2);
                }
            },200);

            // The timer emits the popup after 3000 ms, and observeOn moves the dismiss call to the
            // main thread, where PopupWindow must be used.
            Disposable disposable = Observable.just(popupWindow).delay(3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PopupWindow>() {
                        @Override
                        public void accept(PopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
            // Any dismissal, whether by the timer or an outside tap, disposes the timer so it
            // cannot fire again for a popup that is already closed.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!disposable.isDisposed())
                        disposable.dispose();
                }
            });
        }
    }

    private void handleLocationClick(View v){
        if (null != interact)
            interact.onLocationClick(locationData, locationText);
    }

    private void handlePhotoClick(View v){
        if (null != interact)
            interact.onPhotoLocationCLick(locationData);
    }

    @Override
    public void setData(LocationVO data) {
        this.locationData = data;

        // A temporary location is shown as the check prompt followed by the location, each in its
        // own colour, with the plain icon and a visible add button.
        if (data.isTmpLocation()) {
            String checkText = getContext().getString(R.string.mf_publish_location_check);
            String resetLoc = checkText + data.getLocation();
            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
            ForegroundColorSpan blankSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(resetLoc);
            // Example: for a 4-character prompt and a 6-character location, the first span covers
            // [0, 4) and the second covers [4, 10).
            spannableString.setSpan(whiteSpan, 0, checkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(blankSpan, checkText.length(), resetLoc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            locationText.setText(spannableString);
            locationText.setCompoundDrawables(locationIcon, null, null, null);
            addButton.setVisibility(View.VISIBLE);

        } else {

            // A null or empty location shows blank text with the plain icon. Any other text gets
            // the blue icon.
            if(TextUtils.isEmpty(data.getLocation())){
                locationText.setText("");
                locationText.setCompoundDrawables(locationIcon,null,null,null);
            } else {
                locationText.setText(data.getLocation());
                locationText.setCompoundDrawables(blueLocationIcon, null, null, null);
            }
            addButton.setVisibility(View.GONE);
        }

        // The handlers read locationData, so taps report the most recently bound item. When
        // interact is null, taps do nothing.
        locationText.setOnClickListener(v->{handleLocationClick(v);});
        addButton.setOnClickListener(v->{handlePhotoClick(v);});

        showRightTip();
    }

    public interface ItemInteract{
        void onLocationClick(LocationVO data,TextView viewTag);
        void onPhotoLocationCLick(LocationVO data);
    }


    public static class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_location_rich_publish, parent, false);
            return new PublishLocationVH(itemView,this.interact);
        }
    }
}
