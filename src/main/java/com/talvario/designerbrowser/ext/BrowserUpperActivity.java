package com.talvario.designerbrowser.ext;

import com.talvario.designerbrowser.BrowserActivity;

/** A browser window opened over another one (WVNative.openWindow). */
public class BrowserUpperActivity extends BrowserActivity {
}
