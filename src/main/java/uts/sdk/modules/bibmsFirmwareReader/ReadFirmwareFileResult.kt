/*
 * Read result holding the byte count, which always equals the length of the unsigned byte array.
 */
package uts.sdk.modules.bibmsFirmwareReader

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ReadFirmwareFileResult(
	@JsonNotNull
	var size: Number,
	@JsonNotNull
	var bytes: UTSArray<Number>,
) : UTSObject()
