// Stand-in for Google Play Billing's BillingResult (see BillingClient).
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int)
