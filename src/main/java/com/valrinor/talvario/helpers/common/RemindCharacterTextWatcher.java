/*
 * Keeps a counter view in step with an edit field limited to mLimit characters. onTextChanged
 * records the current text, and afterTextChanged shows how many characters remain, colours the
 * counter and cuts over-long text back to the limit. When scrollView has been set from outside,
 * text within the limit also scrolls it to the bottom and refocuses the field.
 */
package com.valrinor.talvario.helpers.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrinex.valrinor.R;

public class RemindCharacterTextWatcher implements TextWatcher {
    public TextView mTvRemainCharacters;
    public EditText mEditText;
    public ScrollView scrollView;
    public int mLimit;
    public CharSequence mTemp;

    public RemindCharacterTextWatcher(EditText editText, TextView tvRemainCharacters, int limit) {
        super();
        mEditText = editText;
        mTvRemainCharacters = tvRemainCharacters;
        mLimit = limit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // afterTextChanged reads this, so it relies on onTextChanged having run first for the same
        // edit.
        mTemp = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Goes negative while over the limit: with limit 100 and 103 characters, the counter shows
        // -3 before the cut.
        mTvRemainCharacters.setText(String.valueOf(mLimit - mTemp.length()));
        if (mTemp.length() > mLimit) {
            mTvRemainCharacters.setTextColor(mTvRemainCharacters.getContext().getResources().getColor(R.color
                    .warn_scale_out));
            // Keeps the first mLimit characters and puts the cursor after them. If this watcher is
            // registered on mEditText, setText runs it again, and the counter then shows 0 in
            // grey.
            mEditText.setText(s.subSequence(0, mLimit));
            mEditText.setSelection(mLimit);
        } else {
            mTvRemainCharacters.setTextColor(mTvRemainCharacters.getContext().getResources().getColor(R.color
                    .warm_grey));
            if (scrollView != null) {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                mEditText.requestFocus();
            }
        }

    }
}
