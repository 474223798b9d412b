/*
 * Typed options holding the content URI to read and an optional byte cap.
 */
package uts.sdk.modules.bibmsFirmwareReader

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ReadFirmwareFileOptions(
	@JsonNotNull
	var uri: String,
	var maxSize: Number? = null,
) : UTSObject()
