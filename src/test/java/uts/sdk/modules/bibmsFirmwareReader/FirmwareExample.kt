/*
 * Runs the JS entry once. It takes the URI and an optional size cap from system properties, then
 * prints the size and the space-separated bytes, or prints the message when the reader throws a
 * refusal.
 */
package uts.sdk.modules.bibmsFirmwareReader

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The host's part: an activity, then the JS entry with -Duri and -DmaxSize.
@RunWith(RobolectricTestRunner::class)
class FirmwareExample {
	@Test
	fun run() {
		UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).get()
		val options = ReadFirmwareFileOptionsJSONObject()
		options.uri = System.getProperty("uri")
		// Without -DmaxSize the cap stays null, and the reader falls back to its default limit.
		options.maxSize = System.getProperty("maxSize")?.toInt()
		try {
			val result = readFirmwareFileByUriByJs(options)
			println("size: ${result.size}")
			println(result.bytes.joinToString(" "))
		} catch (e: UTSError) {
			println(e.message)
		}
	}
}
