// Stands in for Crashlytics' settings provider (Crashlytics is not served); the crash job takes it
// but, recording nothing, asks it nothing.
package settings

interface SettingsProvider
