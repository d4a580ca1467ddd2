package com.branolix.payments

import javax.inject.Singleton

/**
 * Exception used to stop a collection immediately.
 */
@Singleton
object StopCollect : Exception()
