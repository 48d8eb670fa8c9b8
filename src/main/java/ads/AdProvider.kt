/*
 * The ad networks that can be picked; ADMOB is the only value.
 */
package ads

/** The ad network that remote config picks (RemoteConfigKey.AD_PROVIDER). */
enum class AdProvider {
    ADMOB
}
