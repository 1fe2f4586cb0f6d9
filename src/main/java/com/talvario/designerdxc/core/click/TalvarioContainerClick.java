/*
 * Routes a template click for one layout container through three steps in order: the global
 * listener registered under the click name, the container's own configured listener, and then a
 * click tracking event. The click name is the string form of the first argument, and when there is
 * no name nothing runs. The container is held weakly, so clicks are dropped once it has been
 * collected.
 */
package com.talvario.designerdxc.core.click;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.TalvarioDxc;
import com.talvario.designerdxc.core.click.interfaces.ClickListener;
import com.talvario.designerdxc.core.click.interfaces.GlobalClickListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public class TalvarioContainerClick implements ClickListener {

    public WeakReference<TalvarioLayoutContainer> mLayoutContainerWR;

    public TalvarioContainerClick(TalvarioLayoutContainer layoutContainer) {
        this.mLayoutContainerWR = new WeakReference<>(layoutContainer);
    }

    @Override
    public void onClick(@NonNull View view, @NonNull Object[] args, @NonNull TalvarioClickData data) {

        TalvarioLayoutContainer layoutContainer = null;
        if (mLayoutContainerWR != null) {
            layoutContainer = mLayoutContainerWR.get();
        }

        if (layoutContainer == null) {
            return;
        }

        // For example, args {"openDetail", id} give the name "openDetail", while an empty array or
        // a null first argument gives no name and the method returns.
        String clickName = null;
        if (args.length > 0 && args[0] != null) {
            clickName = args[0].toString();
        }

        if (TextUtils.isEmpty(clickName)) {
            return;
        }

        // Map keys are unique, so at most one global listener runs, and the loop stops at that
        // match.
        Map<String, GlobalClickListener> allMap = TalvarioDxc.getInstance().getGlobalEvent();
        if (allMap != null) {
            Iterator<Map.Entry<String, GlobalClickListener>> iterator = allMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, GlobalClickListener> entry = iterator.next();
                if (TextUtils.equals(entry.getKey(), clickName)) {
                    GlobalClickListener listener = entry.getValue();
                    listener.onClick(layoutContainer, view, args, data);
                    break;
                }
            }
        }

        ClickListener clickListener = layoutContainer.containerConfing.mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view, args, data);
        }

        // Tracking needs the clicked model: its data is sent under the container's page name, with
        // the click name as the event.
        if (data.weakModel != null) {
            TalvarioDxc.getInstance().getUserTrackAdapter().clickTrack(layoutContainer.containerConfing.utPageName, clickName, data.weakModel.getData());
        }
    }
}
