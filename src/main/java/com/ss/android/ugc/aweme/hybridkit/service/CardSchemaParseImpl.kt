/*
 * Fills a Spark schema param from a query-parameter map in three fixed steps: container background
 * color, then loading background color, then keyboard adjust mode. Page and popup params get the
 * page default color, and all other params get the general default. Both color steps always run
 * before the keyboard step, so its early returns skip only the final default mode. The companion
 * returns a registry-provided implementation when one exists, or else one shared instance stored
 * on ServiceRegistry.
 */
package com.ss.android.ugc.aweme.hybridkit.service

import app.feed.BgColorDefaults
import app.feed.ColorValue
import app.feed.SchemaParamParser
import app.feed.ServiceRegistry
import android.net.Uri

import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI

/**
 * Fills background colors and keyboard adjust mode of a card schema from its query parameters.
 */
class CardSchemaParseImpl : ICardSchemaParseAPI {

    override fun parse(uri: Uri, params: Map<String, String>, schemaParam: SparkSchemaParam) {
        // Parse container bg color
        val bgColorRaw = params["container_bgcolor"]
        if (bgColorRaw != null) {
            schemaParam.containerBgColor =
                SchemaParamParser.parseParam("container_bgcolor", bgColorRaw, params)
        }

        val isPageOrPopup = schemaParam is SparkPageSchemaParam ||
                schemaParam is SparkPopupSchemaParam

        // Fallback for container bg color
        val altBgColorRaw = params["container_bg_color"]
        // Defaults apply only when both spellings are absent. A lone container_bg_color therefore
        // leaves containerBgColor untouched here.
        if (bgColorRaw == null && altBgColorRaw == null) {
            schemaParam.containerBgColor =
                ColorValue(
                    if (isPageOrPopup) BgColorDefaults.getPageBgColor()
                    else BgColorDefaults.getDefaultBgColor()
                )
        }

        // Fallback for loading bg color
        if (params["loading_bg_color"] == null) {
            schemaParam.loadingBgColor =
                ColorValue(
                    if (isPageOrPopup) BgColorDefaults.getPageBgColor()
                    else BgColorDefaults.getDefaultBgColor()
                )
        }

        // Keyboard adjust mode
        if (params["is_adjust_pan"] == "1") {
            // is_adjust_pan=1 takes precedence over keyboard_adjust: mode 1 is set and the
            // keyboard_adjust check below is skipped.
            schemaParam.keyboardAdjustMode = 1
            return
        }

        val keyboardAdjust = params["keyboard_adjust"]
        // A non-empty keyboard_adjust returns without writing, so keyboardAdjustMode keeps
        // whatever it already held. An empty or missing value falls through to mode 2.
        if (keyboardAdjust != null && keyboardAdjust.isNotEmpty()) {
            return
        }
        schemaParam.keyboardAdjustMode = 2
    }

    companion object {
        // Returns the registered service if any, else a lazily created shared instance.
        @JvmStatic
        fun createICardSchemaParseAPIbyMonsterPlugin(
            isOpt: Boolean
        ): ICardSchemaParseAPI {
            val impl = ServiceRegistry.getService(ICardSchemaParseAPI::class.java, isOpt)
            if (impl != null) return impl as ICardSchemaParseAPI
            // Double-checked locking: the unlocked test avoids the lock once the instance exists,
            // and the re-test inside the lock stops two threads from both creating one.
            if (ServiceRegistry.cardSchemaParseImpl == null) {
                synchronized(ICardSchemaParseAPI::class.java) {
                    if (ServiceRegistry.cardSchemaParseImpl == null) {
                        ServiceRegistry.cardSchemaParseImpl = CardSchemaParseImpl()
                    }
                }
            }
            return ServiceRegistry.cardSchemaParseImpl as CardSchemaParseImpl
        }
    }
}
