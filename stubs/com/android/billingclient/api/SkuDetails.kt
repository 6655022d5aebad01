// Stand-in for the Play billing library's SkuDetails, which no registry here serves: it holds
// only the members that CommonClass reads.
package com.android.billingclient.api

/**
 * The library SkuDetails is built from a JSON string and can throw on bad JSON, but this stub
 * takes four values directly and checks none of them.
 */
class SkuDetails(
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
)
