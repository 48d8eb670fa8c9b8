// Stands in for Crashlytics' settings provider (renamed by the shrinker; Crashlytics is not served);
// the crash job takes it but, recording nothing, asks it nothing.
package settings

interface SettingsProvider
