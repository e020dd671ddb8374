package com.ralrarix.motorfans.ab

import androidx.annotation.DrawableRes
import com.ralrarix.motorfans.R

/**
 * The icons of the shortcut entries ("king kong" area) of the home page, the new-motor sale page
 * and the used-motor page.
 */
object KingIconRes {
    @DrawableRes val motorBarn: Int = R.drawable.king_motor_barn
    @DrawableRes val money: Int = R.drawable.king_money
    @DrawableRes val rank: Int = R.drawable.king_rank
    @DrawableRes val agency: Int = R.drawable.king_agency
    @DrawableRes val fixShop: Int = R.drawable.king_fix_shop
    @DrawableRes val mall: Int = R.drawable.king_mall
    @DrawableRes val secondHand: Int = R.drawable.king_second_hand
    @DrawableRes val examSubject: Int = R.drawable.king_exam_subject
    @DrawableRes val enroll: Int = R.drawable.king_enroll
    @DrawableRes val college: Int = R.drawable.king_college
    @DrawableRes val sellNew: Int = R.drawable.king_sell_new
    @DrawableRes val rental: Int = R.drawable.king_rental

    @DrawableRes fun secondSell(): Int = R.drawable.king_second_sell
    @DrawableRes fun secondPublished(): Int = R.drawable.king_second_published
    @DrawableRes fun secondStar(): Int = R.drawable.king_second_star
    @DrawableRes fun secondOrder(): Int = R.drawable.king_second_order
    @DrawableRes fun secondAgency(): Int = R.drawable.king_second_agency
    /** The badge over the used-motor page's "sell" entrance. */
    @DrawableRes fun secondPublishedIcon(): Int = R.drawable.king_second_published_icon
}
