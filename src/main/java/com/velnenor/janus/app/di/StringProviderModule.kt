/*
 * Binds StringProvider to AndroidStringProvider app-wide, so every StringProvider injection,
 * including TranslationRepository's, receives that class.
 */
package com.velnenor.janus.app.di

import com.velnenor.janus.app.util.AndroidStringProvider
import com.velnenor.janus.app.util.StringProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class StringProviderModule {
    /**
     * An abstract binding with no body: the graph builds AndroidStringProvider itself and hands it
     * out as a StringProvider.
     */
    @Binds
    abstract fun bindStringProvider(impl: AndroidStringProvider): StringProvider
}
