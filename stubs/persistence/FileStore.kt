// Stands in for Crashlytics' file store (renamed by the shrinker; Crashlytics is not served): the
// folder its files live in.
package persistence

import java.io.File

class FileStore(val rootDir: File)
