/*
 * Hosts the model collection list. It applies the immersive title layout to the toolbar, closes on
 * the back icon and places a ModelCollectionListFragment into the container.
 */
package com.valrinor.hsmodel

import android.os.Bundle
import com.valrinor.hsmodel.databinding.ActivityModelCollectionsBinding
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseActivity
import com.talvario.utils.ImmersiveStatusBarUtils

class ModelCollectionsActivity : BaseActivity() {
    /**
     * The first access inflates the layout and sets it as the content view, and onCreate triggers
     * that access through initView.
     */
    val binding by lazy { ActivityModelCollectionsBinding.inflate(layoutInflater).apply { setContentView(this.root) } }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        ImmersiveStatusBarUtils.immersiveTitleLayout(binding.toolbar)
        binding.ivBack.onClick {
            finish()
        }
        // Uses replace rather than add, so a repeated call swaps out the existing fragment instead
        // of stacking another.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ModelCollectionListFragment()).commit()
    }
}
