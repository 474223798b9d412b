// Stand-in for the host app's runtime library: only what the plug-in uses; the host sets the activity.
package io.dcloud.uts

import android.app.Activity

object UTSAndroid {
	var activity: Activity? = null

	fun getUniActivity(): Activity? = activity
}

class UTSArray<E> : ArrayList<E>() {
	val length: Number
		get() = size

	fun push(element: E) = add(element)
}

class UTSError(message: String) : Exception(message)

open class UTSObject

open class UTSJSONObject

annotation class JsonNotNull

// JS numbers: doubles.
operator fun Number.plus(other: Number): Number = toDouble() + other.toDouble()

operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())
