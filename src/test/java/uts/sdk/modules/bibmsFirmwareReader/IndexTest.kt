/*
 * Tests the firmware reader under Robolectric by serving generated byte streams at content URIs.
 * Each test checks either the returned size and bytes or the refusal message. Every test gets a
 * fresh activity, because the streams are registered on that activity's content resolver.
 */
package uts.sdk.modules.bibmsFirmwareReader

import android.app.Activity
import android.net.Uri
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IndexTest {
	@Before
	fun handActivity() {
		UTSAndroid.activity = Robolectric.buildActivity(Activity::class.java).get()
	}

	// Serves the bytes 0, 1, 2, ... at a content URI.
	private fun serve(size: Int): String {
		val uri = "content://fw/$size"
		shadowOf(UTSAndroid.activity!!.contentResolver).registerInputStream(Uri.parse(uri), ByteArray(size) { it.toByte() }.inputStream())
		return uri
	}

	private fun read(size: Int) = readFirmwareFileByUri(ReadFirmwareFileOptions(serve(size)))

	/**
	 * Returns the message of the UTSError the block must throw, and fails the test if nothing is
	 * thrown.
	 */
	private fun refusal(block: () -> Unit) = assertThrows(UTSError::class.java, block).message

	@Test
	fun readsEveryChunkAsUnsignedBytes() {
		val result = read(5000)
		assertEquals(5000, result.size)
		// Stored bytes wrap, so index 300 is stored as 44 and must come back as 44.
		assertEquals((0 until 5000).map { it and 0xFF }, result.bytes)
	}

	@Test
	fun jsEntryCopiesUriAndCap() {
		val options = ReadFirmwareFileOptionsJSONObject()
		options.uri = serve(3)
		options.maxSize = 3
		assertEquals(listOf(0, 1, 2), readFirmwareFileByUriByJs(options).bytes)
		options.uri = serve(4)
		// The 4-byte file is refused while the 3-byte file passed, so a size equal to the cap is
		// allowed.
		assertEquals("File too large", refusal { readFirmwareFileByUriByJs(options) })
	}

	@Test
	fun capDefaultsTo65500() {
		// With no cap given, 65500 bytes pass and 65501 are refused.
		assertEquals(65500, read(65500).size)
		assertEquals("File too large", refusal { read(65501) })
	}

	@Test
	fun refusesWithoutActivity() {
		UTSAndroid.activity = null
		assertEquals("Android activity is unavailable", refusal { readFirmwareFileByUri(ReadFirmwareFileOptions("content://fw")) })
	}
}
