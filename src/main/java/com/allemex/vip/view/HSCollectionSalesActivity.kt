/*
 * Screen hosting the sales tabs. It inflates its layout, sets the title and the close button, and
 * on first creation places a CollectionSalesFragment built from the intent's extras into the
 * container.
 */
package com.allemex.vip.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.allemex.vip.R
import com.allemex.vip.databinding.ActivityHsCollectionSalesBinding
import com.talvario.android.common.onClick

/** Host of valrinor://m.valrinor.com/buyMoreStyler: the VIP and AIGC sales tabs, given the intent's extras (purchasePath). */
class HSCollectionSalesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHsCollectionSalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitleSmall.setText(R.string.hs_vip_buy_more_styler)
        binding.ivFollowingClose.onClick { finish() }
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away its restored state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, CollectionSalesFragment.newInstance(intent.extras)).commit()
    }
}
