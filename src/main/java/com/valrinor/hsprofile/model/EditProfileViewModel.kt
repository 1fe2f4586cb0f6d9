/*
 * Edits the signed-in user's profile and saves the changes to the server. At construction,
 * UserProfileManager's profile is turned into two mutable models: an original kept for comparison,
 * and an editable one held in LiveData. Text setters change the editable model in place and
 * recompute the save-enabled flag directly. Gender and avatar changes re-post the model, so the
 * mediator recomputes the flag and editProfileLiveData observers refresh. commitSave sends the
 * calculated difference, toggles loading around the call, emits a result event on success, and
 * turns known error codes into toasts.
 */
package com.valrinor.hsprofile.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.allemex.businessimpl.common.HSRemoteExceptionHandler
import com.valrinor.hsprofile.R
import com.valrinor.hsprofile.UserProfileManager
import com.valrinor.hsprofile.request.UpdateProfileRequest
import com.valrinor.hsprofileapi.model.UserGender
import com.valrinor.hsprofileapi.model.UserProfileModel
import com.talvario.appinfo.AppGlobals
import com.talvario.base.arch.Event
import com.talvario.commonview.CommonWidgetManager
import com.talvario.network.TalvarioMtopfit
import com.talvario.network.interf.IMtopResponse
import com.talvario.network.interf.IRequestCallback
import com.talvario.uploader.TalvarioUploadManager
import com.talvario.uploader.entity.UploadRequest
import com.talvario.uploader.entity.UploadStatus

class EditProfileViewModel : ViewModel() {
    /**
     * Set once in init and never edited. It is the baseline for the save-enabled check and for
     * calculateDiff.
     */
    private val originProfileModel: MutableUserProfileModel?

    private val editProfileModelLiveData = MutableLiveData<MutableUserProfileModel?>()

    private val _saveEnableLiveData = MediatorLiveData<Boolean>()
    val saveEnableLiveData: LiveData<Boolean> get() = _saveEnableLiveData

    private val _editProfileResultEvent = MutableLiveData<Event<Boolean>>()
    val editProfileResultEvent: LiveData<Event<Boolean>> get() = _editProfileResultEvent

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData

    init {
        val readOnlyMyProfileModel = UserProfileManager.getInstance().myProfileModel
        originProfileModel = readOnlyMyProfileModel?.toMutable()

        // Null if there is no profile, and then every update method does nothing.
        editProfileModelLiveData.value = readOnlyMyProfileModel?.toMutable()
        // This fires for each posted value, which covers the initial model, gender changes and
        // avatar changes.
        _saveEnableLiveData.addSource(editProfileModelLiveData) {
            considerUpdateSaveEnableStatus(it)
        }
    }


    /**
     * Each read builds a new mapped LiveData, so a screen should observe it once and not read it
     * repeatedly.
     */
    val editProfileLiveData: LiveData<UserProfileModel?>
        get() = editProfileModelLiveData.map {
            return@map it?.toImmutable()
        }

    /**
     * Loading stays true until the upload reaches a terminal status.
     */
    fun onAvatarUpdate(localPath: String?) {
        _loadingLiveData.value = true
        val uploadRequest: UploadRequest = UploadRequest.Builder().filePath(localPath).build()
        TalvarioUploadManager.getInstance().upload(uploadRequest) { uploadStatus ->
            if (uploadStatus.isAtEndOfLife) {
                // A completed upload with no result leaves the avatar unchanged but still clears
                // loading.
                if (uploadStatus.status == UploadStatus.Status.Complete) {
                    uploadStatus.result?.let { result ->
                        val url = result.originUrl
                        editProfileModelLiveData.value?.let { model ->
                            model.avatarUrl = url
                            // Re-posted like the gender, so the screen shows the new photo.
                            editProfileModelLiveData.value = model
                        }
                    }
                }

                // Only an Error status shows a toast. Other terminal statuses end silently.
                if (uploadStatus.status == UploadStatus.Status.Error) {
                    CommonWidgetManager.defaultToastKit()
                        .showShort(
                            AppGlobals.getApplication()
                                .getString(R.string.common_error_server_wrong_try_again)
                        )
                }

                // This runs for every terminal status, so the spinner cannot stay on after an
                // upload ends.
                _loadingLiveData.value = false
            }
        }
    }

    /**
     * Null becomes an empty string. The model is not re-posted, so the save state is recomputed
     * here instead, and editProfileLiveData does not fire.
     */
    fun onFirstNameUpdate(firstName: String?) {
        editProfileModelLiveData.value?.let { model ->
            model.firstName = firstName ?: ""
            considerUpdateSaveEnableStatus(model)
        }
    }

    fun onLastNameUpdate(lastName: String?) {
        editProfileModelLiveData.value?.let { model ->
            model.lastName = lastName ?: ""
            considerUpdateSaveEnableStatus(model)
        }
    }

    fun onValrinorIdUpdate(valrinorId: String?) {
        editProfileModelLiveData.value?.let { model ->
            model.valrinorId = valrinorId ?: ""
            considerUpdateSaveEnableStatus(model)
        }
    }

    fun onDescUpdate(desc: String?) {
        editProfileModelLiveData.value?.let { model ->
            model.userDescription = desc ?: ""
            considerUpdateSaveEnableStatus(model)
        }
    }

    /**
     * Re-posting routes through the mediator source, which updates the save-enabled state.
     */
    fun onGenderUpdate(gender: UserGender) {
        editProfileModelLiveData.value?.let { model ->
            model.gender = gender
            editProfileModelLiveData.value = model
        }
    }

    fun commitSave() {
        _loadingLiveData.value = true

        // The request carries only the fields of the calculated difference.
        val tempDiffModel = calculateDiff(originProfileModel, editProfileModelLiveData.value)
        val request = UpdateProfileRequest(
            tempDiffModel.firstName,
            tempDiffModel.lastName,
            tempDiffModel.valrinorId,
            tempDiffModel.gender,
            tempDiffModel.avatar,
            tempDiffModel.description
        )

        TalvarioMtopfit.rawRequest(
            request,
            object : IRequestCallback<IMtopResponse>() {
                override fun onSuccess(response: IMtopResponse) {
                    val responseData = response.data
                    // A missing or false result clears loading without any event, so the screen
                    // gets no success signal.
                    if (responseData?.getBooleanValue("result") == true) {
                        _editProfileResultEvent.value = Event(true)
                    }

                    _loadingLiveData.value = false
                }

                // Loading is cleared before error handling so it ends even if the handler shows a
                // message.
                override fun onError(throwable: Throwable) {
                    _loadingLiveData.value = false
                    HSRemoteExceptionHandler.getInstance().handleException(throwable) {
                        // The lambda returns true for the four codes it shows a toast for, and
                        // false for any other code.
                        return@handleException when {
                            TextUtils.equals(it, "FAIL_BIZ_USER_HID_ALREADY_EXIST") -> {
                                CommonWidgetManager.defaultToastKit()
                                    .showShort(
                                        AppGlobals.getApplication()
                                            .getString(R.string.profile_edit_error_id_already_exsist)
                                    )
                                true
                            }

                            TextUtils.equals(it, "FAIL_BIZ_UER_HID_EXCEED_MAX_MODIFY_LIMIT") -> {
                                CommonWidgetManager.defaultToastKit()
                                    .showShort(
                                        AppGlobals.getApplication()
                                            .getString(R.string.profile_edit_error_id_exceed_modify_limit)
                                    )
                                true
                            }

                            TextUtils.equals(it, "FAIL_BIZ_USER_CONTENT_UNSAFE") -> {
                                CommonWidgetManager.defaultToastKit()
                                    .showShort(
                                        AppGlobals.getApplication()
                                            .getString(R.string.common_error_inappropriate_content)
                                    )
                                true
                            }

                            TextUtils.equals(it, "FAIL_BIZ_UER_HID_NOT_MATCH_RULE") -> {
                                CommonWidgetManager.defaultToastKit()
                                    .showShort(
                                        AppGlobals.getApplication()
                                            .getString(R.string.profile_edit_error_id_not_mach_rule)
                                    )
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    }

                }
            }
        )
    }

    /**
     * Enabled only for a non-null model that is not equal to the original. A null model disables
     * saving.
     */
    fun considerUpdateSaveEnableStatus(editProfileModel: MutableUserProfileModel?) {
        _saveEnableLiveData.value = if (editProfileModel != null) {
            editProfileModel != originProfileModel
        } else {
            false
        }
    }
}
