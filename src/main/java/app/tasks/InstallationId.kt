/*
 * Pairs an installation fid with its auth token; either may be null.
 */
package app.tasks

data class InstallationId(
	@JvmField val fid : String?,
	@JvmField val authToken : String?
) {
	override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
