/*
 * Builds the styled purchase-button text from Play Billing SKU details, and logs Firebase events.
 * setPurchaseButton picks the first three-month SKU. setButtonText combines that SKU's trial,
 * price and currency into one bold string. getSubscriptionTextNew turns an ISO-8601 trial period
 * into the "try free for N unit" line. No state is kept, and Context is used only for string
 * resources and the analytics instance.
 */
package com.ixdavia.naeem.gcbygrammatically.Utills

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import com.ixdavia.naeem.gcbygrammatically.GoogleBilling
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.grammar.checker.correctors.R

object CommonClass {
    @JvmStatic
    fun getSubscriptionTextNew(trialDetails: String, context: Context): String {
        // An empty trial period means there is no trial, so the caller gets an empty prefix.
        if (trialDetails == "") return ""
        // Keeps only digits and dots, so "P3D" gives "3"; for a single-unit period this is the
        // count shown.
        var cnt = trialDetails.replace("[^0-9.]".toRegex(), "")
        var unitCount = 0
        var msg = ""
        Log.e("trialDetails", trialDetails)
        // Counts how many distinct unit letters appear. More than one means a mixed period.
        if (trialDetails.contains("D")) {
            unitCount += 1
        }
        if (trialDetails.contains("W")) {
            unitCount += 1
        }
        if (trialDetails.contains("M")) {
            unitCount += 1
        }
        if (trialDetails.contains("Y")) {
            unitCount += 1
        }
        // With two or more units the stripped digits would run together ("P1M2D" gives "12"), so
        // the count is recomputed in days.
        if (unitCount > 1) {
            // Mixed period (e.g. P1Y2M3D): convert everything to a number of days
            var days = 0
            // Drops the P, then peels units off in Y, M, W, D order, each split keeping the rest;
            // years count as 365 days and months as 30. For example, "1M2D" gives 30, then "2D"
            // adds 2, for 32 days.
            var tempDetails = trialDetails.split("P".toRegex())[1]
            if (tempDetails.contains("Y")) {
                val tempArr = tempDetails.split("Y".toRegex())
                days = 365 * tempArr[0].toInt()
                tempDetails = tempArr[1]
            }
            if (tempDetails.contains("M")) {
                val tempArr = tempDetails.split("M".toRegex())
                days += 30 * tempArr[0].toInt()
                tempDetails = tempArr[1]
            }
            if (tempDetails.contains("W")) {
                val tempArr = tempDetails.split("W".toRegex())
                days += 7 * tempArr[0].toInt()
                tempDetails = tempArr[1]
            }
            if (tempDetails.contains("D")) {
                val tempArr = tempDetails.split("D".toRegex())
                days += tempArr[0].toInt()
            }
            cnt = days.toString()
            msg = if (cnt == "1") {
                context.getString(R.string.str_day)
            } else {
                context.getString(R.string.str_days)
            }
        } else if (trialDetails.contains("D")) {
            msg = if (cnt == "1") {
                context.getString(R.string.str_day)
            } else {
                context.getString(R.string.str_days)
            }
        } else if (trialDetails.contains("M")) {
            msg = if (cnt == "1") {
                "Month"
            } else {
                context.getString(R.string.str_months)
            }
        } else if (trialDetails.contains("Y")) {
            msg = if (cnt == "1") {
                context.getString(R.string.str_year)
            } else {
                context.getString(R.string.str_years)
            }
        } else if (trialDetails.contains("W")) {
            msg = if (cnt == "1") {
                "Week"
            } else {
                "Weeks"
            }
        } else {
            // Reached when none of D, W, M or Y is present.
            msg = "---"
        }
        // The trailing newline puts the price line that setButtonText appends next on its own
        // line.
        return context.getString(R.string.str_try_free_for) + " $cnt $msg\n"
    }

    @JvmStatic
    fun logFirebaseViewEvent(eventName: String, context: Context) {

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(eventName, null)

    }

    @JvmStatic
    private fun setButtonText(
        price: Double,
        currency: String,
        trialPeriodMsg: String,
        selectedUI: Int = 3,
        context: Context
    ): SpannableStringBuilder {
        var spanableBuild: SpannableStringBuilder
        var freq = context.getString(R.string.str_month)
        // 0 is week, 1 is month, 2 is three months and 3 is year; any other value keeps the month
        // default.
        when (selectedUI) {
            0 -> freq = context.getString(R.string.str_week)
            1 -> freq = context.getString(R.string.str_month)
            2 -> freq = "3 " + context.getString(R.string.str_month)
            3 -> freq = context.getString(R.string.str_year)
        }
        var tempPrice = ""
        // A negative price leaves the price text empty, so only the currency code and the period
        // are shown.
        if (price >= 0) {
            tempPrice = price.toString()
        }
        // Without a free trial the button shows only the upgrade text, with no bold span.
        if (trialPeriodMsg == "") {
            val msg = context.getString(R.string.str_upgrade_now)
            spanableBuild = SpannableStringBuilder()
                .append(msg)
            Log.d("spanableBuild", "hereIF$msg")
        } else {
            Log.d("spanableBuild", "here")
            spanableBuild = SpannableStringBuilder()

            val boldSpan = StyleSpan(Typeface.BOLD)
            // start is 0 on the new builder, so the bold span covers the whole text. For example,
            // trial "P3D", currency "USD", price 4.99 and selectedUI 2 give the trial line, then
            // "USD4.99/3 <month>".
            var start = spanableBuild.length
            spanableBuild.append(getSubscriptionTextNew(trialPeriodMsg, context))
                .append(context.getString(R.string.str_then) + " ")
                .append("$currency$tempPrice/$freq")

            spanableBuild.setSpan(
                boldSpan,
                start,
                spanableBuild.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spanableBuild
    }

    @JvmStatic
    fun setPurchaseButton(
        skuDetailsArray: ArrayList<SkuDetails>,
        context: Context
    ): SpannableStringBuilder {
        var spanableBuild = SpannableStringBuilder()
        val totalLength = skuDetailsArray.size
        if (totalLength > 0) {
            var i = 0
            // Scans from index 0 and stops at the first match or after the last item; an empty
            // list or no match returns an empty builder.
            while (true) {
                val periodTime: String = skuDetailsArray[i].subscriptionPeriod
                Log.d("periodDetails", "periodDet::$periodTime")
                var periodDigit = 0
                // When the period has no digits, toInt throws and periodDigit stays 0, so that SKU
                // is skipped.
                try {
                    periodDigit = periodTime.replace("[^0-9.]".toRegex(), "").toInt()
                    Log.d("periodDetails", "number::$periodDigit")
                } catch (ex: Exception) {
                }
                // Only the three-month subscription is used for the purchase button
                if (periodDigit == 3 && periodTime.contains("M")) {
                    // The "M" check keeps "P3W" or "P3D" from matching; this SKU's trial, price
                    // and currency go to setButtonText with the three-month label.
                    val trialPeriodMsg: String = skuDetailsArray[i].freeTrialPeriod
                    val subPrice: Double =
                        GoogleBilling.getPriceValueFromMicros(skuDetailsArray[i].priceAmountMicros)
                    val currency: String = skuDetailsArray[i].priceCurrencyCode
                    spanableBuild = setButtonText(subPrice, currency, trialPeriodMsg, 2, context)
                    break
                }
                if (i + 1 < totalLength) {
                    i++
                } else {
                    break
                }
            }
        }
        return spanableBuild
    }
}
