/*
 * JSON-object form of the options, copied field by field into the typed options.
 */
package uts.sdk.modules.bibmsFirmwareReader

import io.dcloud.uts.UTSJSONObject

open class ReadFirmwareFileOptionsJSONObject : UTSJSONObject() {
	lateinit var uri: String
	var maxSize: Number? = null
}
