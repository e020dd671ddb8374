package com.ralrarix.motorfans.modules.agency.drive;

import android.content.Context;
import android.content.Intent;

import com.zenderen.android.util.CenterToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.price.AskParameterDto;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;

import java.io.Serializable;

/**
 * Booking a test ride of a model: the ask-price form (car, name, mobile, city, dealers) whose
 * answer is a test-ride booking at the dealers picked, or at the one dealer it was opened for.
 */
public class BookTestDriveActivity extends MotorAskPriceActivity {

    /** A test ride of the model at dealers in the place given (the style page). */
    public static void actionStart(Context context, MotorModelEntity model, CarBrand brand, LatAndLonEntity location, String tradeIsValid) {
        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = false;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.tradeIsValid = tradeIsValid;
        askDto.askFrom = 0;
        Intent intent = new Intent(context, BookTestDriveActivity.class);
        intent.putExtra(INTENT_CAR_SINGLE, (Serializable) toContent(model));
        intent.putExtra(INTENT_BRAND_SINGLE, brand);
        intent.putExtra(INTENT_LOCATION, location);
        intent.putExtra(INTENT_ASK_PARAMETER, askDto);
        context.startActivity(intent);
    }

    /** A test ride of the model at one dealer (a dealer row's "test ride"). */
    public static void actionStart(Context context, MotorModelEntity model, Agency shop) {
        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = Boolean.TRUE;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.askFrom = 2;
        Intent intent = new Intent(context, BookTestDriveActivity.class);
        intent.putExtra(INTENT_CAR_SINGLE, (Serializable) toContent(model));
        intent.putExtra(INTENT_AGENCY_SINGLE, shop);
        intent.putExtra(INTENT_LOCATION, LatAndLonEntity.newBuilder()
                .lat(shop.getLatitude()).lon(shop.getLongitude())
                .city(shop.getCity()).province(shop.getProvince()).build());
        intent.putExtra(INTENT_ASK_PARAMETER, askDto);
        context.startActivity(intent);
    }

    /** The model as the form's car: the booking names the model (carId) itself. */
    private static ContentBean toContent(MotorModelEntity model) {
        if (model == null) return null;
        ContentBean bean = new ContentBean();
        bean.id = String.valueOf(model.goodId);
        bean.relatedId = String.valueOf(model.goodId);
        bean.content = model.goodName;
        bean.img = model.goodPic;
        return bean;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new BookTestDrivePresenter(this);
        }
    }

    @Override
    public void displayDefaultDate() {
        super.displayDefaultDate();
        titleBar.setTitle(getString(R.string.book_test_drive_title));
        askButton.setText(R.string.book_test_drive_submit);
    }

    @Override
    public void onAskNewResult(boolean success, String province, String city, String goodsId, String longitude, String latitude) {
        dismissLoadingDialog();
        if (success) {
            CenterToast.showToast(getString(R.string.book_test_drive_done));
            finish();
        }
    }
}
