/*
 * A set of load states that callers tell apart by type, not by fields. Only SuccessResult carries
 * data, and both accessors cast through it, so every other state reads as null.
 */
package com.zendavia.jedy_core_sdk.data.models

import billing.PurchaseState

/**
 * The state of a load: idle before it starts, loading, then success with its data or an error.
 * Purchase states and product details travel in it too.
 */
abstract class Result {

    /** The data of a success, or null for any other state. */
    @Suppress("UNCHECKED_CAST")
    fun <T> dataOrNull(): T? = (this as? SuccessResult)?.data as T?

    /** The purchase state that a success carries, or null. */
    val purchaseState: PurchaseState?
        get() = (this as? SuccessResult)?.data as? PurchaseState
}

/**
 * data may itself be null, which dataOrNull cannot tell apart from a state that is not a success.
 */
class SuccessResult(val data: Any?) : Result()

class ErrorResult(val error: Throwable) : Result()

object LoadingResult : Result()

object IdleResult : Result()

/** Nothing asked for yet: the first value of the offer pages' flows. */
object EmptyResult : Result()
