/*
 * Keeps named boolean flags in one shared, insertion-ordered map and converts the enabled set to
 * and from a comma-separated string.
 */
package com.tornerex.player.online.domain.model

object FeatureFlag {

    const val FLAG_EXAMPLE_FEATURE_1 = "FLAG_EXAMPLE_FEATURE_1"

    const val FLAG_IS_DAHUA = "FLAG_IS_DAHUA"
    const val FLAG_IS_POP = "FLAG_IS_POP"
    const val FLAG_IS_AUTO_DELETE = "FLAG_IS_AUTO_DELETE"

    val featureMap: LinkedHashMap<String, Boolean> = linkedMapOf(
        FLAG_EXAMPLE_FEATURE_1 to false,
        FLAG_IS_DAHUA to false,
        FLAG_IS_POP to false,
        FLAG_IS_AUTO_DELETE to true
    )

    fun getActiveFeatures(): String {
        var features = ""
        featureMap.forEach {
            if (it.value && it.key.isNotEmpty()) {
                features += it.key + ","
            }
        }
        // Drops the trailing comma; with no flags enabled this returns an empty string.
        return features.dropLast(1)
    }

    fun applyFeatures(activeFeatures: String) {
        // An empty string leaves every flag as it is rather than disabling all.
        if (activeFeatures.isEmpty()) return
        resetFeatures()
        // Names not already in the map are added as enabled.
        activeFeatures.split(",").forEach { feature ->
            featureMap[feature] = true
        }
    }

    fun resetFeatures() {
        featureMap.forEach {
            featureMap[it.key] = false
        }
    }
}
