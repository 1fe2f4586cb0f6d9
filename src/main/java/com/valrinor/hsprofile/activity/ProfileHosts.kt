/*
 * Activities that host profile screens, plus two helpers they share. putUrlParams copies a deep
 * link's query parameters into the intent extras so onCreate can read them as plain extras, and
 * host puts a screen's fragment into its container once. The simple hosts inflate a layout, wire
 * close to finish and host one list fragment. MedalsListActivity, MgmActivity and
 * EditProfileActivity instead collect or observe their view models and write the results into the
 * views.
 */
package com.valrinor.hsprofile.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.allemex.businessimpl.common.HSGallery
import com.valrinor.hsdesignapi.model.MedalClassifyData
import com.valrinor.hsdesignapi.model.MedalListGuestResponse
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.databinding.*
import com.valrinor.hsprofile.fragment.*
import com.valrinor.hsprofile.model.MedelsViewModel
import com.valrinor.hsprofile.model.MgmViewModel
import com.valrinor.hsprofile.utils.ProfileMapperUtils
import com.valrinor.hsprofileapi.model.UserGender
import com.talvario.android.gallery.base.ImageModel
import com.talvario.android.common.onClick
import com.talvario.base.components.BaseActivity
import com.talvario.commonview.CommonWidgetManager
import com.talvario.commonview.interf.IEmptyUIKit
import com.talvario.utils.DimensionUtil
import com.talvario.utils.ImageUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Puts the route url's query parameters into the intent extras, where the screens read them. */
fun Activity.putUrlParams(): Bundle {
    val uri = intent.data
    // Extras already on the intent win over a query parameter of the same name; for example,
    // ?uid=7 adds uid "7" only when no uid extra exists.
    uri?.queryParameterNames?.forEach { if (!intent.hasExtra(it)) intent.putExtra(it, uri.getQueryParameter(it)) }
    // Without any extras an empty Bundle comes back, so callers can read keys without a null
    // check.
    return intent.extras ?: Bundle()
}

internal fun BaseActivity.host(container: Int, fragment: Fragment) {
    // Adding only to an empty container keeps the fragment the system restored after recreation,
    // and the new instance passed in is then dropped.
    if (supportFragmentManager.findFragmentById(container) == null)
        // commitNow makes the fragment attached before onCreate returns.
        supportFragmentManager.beginTransaction().replace(container, fragment).commitNow()
}

abstract class BaseHSActivity : BaseActivity() {
    /**
     * Subclasses may supply an empty-state kit; by default there is none.
     */
    open fun emptyUiKit(): IEmptyUIKit? = null
}

class FollowerUserListActivity : BaseActivity() {
    lateinit var binding: ActivityFollowerListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The uid is the route's uid parameter, else the signed-in user's uid, else an empty
        // string.
        val uid = putUrlParams().getString("uid") ?: UserProfileManager.getInstance().myUid ?: ""
        super.onCreate(savedInstanceState)
        binding = ActivityFollowerListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivFollowerClose.onClick { finish() }
        host(binding.flFollowerListContainer.id, FollowerUserListFragment.newInstance(uid))
    }

    /**
     * Shows the total alone as the title; for example, 12 gives "12".
     */
    fun refreshTitle(total: Int) {
        binding.tvFollowerTitle.text = "$total"
    }
}

class FollowingUserListActivity : BaseActivity() {
    lateinit var binding: ActivityFollowingListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        val uid = putUrlParams().getString("uid") ?: UserProfileManager.getInstance().myUid ?: ""
        super.onCreate(savedInstanceState)
        binding = ActivityFollowingListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivFollowingClose.onClick { finish() }
        // Uses the same uid rule and hosting as the follower screen.
        host(binding.flFollowingListContainer.id, FollowingUserListFragment.newInstance(uid))
    }

    fun refreshTotalSize(total: Int) {
        binding.ivFollowingTitle.text = "$total"
    }
}

class DesignLikeUserListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val args = putUrlParams()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_design_like_list)
        findViewById<View>(R.id.ivLikeListClose)?.onClick { finish() }
        // The title is the count parameter as passed, or empty; itemId and caseFrom also default
        // to empty strings.
        findViewById<TextView>(R.id.tvLikeListTitle)?.text = args.getString("count") ?: ""
        host(R.id.flLikeListContainer, DesignLikeUserListFragment.newInstance(args.getString("itemId") ?: "", args.getString("caseFrom") ?: ""))
    }
}

/**
 * Hosts the recommended users list, which takes no parameters.
 */
class RecommendUsersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRecommendUsersBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivRecommendUsersClose.onClick { finish() }
        host(binding.flRecommendUsersList.id, RecommendUserListFragment())
    }
}

class MedalsListActivity : BaseActivity() {
    /**
     * Created on first access; onCreate first touches it after super.onCreate.
     */
    val binding by lazy { MedalsListBindingInflater(this, true).invoke() as ActivityMedelsListBinding }
    /**
     * Built with this activity's own store and factory providers instead of the default viewModels
     * delegate.
     */
    val viewModel: MedelsViewModel by ViewModelLazy(MedelsViewModel::class, MedalsListStoreProvider(this), MedalsListFactoryProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The returned Bundle is ignored; only the copy into the extras takes effect.
        putUrlParams()
        super.onCreate(savedInstanceState)
        binding.ivFollowingClose.onClick { finish() }
        binding.ivShare.onClick { viewModel.initShare() }
        // lifecycleScope runs on the immediate main dispatcher, so each collector below is
        // subscribed before initMedels is called.
        lifecycleScope.launch { viewModel.titleFlow.collect(MedalsListNameCollector(this@MedalsListActivity)) }
        lifecycleScope.launch { viewModel.avatarFlow.collect(MedalsListAvatarCollector(this@MedalsListActivity)) }
        lifecycleScope.launch { viewModel.medelDescriptionFlow.collect(MedalsListBadgeCollector(this@MedalsListActivity)) }
        // Null emissions are skipped, so only a real share list reaches the collector.
        lifecycleScope.launch { viewModel.shareMedalListFlow.filterNotNull().collect(MedalsListShareCollector(this@MedalsListActivity)) }
        // Self and guest lists go to the same fragment under different argument keys, and each
        // non-null emission replaces the shown fragment.
        lifecycleScope.launch { viewModel.medalListSelfFlow.filterNotNull().collect { showList("MEDALS_SELF_LIST_DATA", it) } }
        lifecycleScope.launch { viewModel.medalListGuestFlow.filterNotNull().collect { showList("MEDELS_GUEST_DATA", it) } }
        viewModel.initMedels()
    }

    private fun showList(key: String, data: java.io.Serializable) {
        // A fresh fragment is made for each list, with an empty callback.
        val fragment = MedalsListCollectionFragment { }
        fragment.arguments = Bundle().apply { putSerializable(key, data); putString("uid", viewModel.uid); putInt("MEDAL_TOTAL_SIZE", viewModel.totalSize) }
        // AllowingStateLoss lets the swap happen even when a list arrives after the activity state
        // is saved.
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commitNowAllowingStateLoss()
    }

    fun share(value: MedalListGuestResponse) {
        // The guest result becomes an unnamed group so the share screen gets it in the same extra
        // the detail screen uses.
        startActivity(Intent(this, MedalsShareActivity::class.java)
            .putExtra("MEDAL_CLASSIFY_DATA", MedalClassifyData(null, null, value.result))
            .putExtra("MEDAL_TOTAL_SIZE", viewModel.totalSize))
    }
}

class MgmActivity : BaseActivity() {
    /**
     * When true, MgmCodeCheckedCollector shows a bottom bar whatever the check result and toasts
     * the page size.
     */
    val DEBUG_MODE = false
    val binding by lazy { MgmActivityViewBindingProvider(this, true).invoke() as ActivityMgmBinding }
    val viewModel: MgmViewModel by ViewModelLazy(MgmViewModel::class, MgmActivityViewModelStoreProvider(this), MgmActivityViewModelFactoryProvider(this))
    /**
     * Set in onCreate before the collectors start; MgmCodeCheckedCollector reads its page size to
     * choose a bottom bar.
     */
    lateinit var invitedListFragment: MgmInvitedListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uid = UserProfileManager.getInstance().myUid ?: ""
        binding.ivFollowingClose.onClick { finish() }
        invitedListFragment = MgmInvitedListFragment.newInstance(uid)
        host(binding.flMgmInvitedListContainer.id, invitedListFragment)
        // Each bottom bar has its own input and submit button, and both send the typed code to the
        // same submit.
        binding.tvSubmit.onClick { viewModel.submit(binding.etInput.text.toString()) }
        binding.tvRootSubmit.onClick { viewModel.submit(binding.etRootInput.text.toString()) }
        // Copies the shown invite code as plain text labelled mgm.
        binding.tvCopy.onClick {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("mgm", binding.tvMgmCode.text))
        }
        binding.llClaimGifts.onClick { startActivity(Intent(this, ClaimGiftsActivity::class.java)) }
        lifecycleScope.launch { viewModel.mgmCodeFlow.collect { binding.tvMgmCode.text = it } }
        lifecycleScope.launch { viewModel.applyMgmCodeFlow.collect(MgmCodeAppliedCollector(this@MgmActivity)) }
        lifecycleScope.launch { viewModel.resAppMgmFlow.collect(MgmResourceContentCollector(this@MgmActivity)) }
        lifecycleScope.launch { viewModel.queryMgmCountFlow.collect(MgmCountCollector(this@MgmActivity)) }
        lifecycleScope.launch { viewModel.checkMgmCodeFlow.collect(MgmCodeCheckedCollector(this@MgmActivity)) }
        // Loading starts only after all five collectors above are subscribed.
        viewModel.initMgm(uid)
    }
}

/**
 * Hosts the gift claiming list, which needs no uid.
 */
class ClaimGiftsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityClaimGiftsBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivFollowingClose.onClick { finish() }
        host(binding.container.id, ClaimGiftsCollectionListFragment())
    }
}

class ClaimHistoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityClaimHistoryBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivFollowingClose.onClick { finish() }
        // Claim history is the signed-in user's, or uses an empty uid when none is known.
        host(binding.container.id, ClaimHistoryListFragment.newInstance(UserProfileManager.getInstance().myUid ?: ""))
    }
}

class EditProfileActivity : BaseActivity() {
    val viewModel: com.valrinor.hsprofile.model.EditProfileViewModel by viewModels()
    lateinit var binding: ActivityEditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivEditProfileClose.onClick { finish() }
        // The fields are prefilled before the text listeners below are added, so the prefill does
        // not reach the view model as edits.
        UserProfileManager.getInstance().myProfileModel?.let {
            binding.tvEditProfileFirstName.setText(it.firstName)
            binding.tvEditProfileLastName.setText(it.lastName)
            binding.tvEditProfileHsId.setText(it.valrinorId)
            binding.tvEditProfileDesc.setText(it.userDescription)
        }
        ImageUtils.setImageRoundFeature(binding.ivEditProfileAvatar, DimensionUtil.dip2px(40f))
        // Read once: each access of the getter builds a new mapped LiveData.
        viewModel.editProfileLiveData.observe(this) {
            // Gender and avatar come from the view model's state, not from the cached profile used
            // above.
            binding.tvEditProfileSelectGender.text = ProfileMapperUtils.getGenderName(it)
            binding.ivEditProfileAvatar.setImageUrl(it?.avatarUrl)
        }
        binding.flEditProfileGender.onClick {
            // Names and genders share indexes: the picked name's index selects the gender, so both
            // arrays must keep the same order.
            val genders = arrayOf(UserGender.Male, UserGender.Female, UserGender.Unspecified)
            val names = arrayOf<CharSequence>(getString(R.string.profile_edit_gender_name_male),
                getString(R.string.profile_edit_gender_name_female), getString(R.string.profile_edit_gender_name_unspecified))
            CommonWidgetManager.defaultDialogKit()
                .alertSelection(this, names, getString(R.string.profile_edit_gender_title), {
                    viewModel.onGenderUpdate(genders[it])
                })
        }
        binding.ivEditProfileAvatar.onClick { chooseAvatar() }
        binding.ivEditProfileCamera.onClick { chooseAvatar() }
        binding.tvEditProfileFirstName.doAfterTextChanged { viewModel.onFirstNameUpdate(it?.toString()) }
        binding.tvEditProfileLastName.doAfterTextChanged { viewModel.onLastNameUpdate(it?.toString()) }
        binding.tvEditProfileHsId.doAfterTextChanged { viewModel.onValrinorIdUpdate(it?.toString()) }
        binding.tvEditProfileDesc.doAfterTextChanged { viewModel.onDescUpdate(it?.toString()) }
        viewModel.saveEnableLiveData.observe(this) { binding.tvEditProfileSave.isEnabled = it }
        viewModel.loadingLiveData.observe(this) { binding.loadingEditProfile.visibility = if (it) android.view.View.VISIBLE else android.view.View.GONE }
        // Each event is consumed once. On success the cached profile is synced and the screen
        // closes; on failure it stays open.
        viewModel.editProfileResultEvent.observe(this) { event ->
            event.consumeEvent { if (it) { UserProfileManager.getInstance().syncMyProfile(); finish() } }
        }
        // Saving goes through the view model, and its result arrives through
        // editProfileResultEvent above.
        binding.tvEditProfileSave.onClick { viewModel.commitSave() }
    }

    private fun chooseAvatar() {
        // Single pick; cancel or error changes nothing.
        HSGallery.imageSinglePick(this, false).subscribe(
            object : SingleObserver<ImageModel> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ImageModel) {
                    // Only the picked image's path is passed on.
                    viewModel.onAvatarUpdate(t.path)
                }

                override fun onError(e: Throwable) {
                }
            }
        )
    }
}
