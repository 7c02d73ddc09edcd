/*
 * Watches network calls for the -555 traffic-control failure and answers it with a geo-block
 * popup, then reports how that popup is shown and used. intercept runs each request through the
 * chain. On a -555 error it logs a trigger event and asks the universal popup service to show the
 * geo-block scene, passing this object as both action listener and request callback, and it always
 * rethrows. The popup service then calls back onRequest to place the dialog, onTrack when content
 * shows, onAction on a tap and onDismiss on close. currentPopupId and popupShown are the shared
 * state that stops repeats, and resetState clears both.
 */
package com.ss.android.ugc.aweme.compliance.common

import androidx.fragment.app.FragmentActivity
import android.net.Uri
import app.feed.ActivityTracker
import app.feed.AdEventType
import app.feed.AppEnvironmentHolder
import app.feed.ConsentLifecycleState
import app.feed.DialogDefaults
import app.feed.DialogHost
import app.feed.DialogEventTracker
import app.feed.DialogRequest
import app.feed.EventParams
import app.feed.AppLogEventTracker
import app.feed.ForegroundListener
import app.feed.FunctionCallbackA
import app.feed.GeoblockHelper
import app.feed.ImageException
import app.feed.Interceptor
import app.feed.InterceptorChain
import app.feed.LaunchSceneCopy
import app.feed.PolicyNoticePriority
import app.feed.PolicyPopupManager
import app.feed.PopupActionListener
import app.feed.PopupRequestCallback
import app.feed.RegionHelper
import app.feed.RegionStore
import app.feed.ApiCallResponse
import app.feed.SchemeRouter
import app.feed.UniversalPopupAction

object GeoBlockManager : Interceptor, ForegroundListener,
    PopupActionListener, PopupRequestCallback {

  /**
   * Request paths, stored without leading or trailing slashes. A failure on one of these shows the
   * popup even when one has already been shown, and it clears currentPopupId so the next onRequest
   * is not skipped as a repeat.
   */
  private val passportPaths = listOf(
      "tiktok/v1/calculate/age",
      "passport/email/register",
      "passport/email/register_verify",
      "passport/email/register_verify_login",
      "passport/app/email/register/code_verify",
      "passport/auth/login",
      "passport/mobile/sms_login",
      "passport/email/register/v2",
      "passport/user/check_email_registered",
      "passport/email/oauth_bind_register_or_login",
      "passport/employee/account/create",
      "passport/carrier_auth/login_continue",
      "passport/mobile/oauth_bind_register_or_login",
      "passport/mobile/sms_login_continue",
      "passport/app/email/register/ticket_register",
      "passport/mobile/register",
      "passport/username/register",
      "aweme/v3/verification/age"
  )

  /**
   * What PolicyPopupManager hands to the network layer (RetrofitUtils.init) at its first setup:
   * this manager, the interceptor of -555 answers.
   */
  @JvmStatic
  val geoBlockConfig: Any?
    get() = this

  // business keys of the geo-block popups
  val geoBlockBusinesses = listOf(
      "geoblocking_non_op_wo_uid",
      "geoblocking_lb_wo_uid",
      "geoblocking_non_op_reg",
      "geoblocking_non_op",
      "geoblocking_lb_uid"
  )

  /**
   * Id of the last popup content placed by onRequest; a second request with the same id is
   * ignored.
   */
  private var currentPopupId: String = ""
  /**
   * Set once a popup has been requested. Later non-passport failures skip the popup until
   * resetState runs.
   */
  private var popupShown = false

  override fun intercept(chain: InterceptorChain): ApiCallResponse<*> {
    val request = chain.request()
    try {
      return chain.proceed(request)
    } catch (e: Exception) {
      // Either form of the -555 error counts: an ImageException carrying that code, or any
      // exception whose message is exactly that string.
      if ((e is ImageException && e.errorCode == -555)
          || "ERR_TTNET_TRAFFIC_CONTROL_DROP, -555" == e.message
      ) {
        // trim('/') strips slashes at both ends, so "/passport/auth/login/" matches the list entry
        // "passport/auth/login".
        val isPassport = passportPaths.contains(request.path().trim('/'))
        if (isPassport) {
          currentPopupId = ""
        }
        // The check and the set happen under one lock, so when several non-passport requests fail
        // at once, only the first one shows the popup. Passport paths always pass, and they also
        // set the flag.
        if (synchronized(this) { (isPassport || !popupShown).also { if (it) popupShown = true } }) {
          AppLogEventTracker.logMap(
              "trigger_geoblock_popup",
              EventParams().apply {
                put("business", "geoblock_popup")
                put("login_type", if (GeoblockHelper.getAccountService().isLogin) "1" else "0")
                put("trigger_path", request.path())
              }.params
          )
          popupShown = true
          PolicyPopupManager.getUniversalPopupService().showPopup(
              LaunchSceneCopy.SCENE_GEO_BLOCK.code,
              AppEnvironmentHolder.application,
              this,
              this,
              mapOf("domain" to request.host(), "path" to request.path())
          )
        }
      }
      // The original error is rethrown in every case, so callers still see the failed call; the
      // popup is only a side effect.
      throw e
    }
  }

  override fun resetState() {
    currentPopupId = ""
    popupShown = false
  }

  override fun onStart() {
  }

  override fun onCancel() {
  }

  override fun onDismiss() {
    // Together with onTrack this brackets the dialog: onTrack sends PAUSE when content shows, and
    // this sends RESUME and removes the policy-notice slot.
    DialogEventTracker.callback?.invoke(ConsentLifecycleState.RESUME)
    DialogDefaults.defaultConfig.dismiss(AdEventType.POLICY_NOTICE)
  }

  override fun onUrl(url: String) {
  }

  override fun onTrack(parameters: Map<String, String>) {
    DialogEventTracker.callback?.invoke(ConsentLifecycleState.PAUSE)
    val business = parameters["business"].orEmpty()
    // Popups whose business does not match a geo-block key are not logged.
    if (GeoblockHelper.matchGeoblockKey(business) == null) {
      return
    }
    // Example: defaultScene "user_update" with business "geoblocking_non_op" gives "login",
    // business "geoblocking_non_op_reg" gives "signup", and any other pair gives "other".
    val scene = when {
      GeoblockHelper.defaultScene == "user_update" && business.equals("geoblocking_non_op") -> {
        "login"
      }
      business.equals("geoblocking_non_op_reg") -> {
        "signup"
      }
      else -> {
        "other"
      }
    }
    // The result replaces defaultScene. A later call therefore takes the login branch only if
    // defaultScene has been set back to "user_update".
    GeoblockHelper.defaultScene = scene
    var storedRegion = RegionStore.getStoredRegion()
    val isLogin = GeoblockHelper.getAccountService().isLogin
    AppLogEventTracker.logMap(
        "pns_popup_shown",
        EventParams().apply {
          put("business", "geoblock_popup")
          put("login_type", if (isLogin) "1" else "0")
          put("geoblock_type", business)
          put("enter_from", GeoblockHelper.defaultScene)
          put("current_region", RegionHelper.currentRegion().uppercase())
          // The stored region goes to exactly one of the two fields: device_stored_region when
          // logged out, user_stored_region when logged in. The other field is left empty.
          put("device_stored_region", if (isLogin) "" else storedRegion)
          put("user_stored_region", if (isLogin) storedRegion else "")
          put("sim_region", RegionHelper.simRegion())
          put("mcc", GeoblockHelper.simOperator2)
          put("system_region", RegionHelper.systemRegion())
        }.params
    )
  }

  override fun onRequest(parameters: Map<String, String>, callback: () -> Unit) {
    val popupId = parameters["content_popup_id"]
    // Example: two requests with content_popup_id "a" place one dialog. A missing id never equals
    // the stored string, so it always proceeds and stores "".
    if (currentPopupId == popupId) {
      return
    }
    currentPopupId = popupId.orEmpty()
    // Requires the current activity to be a DialogHost (the app's activities), or the cast throws.
    DialogDefaults.defaultConfig.show(
        DialogRequest(
            ActivityTracker.getInstance().currentActivity as DialogHost
        ).withPosition(AdEventType.POLICY_NOTICE)
            .withPriority(PolicyNoticePriority.POLICY_NOTICE)
            .withCallback(
                FunctionCallbackA(callback)
            )
    )
  }

  override fun onError(url: String) {
    SchemeRouter.route(ActivityTracker.getInstance().currentActivity, url, null, null)
  }

  override fun onAction(
    action: UniversalPopupAction,
    parameters: Map<String, String>
  ) {
    val business = parameters["business"].orEmpty()
    val link = action.link.orEmpty()
    // This is the same key check as in onTrack, so actions on non-geo-block popups are not logged.
    GeoblockHelper.matchGeoblockKey(business) ?: return
    AppLogEventTracker.logMap(
        "click_geoblock_popup",
        EventParams().apply {
          put("business", "geoblock_popup")
          put("login_type", if (GeoblockHelper.getAccountService().isLogin) "1" else "0")
          put("geoblock_type", business)
          put("enter_from", GeoblockHelper.defaultScene)
          put(
              "action",
              when {
                // The suffix checks run first, so a link counts as a webview only if it ends in
                // none of them. A webview link is "download_your_data" when its url query
                // parameter contains dyd.html, and any link matching nothing is "ok".
                link.endsWith("//pns/logout") -> {
                  "logout"
                }
                link.endsWith("//setting") -> {
                  "go_to_settings"
                }
                link.endsWith("//pns/close") -> {
                  "close_app"
                }
                link.contains("//webview") -> {
                  val url = Uri.parse(link).getQueryParameter("url")
                  if (url != null && url.contains("dyd.html")) {
                    "download_your_data"
                  } else {
                    "unknown"
                  }
                }
                else -> {
                  "ok"
                }
              }
          )
        }.params
    )
  }
}
