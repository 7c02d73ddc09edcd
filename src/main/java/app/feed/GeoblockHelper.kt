package app.feed

import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.compliance.common.GeoBlockManager
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

/**
 * What the geo-block popup events read: the account service, whether a popup business is one of
 * the geo-block keys, the scene the popup was entered from and the SIM operator code.
 */
object GeoblockHelper {
    /** The "enter_from" of geo-block events; GeoBlockManager.onTrack replaces it on every popup shown. */
    @JvmStatic
    var defaultScene: String = ""

    /** The SIM operator code (MCC and MNC), read anew on every access; "" without one. */
    @JvmStatic
    val simOperator2: String
        get() = DeviceSimHelper.getSimOperator()

    @JvmStatic
    fun getAccountService(): IAccountService = AccountManager.getInstance()

    /** The business itself when it is one of the geo-block keys, otherwise null. */
    @JvmStatic
    fun matchGeoblockKey(business: String): String? =
        business.takeIf { it in GeoBlockManager.geoBlockBusinesses }
}
