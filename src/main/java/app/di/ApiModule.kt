package app.di

import app.di.component.AppComponent
import app.net.ApiService
import app.net.ApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton

@Module
@InstallIn(AppComponent::class)
object ApiModule {

    /**
     * One ApiService per AppComponent, taken from the RetrofitManager singleton.
     */
    @Singleton
    @Provides
    fun provideApiService(): ApiService {
        return ApiClient.getInstance().api
    }
}
