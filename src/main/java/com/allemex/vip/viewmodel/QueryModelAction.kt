/*
 * Exposes the repository's model query to the aigc sale view model.
 */
package com.allemex.vip.viewmodel

internal suspend fun HSAigcSaleViewModel.queryModel() = _repo.getModel()
