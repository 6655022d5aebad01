/*
 * Gives Java and Kotlin callers one static helper that turns a billing price amount into a Double
 * for display.
 */
package com.ixdavia.naeem.gcbygrammatically

object GoogleBilling {
    /**
     * Billing prices come in micros, a millionth of the currency unit: 4990000 gives 4.99.
     */
    @JvmStatic
    fun getPriceValueFromMicros(priceAmountMicros: Long): Double {
        return priceAmountMicros / 1_000_000.0
    }
}
