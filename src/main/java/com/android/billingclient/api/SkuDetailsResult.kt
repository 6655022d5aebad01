/*
 * Holds a SKU details query's billing result and its details list, which may be null.
 */
package com.android.billingclient.api

import androidx.annotation.NonNull
import androidx.annotation.Nullable

data class SkuDetailsResult(
        @NonNull val billingResult: BillingResult,
        @Nullable val skuDetailsList: List<SkuDetails>?
)
