// Stands in for the Singular SDK's licensing check job (renamed by the shrinker; Singular is not
// served). The check stays refused: the stand-in contacts no server, grants no licence and records
// nothing.
package singular

class LicenseCheckRunnable(
    handler: ApiResponseHandler,
    core: SingularCore,
    userId: String?,
    kind: Int
) : Runnable {
    override fun run() {}
}
