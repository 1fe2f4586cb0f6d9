/*
 * Holds the activity and view a presenter works with, each set through its own setter, and
 * receives string-keyed results through the Changeable callback.
 */
package com.valrinor.talvario.helpers.presenter;

import android.app.Activity;

import com.evrinex.valrinor.interfaces.Changeable;
import com.valrinor.talvario.helpers.Iview.IBaseView;

public class BasePresenter implements Changeable{


    public Activity mActivity;
    public IBaseView mView;

    /**
     * An empty hook that subclasses may override; the base class does nothing on start.
     */
    public void onStart(){};



    public void setHandler(IBaseView mView) {
        this.mView = mView;
    }

    public void setActivity(Activity mActivity){
        this.mActivity = mActivity;
    }

    @Override
    public void setResult(Object resultObj, String key) {

        if ("get_inviteInfoByUserAdaId".equals(key)) {

        }
    }

}
