// Stands in for Crashlytics' file store (Crashlytics is not served): the folder its files live in.
package persistence

import java.io.File

class FileStore(val rootDir: File)
