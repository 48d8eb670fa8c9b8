// Stands in for Crashlytics' breadcrumb handler (Crashlytics is not served): it leads to the core
// that writes breadcrumbs to the session log.
package crashlytics

class BreadcrumbHandler(val core: CrashlyticsCore)
