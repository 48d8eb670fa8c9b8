package com.zendavia.jedy_core_sdk.data.models

/** The state of a load: idle before it starts, loading, then success with its data or an error. */
abstract class Result<out T>

class SuccessResult<out T>(val data: T) : Result<T>()

class ErrorResult(val error: Throwable) : Result<Nothing>()

object LoadingResult : Result<Nothing>()

object IdleResult : Result<Nothing>()
