// Stand-in for the Play billing library's PurchaseHistoryRecord, which no registry here serves.
// Nothing reads a member of it, so it is a plain type.
package com.android.billingclient.api

/**
 * The library class holds a purchase token, a time and a signature, but this stub has no members.
 */
class PurchaseHistoryRecord
