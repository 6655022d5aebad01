/*
 * Holds a purchase history query's billing result together with its record list, which may be
 * null.
 */
package com.android.billingclient.api

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.annotation.VisibleForTesting

data class PurchaseHistoryResult(
        @NonNull val billingResult: BillingResult,
        @VisibleForTesting @Nullable val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)
