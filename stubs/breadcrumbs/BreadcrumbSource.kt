// Stands in for Crashlytics' breadcrumb source (Crashlytics is not served): something that hands
// breadcrumbs to the handler it is given.
package breadcrumbs

import crashlytics.BreadcrumbHandler

interface BreadcrumbSource {
    fun setAnalyticsReceiver(breadcrumbHandler: BreadcrumbHandler)
}
