package com.valrinor.hstoolv2.publish.activity

import com.talvario.base.components.BaseActivity

/** Base of the 3D-case (web design) screens. */
abstract class HS3DToolBaseActivity : BaseActivity()
