/*
 * Robolectric tests for CommonClass's subscription texts and its analytics logging. Each
 * SkuDetails here is the stub type, built from a subscription period, a trial period and a fixed
 * 4.99 USD price. Trial periods in ISO 8601 form become "Try free for N Unit" lines. The purchase
 * button text is built from the sku whose period is P3M. The view-event test checks the log that
 * the stub analytics class writes.
 */
package com.ixdavia.naeem.gcbygrammatically.Utills

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CommonClassTest {
    /**
     * The Robolectric application, passed as the context to every CommonClass call.
     */
    private val context = RuntimeEnvironment.getApplication()

    private fun trialText(period: String) = CommonClass.getSubscriptionTextNew(period, context)

    private fun sku(period: String, trial: String) = SkuDetails(period, trial, 4990000L, "USD")

    @Test
    fun trialTextForOneUnit() {
        // A count of one takes the singular unit and larger counts the plural, and each line ends
        // in a newline.
        assertEquals("Try free for 3 Days\n", trialText("P3D"))
        assertEquals("Try free for 1 Day\n", trialText("P1D"))
        assertEquals("Try free for 1 Month\n", trialText("P1M"))
        assertEquals("Try free for 2 Months\n", trialText("P2M"))
        assertEquals("Try free for 1 Year\n", trialText("P1Y"))
        assertEquals("Try free for 2 Years\n", trialText("P2Y"))
        assertEquals("Try free for 1 Week\n", trialText("P1W"))
        assertEquals("Try free for 2 Weeks\n", trialText("P2W"))
    }

    @Test
    fun trialTextSumsMixedPeriodToDays() {
        assertEquals("Try free for 10 Days\n", trialText("P1W3D"))
        // Mixed units are summed into days, with a year as 365 and a month as 30: 7 + 3 = 10, and
        // 365 + 2×30 + 3 = 428.
        assertEquals("Try free for 428 Days\n", trialText("P1Y2M3D"))
    }

    @Test
    fun trialTextWithoutPeriodOrUnit() {
        assertEquals("", trialText(""))
        // A number with no unit letter still gives the line, with "---" where the unit goes.
        assertEquals("Try free for 3 ---\n", trialText("P3"))
    }

    @Test
    fun purchaseButtonUsesThreeMonthSubscriptionWithTrial() {
        // Only the P3M entry is used: its P3D trial gives the first line, and its 4990000 micros
        // show as USD4.99.
        val skus = arrayListOf(sku("P1M", "P7D"), sku("P3M", "P3D"), sku("P1Y", ""))

        val text = CommonClass.setPurchaseButton(skus, context)

        assertEquals("Try free for 3 Days\nthen USD4.99/3 Month", text.toString())
        // The whole text carries exactly one bold StyleSpan, running from 0 to its length.
        val spans = text.getSpans(0, text.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Typeface.BOLD, spans[0].style)
        assertEquals(0, text.getSpanStart(spans[0]))
        assertEquals(text.length, text.getSpanEnd(spans[0]))
    }

    @Test
    fun purchaseButtonWithoutTrialOffersUpgrade() {
        val text = CommonClass.setPurchaseButton(arrayListOf(sku("P3M", "")), context)

        assertEquals("Upgrade Now", text.toString())
        // Without a trial the text is plain, with no span of any type attached.
        assertEquals(0, text.getSpans(0, text.length, Any::class.java).size)
    }

    @Test
    fun purchaseButtonIsEmptyWithoutThreeMonthSubscription() {
        assertEquals("", CommonClass.setPurchaseButton(arrayListOf(), context).toString())
        // A period with no digits is skipped like any other non-matching entry.
        val skus = arrayListOf(sku("P1M", "P3D"), sku("P3W", "P3D"), sku("PM", "P3D"))
        // With no P3M sku the text is empty, even when other skus have trials.
        assertEquals("", CommonClass.setPurchaseButton(skus, context).toString())
    }

    @Test
    fun viewEventReachesAnalytics() {
        CommonClass.logFirebaseViewEvent("premium_screen_view", context)

        // This passes because the stub FirebaseAnalytics writes each event name under this tag,
        // and ShadowLog records it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("premium_screen_view") })
    }
}
