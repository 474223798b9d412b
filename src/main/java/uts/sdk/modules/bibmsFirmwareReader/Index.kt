/*
 * Reads every byte behind a content URI through the activity's content resolver in 4096-byte
 * chunks and returns them as unsigned numbers. It fails as soon as the running total passes the
 * size cap. The JSON-object entry point copies its two fields into the typed options and
 * delegates.
 */
package uts.sdk.modules.bibmsFirmwareReader

import android.net.Uri

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus

import java.io.ByteArrayOutputStream

fun readFirmwareFileByUri(options: ReadFirmwareFileOptions): ReadFirmwareFileResult {
	// Defaults to 65500 when no cap is given.
	val maxSize: Number = options.maxSize ?: 65500
	val activity = UTSAndroid.getUniActivity()
		?: throw UTSError("Android activity is unavailable")
	val uri = Uri.parse(options.uri)
	val input = activity.getContentResolver().openInputStream(uri)
		?: throw UTSError("Open file failed")
	val output = ByteArrayOutputStream()
	val buffer = ByteArray(4096)
	var total: Number = 0
	try {
		while (true) {
			val read = input.read(buffer)
			if (read == -1) {
				break
			}
			// A zero-length read is skipped without counting, since only -1 ends the loop.
			if (read <= 0) {
				continue
			}
			total = total + read
			// The check runs before the write, so the chunk that passes the cap is never buffered,
			// and a file of exactly the cap is accepted.
			if (total > maxSize) {
				throw UTSError("File too large")
			}
			output.write(buffer, 0, read)
		}
	} finally {
		input.close()
		output.close()
	}
	val data = output.toByteArray()
	val bytes = UTSArray<Number>()
	// Store each byte as an unsigned value (0..255)
	for (value in data) {
		// A signed byte of -1 becomes 255 after masking.
		bytes.push(value.toInt() and 0xFF)
	}
	return ReadFirmwareFileResult(
		size = bytes.length,
		bytes = bytes
	)
}

fun readFirmwareFileByUriByJs(options: ReadFirmwareFileOptionsJSONObject): ReadFirmwareFileResult {
	return readFirmwareFileByUri(
		ReadFirmwareFileOptions(
			uri = options.uri,
			maxSize = options.maxSize
		)
	)
}
