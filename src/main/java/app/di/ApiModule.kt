/*
 * Registers ApiService with Hilt at application scope, taking it from the shared ApiClient
 * instance so a single service is reused.
 */
package app.di

import dagger.hilt.android.components.ApplicationComponent
import app.net.ApiService
import app.net.ApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
object ApiModule {

    @Singleton
    @Provides
    fun provideApiService(): ApiService {
        return ApiClient.getInstance().api
    }
}
