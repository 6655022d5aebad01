/*
 * Holds a consume call's billing result and its purchase token, which may be null.
 */
package com.android.billingclient.api

import androidx.annotation.NonNull
import androidx.annotation.Nullable

data class ConsumeResult(
        @NonNull val billingResult: BillingResult,
        @Nullable val purchaseToken: String?
)
