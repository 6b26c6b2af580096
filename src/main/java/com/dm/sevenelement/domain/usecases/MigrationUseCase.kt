/*
 * Empties the image disk cache directory under the app cache dir once, guarded by a migration flag
 * in MainRepository, so later runs return false straight away.
 */
package com.dm.sevenelement.domain.usecases

import com.dm.sevenelement.App
import com.dm.sevenelement.domain.repositories.MainRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class MigrationUseCase : UseCase<Unit, Boolean>(), KoinComponent {

    private val mainRepository by inject<MainRepository>()

    // Clears the image disk cache once; returns true only when the migration ran now.
    override suspend fun run(): Result<Boolean> {
            if (!mainRepository.getIsMigrationDone()) {
                try {
                    val cacheDir = File(App.getInstance().cacheDir, "image_manager_disk_cache")
                    if (cacheDir.exists()) {
                        // A null listFiles result throws here and is swallowed along with any
                        // other exception.
                        for (file in cacheDir.listFiles()!!) {
                            file.delete()
                        }
                    }
                } catch (ignored: Exception) {
                }

                // The flag is saved even if the cleanup failed, so the cleanup is not retried.
                mainRepository.saveIsMigrationDone()
                return Result.success(true)
            }
        return Result.success(false)
    }
}
