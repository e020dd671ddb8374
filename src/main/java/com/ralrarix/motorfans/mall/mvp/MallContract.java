/*
 * Declares the mall login contract: the presenter's loginCall(context, need) and the view
 * callbacks syncToken, for a usable Youzan token, and syncNullToken otherwise.
 */
package com.ralrarix.motorfans.mall.mvp;

import android.content.Context;

import com.zenderen.android.mvp.ICommonView;
import com.youzan.androidsdk.YouzanToken;

public class MallContract {

    public interface Presenter  {

        void loginCall(Context context,boolean need);
    }

    public interface View extends ICommonView {

        void syncToken(YouzanToken token);

        void syncNullToken();
    }

}
