/*
 * Makes OptimaizeLanguageDetector the implementation that any injected LanguageDetector receives.
 */
package com.velnenor.janus.app.di

import com.velnenor.janus.app.util.LanguageDetector
import com.velnenor.janus.app.util.OptimaizeLanguageDetector
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LanguageDetectorModule {
    /**
     * Unscoped, so how many detectors exist depends on OptimaizeLanguageDetector's own scope.
     */
    @Provides
    fun provideLanguageDetector(real: OptimaizeLanguageDetector): LanguageDetector = real
}
