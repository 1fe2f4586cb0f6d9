/*
 * Finds, from a given root view, the views of a bottom comment-input panel and holds them in
 * public fields. These are an outer area, the input row with its text field and send button, an
 * object row with a label and delete control, an edit area and a GIF image. It binds no data
 * itself.
 */
package com.valrinor.talvario.appdesign.model.viewholder;

import android.support.annotation.Keep;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;

import pl.droidsonroids.gif.GifImageView;

@Keep
public class BottomInputViewHolder {
    public View inputMenu;

    public View viewOut;

    public View viewInput;

    public EditText etComment;

    public ImageView ivSend;

    public View viewObject;

    public TextView tvObject;

    public ImageView ivDelete;

    public View viewEdit;

    public GifImageView ivGif;

    public BottomInputViewHolder(View root) {
        inputMenu = root.findViewById(R.id.inputMenu);

        viewOut = root.findViewById(R.id.viewOut);

        viewInput = root.findViewById(R.id.viewInput);

        etComment = (EditText) root.findViewById(R.id.etComment);

        ivSend = (ImageView) root.findViewById(R.id.ivSend);

        viewObject = root.findViewById(R.id.viewObject);

        tvObject = (TextView) root.findViewById(R.id.tvObject);

        ivDelete = (ImageView) root.findViewById(R.id.ivDelete);

        viewEdit = root.findViewById(R.id.viewEdit);

        // GifImageView comes from the pl.droidsonroids.gif library, and the view at iv_gif must be
        // that class or this cast fails.
        ivGif = (GifImageView) root.findViewById(R.id.iv_gif);


    }
}
