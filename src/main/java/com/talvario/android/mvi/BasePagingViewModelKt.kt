/*
 * A shortcut that starts a coroutine in viewModelScope, so the returned Job is cancelled when the
 * ViewModel is cleared.
 */
@file:JvmName("BasePagingViewModelKt")

package com.talvario.android.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
