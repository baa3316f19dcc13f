/*
 * Holds session values in memory in one singleton, and keeps two markers in SPUtils: the last
 * clipboard text the app handled and the last version name seen. The relation_id and invitation
 * properties are declared nullable, but they never return null because their setters turn null
 * into "".
 */
package com.zenletro.ddf.pian.utils

/**
 * Session values shared across screens, and the last clipboard text the app handled or copied.
 */
object Token {
    private var relationId = ""
    private var invitationCode = ""

    /** "" while the user has not authorised Taobao; null from the server is kept as "". */
    var relation_id: String?
        get() = relationId
        set(value) {
            relationId = value ?: ""
        }
    var invitation: String?
        get() = invitationCode
        set(value) {
            invitationCode = value ?: ""
        }
    var tb_openid: String? = null
    var shantu: String = ""
    var shop: String = ""

    /** True when the text is the one last handled or copied by the app. */
    fun isBCopy(str: String): Boolean = str == SPUtils.getString("copy_key", "")

    fun addKey(key: String) = SPUtils.saveString("copy_key", key)

    /** True the first time this version runs. */
    fun isVersion(versionName: String): Boolean {
        // The version is saved before returning, so a second call with the same name gives false.
        val first = SPUtils.getString("version", "") != versionName
        SPUtils.saveString("version", versionName)
        return first
    }

    fun set_shop(state: String?) {
        shop = state ?: ""
    }
}
