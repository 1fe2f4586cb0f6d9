/*
 * Builds a dialog with no title and a transparent window, showing a waiting layout whose tip text
 * is white. The text switches to a corner-analysis message when the dialog is created from
 * AnalyzeActivity. An optional immersive handler, made by enableImmersiveMode, wraps show so it
 * can adjust the window before and after it appears.
 */
package com.evrinex.valrinor.dialolgs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evrinex.valrinor.AnalyzeActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.view.HSImmersiveDialogHandler;

public class AppProgressDialog extends Dialog{

    public HSImmersiveDialogHandler mImmersiveHandler = null;

	public TextView progressDialogTitle;
    public AppProgressDialog(Context context) {
        super(context);

        // requestWindowFeature must run before setContentView, or Android throws, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hs_waiting_bar, null);
        progressDialogTitle = view.findViewById(R.id.hs_waiting_tips);
        progressDialogTitle.setTextColor(android.graphics.Color.WHITE);
        if(context instanceof AnalyzeActivity){
        	progressDialogTitle.setText(context.getResources().getString(R.string.analyse_corners));
        }
        setContentView(view);

        OnDismissListener dismissListener = new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
			}
        };
        setOnDismissListener(dismissListener);

    }

    /**
     * Only the first call creates the handler; later calls keep it even when given another
     * activity. It must be called before show to have any effect.
     */
    public void enableImmersiveMode(Activity ac){
        if(mImmersiveHandler == null)
            mImmersiveHandler = new HSImmersiveDialogHandler(ac);
    }

    @Override
    public void show(){
        if(mImmersiveHandler != null)
            mImmersiveHandler.beforeShow(getWindow());

        super.show();

        if(mImmersiveHandler != null)
            mImmersiveHandler.afterShow(getWindow());
    }

    public synchronized void setDialogTitle(String dialogTitleString){
        progressDialogTitle.setText(dialogTitleString);
    }
}
