/*
 * Shows the maintenance notice as a popup-style fragment. Its view is inflated into the given
 * container, the title and description are filled in when the maintenance info request answers,
 * and the OK button signals the home screen and removes the fragment.
 */
package com.evrinex.valrinor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrinor.common.event.SureEvent;
import com.valrinor.talvario.community.model.MaintenanceInfoResponse;
import com.valrinor.talvario.helpers.activity.ActivityHelper;
import com.valrinor.talvario.helpers.views.HSFragmentPopupStyle;
import com.valrinor.talvario.webdesign.api.BlockUserChecker;

import org.greenrobot.eventbus.EventBus;

public class MaintainFragment extends HSFragmentPopupStyle{

    private MaintainViewBuilder maintainView = new MaintainViewBuilder();
    public static MaintainFragment newInstance(){
        return new MaintainFragment();
    }

    @Override
    public void fillContentView(RelativeLayout container){
       container.addView(maintainView.inflateView(getActivity(),container));
    }

    class MaintainViewBuilder {
        public View inflateView(final Activity activity, ViewGroup container){
            View view = LayoutInflater.from(activity).inflate(R.layout.activity_maintain,container,false);
            final TextView tv_content = (TextView)view.findViewById(R.id.tv_maintain_content);
            final TextView tv_title = (TextView)view.findViewById(R.id.tv_maintain_title);
            TextView tv_ok =(TextView) view.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(v -> MaintainViewBuilder.onOkClick(activity, v));
            // The texts keep their layout defaults until this asynchronous answer is parsed and
            // copied into the two views.
            BlockUserChecker.getMaintenanceInfo((r, url) -> {
                MaintenanceInfoResponse response = new Gson().fromJson(((String) r), MaintenanceInfoResponse.class);
                tv_content.setText(response.getContent().getDescription());
                tv_title.setText(response.getContent().getTitle());
            });
            return view;
        }
         /**
          * The SureEvent is posted first so HomeActivity shows the deferred autosave prompt. The
          * fragment is then removed by its class name, the same name HomeActivity passed when
          * adding it.
          */
         static final void onOkClick(Activity activity, View view) {
             EventBus.getDefault().post(new SureEvent());
             ActivityHelper.removeFragment(activity,MaintainFragment.class.getName());
        }
    }
}
