/*
 * Base screen for design assist that forces landscape and loads the background image named by the
 * document_background extra into m_background for subclasses.
 */
package com.valrinor.talvario.designing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.valrinor.talvario.helpers.activity.HSActivity;

/**
 * Valrinor Design Assist Mode activity
 */
@SuppressLint("Registered")
public class HSDesignAssistActivity extends HSActivity {

	public Bitmap m_background;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing or unreadable file decodes to null and finishes the activity, but subclasses
		// still continue onCreate with m_background null.
		m_background = BitmapFactory.decodeFile(getIntent().getStringExtra("document_background"));
		if (m_background == null || m_background.isRecycled()) {
			finish();
		}
	}

	@Override
	public boolean isForceLandscapeMode() {
		return true;
	}
}
