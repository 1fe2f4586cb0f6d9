package com.valrinor.talvario.helpers.base;

import androidx.appcompat.app.AppCompatActivity;

/** Plain base activity of the old single-purpose screens (web page, avatar ...). */
public class SimpleBaseActivity extends AppCompatActivity {
}
