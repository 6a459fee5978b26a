package di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** Koin qualifiers of the app's definitions. */
object AppQualifiers {
    /** The folder downloaded rings land in: `single<File>(AppQualifiers.downloadDir)`. */
    val downloadDir: Qualifier = named("downloadDir")
}
