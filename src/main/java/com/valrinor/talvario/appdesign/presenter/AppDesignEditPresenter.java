/*
 * Carries out metadata save, copy and delete for one design on behalf of an activity, showing the
 * global HSLoadingDialog around each SaveDesignManager request and hiding it on both success and
 * error. modifyDesign writes the new values into the local Design before sending them, and on
 * success closeEdit posts an UpdateDesignEvent and presses back. copyDesign points the held design
 * at the ID the server returns and finishes the activity. deleteDesign sends nothing until the
 * confirmation dialog runs its callback, then finishes the activity on success. The isChange and
 * isModify flags decide whether closeEdit's non-delete path acts.
 */
package com.valrinor.talvario.appdesign.presenter;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.valrinor.R;
import com.allemex.businessimpl.widget.HSLoadingDialog;
import com.valrinor.common.base.BaseBean;
import com.valrinor.common.base.Design;
import com.valrinor.common.bean.DialogBean;
import com.valrinor.common.event.UpdateDesignEvent;
import com.valrinor.common.system.BackHandler;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.sdk.window.SystemDialog;
import com.valrinor.talvario.appdesign.model.contact.DesignEditModel$Presenter;
import com.valrinor.talvario.designing.save.SaveDesignManager;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppDesignEditPresenter implements DesignEditModel$Presenter {

    public FragmentActivity mActivity;
    public Design mDesign;
    public String mTitle;
    public String mDes;
    /**
     * Both this and isModify must be true for closeEdit to post the update event and go back after
     * a save.
     */
    public boolean isChange = true;
    /**
     * Cleared in modifyDesign just before the request goes out and set back to true in its success
     * callback, before closeEdit runs.
     */
    public boolean isModify = true;

    public AppDesignEditPresenter(FragmentActivity activity, Design design) {
        mActivity = activity;
        mDesign = design;
        // Snapshots of the title and description taken at construction; later edits change
        // mDesign, not these fields.
        mTitle = design.getDesignTitle();
        mDes = design.getDesignDes();
    }

    @Override
    public void modifyDesign(boolean isPrivate, String title, String des,
                             boolean hasHashTagChanged, List<Integer> data, HashTagData[] tags) {
        isModify = true;
        // The caller's Design object is updated before the request, so it holds the new values
        // even if the request later fails.
        mDesign.setPrivate(isPrivate);
        mDesign.setDesignTitle(title);
        mDesign.setDesignDes(des);
        mDesign.setDesignTags(tags);
        isModify = false;
        HSLoadingDialog.show();
        // Visibility is sent as an int: a public design (isPrivate false) sends 1 and a private
        // one sends 0.
        SaveDesignManager.editMeta(mDesign.getDesignId(), title, des, !isPrivate ? 1 : 0, data, new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                HSLoadingDialog.hide();
                isModify = true;
                // Takes the non-delete path, which acts only if isChange and isModify are both
                // true at this point.
                closeEdit(false);
            }

            @Override
            public void onError(Throwable exception) {
                HSLoadingDialog.hide();
            }
        });
    }

    @Override
    public void copyDesign() {
        HSLoadingDialog.show();
        SaveDesignManager.copyDesign(mDesign.getDesignId(), new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                HSLoadingDialog.hide();
                // The response data is converted to a BaseBean, whose id replaces the held
                // design's ID, so mDesign now refers to the new copy.
                BaseBean baseBean = (BaseBean) response.getData().toJavaObject(BaseBean.class);
                mDesign.setDesignId(baseBean.getId());
                mActivity.finish();
            }

            @Override
            public void onError(Throwable exception) {
                HSLoadingDialog.hide();
            }
        });
    }

    @Override
    public void deleteDesign() {
        // Both flags are set before the user has confirmed, so they are already true even if the
        // dialog is dismissed.
        isChange = true;
        isModify = true;
        String msg = mActivity.getString(R.string.are_you_sure_delete_design);
        String yes = mActivity.getString(R.string.yes);
        String no = mActivity.getString(R.string.no);
        // The delete request is made only inside the callback handed to the dialog, with the
        // confirmation text read from string resources.
        SystemDialog.Instance().showDialog(mActivity, new DialogBean(msg, yes, no), () -> {
                HSLoadingDialog.show();
                SaveDesignManager.deleteDesign(mDesign.getDesignId(), new IRequestCallback<IMtopResponse>() {
                    @Override
                    public void onSuccess(IMtopResponse response) {
                        HSLoadingDialog.hide();
                        isChange = true;
                        closeEdit(true);
                    }

                    @Override
                    public void onError(Throwable exception) {
                        HSLoadingDialog.hide();
                    }
                });
        });
    }

    /**
     * A delete finishes the activity outright; a save posts UpdateDesignEvent(true) on the default
     * EventBus and goes back through BackHandler, but only when both flags are true.
     */
    public final void closeEdit(boolean deleted) {
        if(deleted){
            mActivity.finish();
        }else {
            if (isChange&&isModify) {
                EventBus.getDefault().post(new UpdateDesignEvent(true));
                BackHandler.backPress(mActivity);
            }
        }
    }
}
